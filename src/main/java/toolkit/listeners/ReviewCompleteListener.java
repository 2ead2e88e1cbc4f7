/*
 * Completion listener that runs an optional callback when a task finishes, whether it succeeded or
 * failed; a null callback makes it do nothing.
 */
package toolkit.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import tasks.TaskCompleteListener;
import tasks.TaskHandle;

public final class ReviewCompleteListener implements TaskCompleteListener {

    public final Function0<Unit> interstitialCallback;

    public ReviewCompleteListener(Function0<Unit> interstitialCallback) {
        this.interstitialCallback = interstitialCallback;
    }

    @Override
    public final void onComplete(TaskHandle it) {

        Function0<Unit> callback = this.interstitialCallback;

        if (callback != null) {
            callback.invoke();
        }
    }
}
