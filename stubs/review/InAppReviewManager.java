// Stand-in for the store library's in-app review manager (a store service, not rebuilt). There is
// no app store here, so a review request fails at once.
package review;

import android.os.Handler;
import android.os.Looper;

import tasks.TaskHandleImpl;
import tasks.TaskSource;

public final class InAppReviewManager {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public TaskHandleImpl<ReviewFlowInfo> requestReviewFlow() {
        TaskSource<ReviewFlowInfo> source = new TaskSource<>();
        source.setException(new IllegalStateException("No app store on this device: in-app review is unavailable."));
        return source.task;
    }
}
