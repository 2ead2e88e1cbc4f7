package toolkit.listeners;

import android.util.Log;
import android.widget.Toast;

import app.crypto.aescmac.BillingResultListener;

import com.android.billingclient.api.BillingResult;
import com.talrenix.toolkit.R;
import com.talrenix.toolkit.UpgradeToPremiumActiviy;

/**
 * The billing setup callback of the buy button. Only response code 0 means the billing service is
 * connected; any other result tells the user that purchases are unavailable.
 */
public final class BillingConnectionListener implements BillingResultListener {

    public final UpgradeToPremiumActiviy activity;

    public BillingConnectionListener(UpgradeToPremiumActiviy upgradeToPremiumActiviy) {
        this.activity = upgradeToPremiumActiviy;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        Log.d("BillingClient", "Billing setup finished with response code " + billingResult.a);
        if (billingResult.a != 0) {
            Toast.makeText(this.activity, R.string.billing_unavailable, Toast.LENGTH_LONG).show();
        }
    }
}
