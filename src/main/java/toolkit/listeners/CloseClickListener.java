/*
 * Click listener that closes the upgrade screen by finishing the activity it was built with.
 */
package toolkit.listeners;

import android.app.Activity;
import android.view.View;

import com.talrenix.toolkit.UpgradeToPremiumActiviy;

public final class CloseClickListener implements View.OnClickListener {

    public final UpgradeToPremiumActiviy activity;

    public CloseClickListener(UpgradeToPremiumActiviy upgradeToPremiumActiviy) {
        this.activity = upgradeToPremiumActiviy;
    }

    @Override
    public final void onClick(View view) {

        Activity activity = this.activity;

        activity.finish();
    }
}
