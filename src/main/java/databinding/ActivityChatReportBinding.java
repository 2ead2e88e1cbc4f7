/*
 * Inflates the chat report layout and exposes its views as final fields. The only way to build one
 * is inflate: it inflates the layout with no parent, then resolves each of the seven children
 * through required, so a layout that lacks any of these ids fails at once with that id's resource
 * name instead of leaving a null field.
 */
package databinding;

import static databinding.RequiredViews.required;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.talrenix.toolkit.R;
import com.talrenix.toolkit.nativetemplate.TemplateView;

/** View binding of R.layout.activity_chat_report. myTemplate is the native ad slot. */
public final class ActivityChatReportBinding {
    public final RelativeLayout root;
    public final Toolbar toolbar;
    public final TextView toolbarText;
    public final TemplateView myTemplate;
    public final RecyclerView recyclerView;
    public final RelativeLayout relIntroLayout;
    public final Button allowNotification;
    public final LinearLayout noChatLayout;

    /**
     * Private so that every instance comes from inflate, where each argument has already been
     * checked as present.
     */
    private ActivityChatReportBinding(RelativeLayout root, Toolbar toolbar, TextView toolbarText,
            TemplateView myTemplate, RecyclerView recyclerView, RelativeLayout relIntroLayout,
            Button allowNotification, LinearLayout noChatLayout) {
        this.root = root;
        this.toolbar = toolbar;
        this.toolbarText = toolbarText;
        this.myTemplate = myTemplate;
        this.recyclerView = recyclerView;
        this.relIntroLayout = relIntroLayout;
        this.allowNotification = allowNotification;
        this.noChatLayout = noChatLayout;
    }

    public static ActivityChatReportBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, the root is not attached anywhere here and its
        // own layout params are not applied to a parent; the caller places it, and the cast below
        // throws ClassCastException if the layout's top element is not a RelativeLayout.
        View root = inflater.inflate(R.layout.activity_chat_report, null, false);
        return new ActivityChatReportBinding((RelativeLayout) root, required(root, R.id.toolbar),
                required(root, R.id.toolbar_text), required(root, R.id.my_template),
                required(root, R.id.recycler_view), required(root, R.id.rel_intro_layout),
                required(root, R.id.allow_notification), required(root, R.id.no_chat_layout));
    }
}
