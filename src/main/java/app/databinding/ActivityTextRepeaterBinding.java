/*
 * Groups the text repeater screen's three input fields, share button, toolbar and title into final
 * fields that the constructor sets once. The class does no lookup of its own.
 */
package app.databinding;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;

/** View binding of R.layout.activity_text_repeater; TextRepeater looks the views up itself. */
public final class ActivityTextRepeaterBinding {
    public final RelativeLayout root;
    public final TextInputEditText etNoOfTimes;
    public final TextInputEditText etText;
    public final TextInputEditText etTextResult;
    public final Button share;
    public final Toolbar toolbar;
    public final TextView toolbarText;

    /**
     * Parameters map one to one onto the fields. The three input fields share a type, so passing
     * them in the wrong order still compiles.
     */
    public ActivityTextRepeaterBinding(RelativeLayout root, TextInputEditText etNoOfTimes,
            TextInputEditText etText, TextInputEditText etTextResult, Button share, Toolbar toolbar,
            TextView toolbarText) {
        this.root = root;
        this.etNoOfTimes = etNoOfTimes;
        this.etText = etText;
        this.etTextResult = etTextResult;
        this.share = share;
        this.toolbar = toolbar;
        this.toolbarText = toolbarText;
    }
}
