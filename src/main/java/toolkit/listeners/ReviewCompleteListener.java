package toolkit.listeners;

import functions.Action;
import tasks.TaskCompleteListener;
import tasks.TaskHandle;

/**
 * Invokes the stored callback when the review task finishes, whatever its result. A null callback
 * is ignored.
 */
public final class ReviewCompleteListener implements TaskCompleteListener {

    public final Action interstitialCallback;

    public ReviewCompleteListener(Action interstitialCallback) {
        this.interstitialCallback = interstitialCallback;
    }

    @Override
    public final void onComplete(TaskHandle it) {

        Action callback = this.interstitialCallback;

        if (callback != null) {
            callback.invoke();
        }
    }
}
