/*
 * Opens the premium upgrade screen from the status screen on click; the explicit intent takes its
 * context from the binding's root view, and the held activity starts it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;


import com.talrenix.toolkit.UpgradeToPremiumActiviy;
import com.talrenix.toolkit.tools.StatusActivity;

public final class UpgradePremiumClickListener implements View.OnClickListener {

    public final StatusActivity activity;

    public UpgradePremiumClickListener(StatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        StatusActivity activity = this.activity;
        activity.startActivity(new Intent(activity.getBinding().root.getContext(), UpgradeToPremiumActiviy.class));
    }
}
