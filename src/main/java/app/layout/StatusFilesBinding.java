/*
 * Holds the status grid screen's views as final fields set once by the constructor. The caller
 * finds each view and passes it in parameter order.
 */
package app.layout;

import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talrenix.toolkit.nativetemplate.TemplateView;

/**
 * View binding of R.layout.fragment_status_files; StatusFilesFragment looks the views up itself.
 * myTemplate is the native ad slot (R.id.my_template).
 */
public final class StatusFilesBinding {
    public final ConstraintLayout root;
    public final GridView gridView;
    public final RelativeLayout layoutProPack;
    public final ProgressBar loader;
    /**
     * SavedFilesFragment inflates the same layout and sets this slot and the loader to GONE.
     */
    public final TemplateView myTemplate;
    public final TextView txtStatusPro;

    /**
     * Six views are stored as given, with no null checks.
     */
    public StatusFilesBinding(ConstraintLayout root, GridView gridView, RelativeLayout layoutProPack,
            ProgressBar loader, TemplateView myTemplate, TextView txtStatusPro) {
        this.root = root;
        this.gridView = gridView;
        this.layoutProPack = layoutProPack;
        this.loader = loader;
        this.myTemplate = myTemplate;
        this.txtStatusPro = txtStatusPro;
    }
}
