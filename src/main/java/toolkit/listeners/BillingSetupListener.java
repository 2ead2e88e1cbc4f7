package toolkit.listeners;

import app.crypto.aescmac.BillingResultListener;

import com.android.billingclient.api.BillingResult;
import com.talrenix.toolkit.R;
import com.talrenix.toolkit.UpgradeToPremiumActiviy;

/**
 * Acknowledgement callback that shows the bought-pro message only when the purchase was
 * acknowledged (response code 0); a failed acknowledgement grants nothing.
 */
public final class BillingSetupListener implements BillingResultListener {

    public final UpgradeToPremiumActiviy activity;


    public BillingSetupListener(UpgradeToPremiumActiviy upgradeToPremiumActiviy) {
        this.activity = upgradeToPremiumActiviy;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult it) {

        UpgradeToPremiumActiviy upgradeToPremiumActiviy = this.activity;

        if (it.a != 0) return;
        upgradeToPremiumActiviy.showSuccess(R.string.bought_pro_pack_message);
    }
}
