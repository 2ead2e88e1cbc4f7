package toolkit.listeners;

import app.crypto.aescmac.BillingResultListener;

import com.android.billingclient.api.BillingResult;
import com.talrenix.toolkit.R;
import com.talrenix.toolkit.UpgradeToPremiumActiviy;

/**
 * Setup callback that shows the bought-pro message whatever result arrives. The result code is not
 * checked.
 */
public final class BillingSetupListener implements BillingResultListener {

    public final UpgradeToPremiumActiviy activity;


    public BillingSetupListener(UpgradeToPremiumActiviy upgradeToPremiumActiviy) {
        this.activity = upgradeToPremiumActiviy;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult it) {

        UpgradeToPremiumActiviy upgradeToPremiumActiviy = this.activity;

        upgradeToPremiumActiviy.showSuccess(R.string.bought_pro_pack_message);
    }
}
