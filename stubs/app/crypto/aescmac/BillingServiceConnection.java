// Stand-in for the billing library's connection to the billing service: tracks the client's state
// and reports setup to the listener.
package app.crypto.aescmac;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.billingclient.api.b_2;

import playbilling.BillingLog;

public final class BillingServiceConnection implements ServiceConnection {
    private final PlayBillingClient client;
    private final BillingResultListener listener;

    public BillingServiceConnection(PlayBillingClient client, BillingResultListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        BillingLog.logVerbose("BillingClient", "Billing service connected.");
        client.connectionState = 2;
        listener.onBillingSetupFinished(b_2.h);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        BillingLog.logWarning("BillingClient", "Billing service disconnected.");
        client.connectionState = 0;
    }
}
