// Stand-in for the billing library's client: holds the state ClickDispatcher's connection code
// uses. No billing service exists here, so it never hands a purchase to the purchases listener.
package app.crypto.aescmac;

import android.content.Context;

public final class PlayBillingClient {
    public final Context context;
    public final Object purchasesListener;
    public final String libraryVersion = "stand-in";
    public final BillingEventLogger eventLogger = new DefaultBillingEventLogger();
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int connectionState;
    public BillingServiceConnection serviceConnection;

    public PlayBillingClient(Context context, Object purchasesListener) {
        this.context = context.getApplicationContext();
        this.purchasesListener = purchasesListener;
    }

    public boolean isReady() {
        return connectionState == 2;
    }
}
