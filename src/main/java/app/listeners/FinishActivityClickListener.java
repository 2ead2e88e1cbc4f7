/*
 * Closes the held StatusActivity by finishing it when the view this listener is attached to is
 * clicked.
 */
package app.listeners;

import android.view.View;


import com.talrenix.toolkit.tools.StatusActivity;

public final class FinishActivityClickListener implements View.OnClickListener {

    public final StatusActivity activity;

    public FinishActivityClickListener(StatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        StatusActivity activity = this.activity;
        activity.finish();
    }
}
