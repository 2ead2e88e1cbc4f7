/*
 * Handles the finished request for in-app review info. On success it saves the current date as the
 * last rating date, then either completes at once for a no-op review or launches the Play Core
 * dialog wrapper. In both cases the callback is attached through ReviewCompleteListener. On
 * failure the callback runs directly, with no date saved and no dialog.
 */
package toolkit.listeners;

import android.app.Activity;
import android.content.Intent;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.talrenix.toolkit.MainActivity;

import java.util.Calendar;

import app.status2.PrefsStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import review.InAppReviewManager;
import review.ReviewFlowInfo;
import review.ReviewResultReceiver;
import tasks.TaskCompleteListener;
import tasks.TaskHandle;
import tasks.TaskHandleImpl;
import tasks.TaskHelpers;
import tasks.TaskSource;

public final class ReviewFlowListener implements TaskCompleteListener {

    public final MainActivity mainActivity;
    public final Activity hostActivity;
    public final InAppReviewManager reviewManager;
    public final Function0<Unit> callback;


    public ReviewFlowListener(MainActivity mainActivity, Activity activity, InAppReviewManager reviewManager, Function0<Unit> callback) {

        this.mainActivity = mainActivity;
        this.hostActivity = activity;
        this.reviewManager = reviewManager;
        this.callback = callback;

    }

    @Override
    public final void onComplete(TaskHandle task) {

        TaskHandleImpl launchTask;

        MainActivity mainActivity = this.mainActivity;
        Activity activity = this.hostActivity;
        InAppReviewManager reviewManager = this.reviewManager;
        Function0<Unit> callback = this.callback;

        if (task.isSuccessful()) {

            PrefsStore prefsStore = mainActivity.getPrefsStore();
            // Formatted with the activity's simpleDateFormat. The date is stored before the review
            // info is examined, so it is saved even when the flow turns out to be a no-op.
            String format = mainActivity.simpleDateFormat.format(Calendar.getInstance().getTime());
            prefsStore.getPreferences(activity).edit().putString(prefsStore.lastRatingDateKey, format).apply();
            ReviewFlowInfo reviewInfo = (ReviewFlowInfo) task.getResult();

            if (reviewInfo.isNoOp()) {

                // A no-op review uses a task that already holds a null result, so the callback
                // still runs through the same listener path.
                launchTask = TaskHelpers.forResult(null);
                launchTask.addOnCompleteListener(new ReviewCompleteListener(callback));
                return;

            }

            Intent reviewIntent = new Intent(activity, PlayCoreDialogWrapperActivity.class);

            // The wrapper receives the confirmation intent, the current system UI visibility flags
            // and a result receiver. That receiver runs on the review manager's handler and
            // completes completionSource.
            reviewIntent.putExtra("confirmation_intent", reviewInfo.getConfirmationIntent());
            reviewIntent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());

            TaskSource completionSource = new TaskSource<>();

            reviewIntent.putExtra("result_receiver", new ReviewResultReceiver(reviewManager.handler, completionSource));
            activity.startActivity(reviewIntent);

            // The callback fires when the result receiver completes this task, not when
            // startActivity returns.
            launchTask = completionSource.task;
            launchTask.addOnCompleteListener(new ReviewCompleteListener(callback));
            return;

        }

        // A failed info request skips the date save and the dialog and goes straight to the
        // callback.
        if (callback != null) {
            callback.invoke();
        }
    }
}
