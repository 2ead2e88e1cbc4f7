/*
 * Handles a click made while the rewarded ad is unavailable by writing one debug log line under
 * the ad manager's tag; nothing changes on screen.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import com.talrenix.toolkit.tools.AmIBeingWatchedActivity;

public final class RewardNotReadyClickListener implements View.OnClickListener {

    public final AmIBeingWatchedActivity activity;

    public RewardNotReadyClickListener(AmIBeingWatchedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AmIBeingWatchedActivity activity = this.activity;
        Log.d(activity.adManagerProvider.get().getTag(), "The rewarded ad wasn't ready yet.");
    }
}
