// Stand-in for the store library's review info: what a successful review request returns.
// No store here ever returns one; only a test creates it.
package review;

import android.app.PendingIntent;

public final class ReviewFlowInfo {
    private final PendingIntent confirmationIntent;
    private final boolean noOp;

    public ReviewFlowInfo(PendingIntent confirmationIntent, boolean noOp) {
        this.confirmationIntent = confirmationIntent;
        this.noOp = noOp;
    }

    public PendingIntent getConfirmationIntent() {
        return confirmationIntent;
    }

    public boolean isNoOp() {
        return noOp;
    }
}
