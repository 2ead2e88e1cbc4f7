// Stand-in for the billing library's client state listener: told when setup (or a call) finishes.
package app.crypto.aescmac;

import com.android.billingclient.api.BillingResult;

public interface BillingResultListener {
    void onBillingSetupFinished(BillingResult result);
}
