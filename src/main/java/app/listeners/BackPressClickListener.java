package app.listeners;

import android.view.View;

import util.NullChecks;

import com.talrenix.toolkit.tools.ChatDetailsActivity;

/**
 * Sends the click through onBackPressed, so it is handled the same way as the system back key.
 */
public final class BackPressClickListener implements View.OnClickListener {

    public final ChatDetailsActivity activity;

    public BackPressClickListener(ChatDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ChatDetailsActivity activity = this.activity;
        NullChecks.checkNotNullParameter("this$0", activity);
        activity.onBackPressed();
    }
}
