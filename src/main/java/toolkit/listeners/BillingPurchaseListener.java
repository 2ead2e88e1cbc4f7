/*
 * Routes the result of a purchase flow for the upgrade screen. A success code with a non-empty
 * purchase list goes to the activity's own purchases-updated listener. Code 7 shows the
 * already-owned message, and code 1 shows a long snackbar saying the purchase was cancelled. Every
 * other case returns without any visible effect.
 */
package toolkit.listeners;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.billingclient.api.BillingResult;
import com.google.android.material.snackbar.Snackbar;
import com.talrenix.toolkit.R;
import com.talrenix.toolkit.UpgradeToPremiumActiviy;

import java.util.List;

public final class BillingPurchaseListener {

    public final UpgradeToPremiumActiviy activity;

    public BillingPurchaseListener(UpgradeToPremiumActiviy upgradeToPremiumActiviy) {
        this.activity = upgradeToPremiumActiviy;
    }

    public final void handlePurchaseResult(BillingResult billingResult, List purchases) {

        UpgradeToPremiumActiviy upgradeToPremiumActiviy = this.activity;

        // Field a holds the billing response code that every branch below tests.
        int responseCode = billingResult.a;

        if (responseCode == 0 && purchases != null) {

            if (!purchases.isEmpty()) {

                // The activity's own purchases listener launches the processing.
                upgradeToPremiumActiviy.getPurchasesUpdatedListener().onPurchasesUpdated(billingResult, purchases);
                return;
            }

            // A successful result with an empty list is dropped silently.
            return;
        }

        // Code 0 with a null list also reaches this point, and since it matches neither 7 nor 1 it
        // does nothing.
        if (responseCode == 7) {

            upgradeToPremiumActiviy.showSuccess(R.string.already_owned);
        } else if (responseCode == 1) {

            ConstraintLayout constraintLayout = upgradeToPremiumActiviy.getBinding().contentLayout;
            Snackbar.make(constraintLayout, constraintLayout.getResources().getText(R.string.product_purchase_cancelled), Snackbar.LENGTH_LONG).show();
        }
    }
}
