/*
 * A single click listener whose action number picks one of three behaviours on a target of the
 * matching type. Action 0 builds a new PlayBillingClient for the upgrade activity and either
 * reports its current connection state or starts binding to the Play Store billing service. Action
 * 1 marks the intro as done and moves to MainActivity. Any other value shares a status image.
 * Every billing outcome except a successful bind ends in
 * BillingConnectionListener.onBillingSetupFinished; after a successful bind, results go through
 * the BillingServiceConnection that holds the same callback.
 */
package toolkit.listeners;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.view.View;

import com.android.billingclient.api.BillingResult;
import com.talrenix.toolkit.MainActivity;
import com.talrenix.toolkit.R;
import com.talrenix.toolkit.UpgradeToPremiumActiviy;

import app.crypto.aescmac.BillingEventLogger;
import app.crypto.aescmac.BillingServiceConnection;
import app.crypto.aescmac.DefaultBillingEventLogger;
import app.crypto.aescmac.LogEventFactory;
import app.crypto.aescmac.PlayBillingClient;

import app.screens.IntroTwoFragment;
import app.status.StatusImageFragment;
import app.status2.PrefsStore;

import kotlin.jvm.internal.Intrinsics;

import databinding.IntroLayoutTwoBinding;

import playbilling.BillingLog;
import playbilling.FailureLogEvent;
import playbilling.SuccessLogEvent;

import java.util.List;

public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Cast to UpgradeToPremiumActiviy, IntroTwoFragment or StatusImageFragment depending on
     * action, so a mismatched pair throws ClassCastException on click.
     */
    public final Object target;
    public final int action;

    public ClickDispatcher(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    // 0: connect to billing, 1: leave the intro, otherwise: share the image
    @Override
    public final void onClick(View view) {
        int i = this.action;
        // Default reason code for the unavailable-service log. It stays 1 when the first resolved
        // service has no serviceInfo, and becomes 41, 39 or 40 when no service resolves, the bind
        // is refused, or the package or class is wrong.
        int failureReason = 1;
        switch (i) {
            case 0: {
                UpgradeToPremiumActiviy upgradeToPremiumActiviy = (UpgradeToPremiumActiviy) this.target;

                BillingPurchaseListener billingPurchaseListener = upgradeToPremiumActiviy.purchasesListener;

                // The purchases listener must exist before the client is built; otherwise the
                // click fails with IllegalArgumentException.
                if (billingPurchaseListener == null) {
                    throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
                }

                PlayBillingClient billingClient = new PlayBillingClient(upgradeToPremiumActiviy, billingPurchaseListener);
                // A new client is built on every click and stored on the activity, overwriting any
                // earlier one.
                upgradeToPremiumActiviy.billingClient = billingClient;

                BillingConnectionListener setupCallback = new BillingConnectionListener(upgradeToPremiumActiviy);

                // States are checked in order: ready, connecting (1), closed (3), otherwise start
                // a bind. Each early branch logs an event and hands a fixed result to the setup
                // callback immediately.
                if (billingClient.isReady()) {

                    BillingLog.logVerbose("BillingClient", "Service connection is valid. No need to re-initialize.");
                    BillingEventLogger eventLogger = billingClient.eventLogger;
                    SuccessLogEvent successEvent = LogEventFactory.createSuccess(6);
                    ((DefaultBillingEventLogger) eventLogger).logSuccess(successEvent);

                    setupCallback.onBillingSetupFinished(com.android.billingclient.api.b_2.h);
                } else if (billingClient.connectionState == 1) {

                    BillingLog.logWarning("BillingClient", "Client is already in the process of connecting to billing service.");
                    BillingEventLogger eventLogger = billingClient.eventLogger;
                    BillingResult connectingResult = com.android.billingclient.api.b_2.d;
                    FailureLogEvent failureEvent = LogEventFactory.createFailure(37, 6, connectingResult);
                    ((DefaultBillingEventLogger) eventLogger).logFailure(failureEvent);

                    setupCallback.onBillingSetupFinished(connectingResult);
                } else if (billingClient.connectionState == 3) {

                    BillingLog.logWarning("BillingClient",
                            "Client was already closed and can't be reused. Please create another instance.");
                    BillingEventLogger eventLogger = billingClient.eventLogger;
                    BillingResult closedResult = com.android.billingclient.api.b_2.i;
                    FailureLogEvent failureEvent = LogEventFactory.createFailure(38, 6, closedResult);
                    ((DefaultBillingEventLogger) eventLogger).logFailure(failureEvent);

                    setupCallback.onBillingSetupFinished(closedResult);
                } else {

                    // The state is marked connecting before binding begins; every failure path
                    // below sets it back to 0.
                    billingClient.connectionState = 1;
                    BillingLog.logVerbose("BillingClient", "Starting in-app billing setup.");
                    billingClient.serviceConnection = new BillingServiceConnection(billingClient, setupCallback);
                    Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    // Restricting the intent to the Play Store package means only that package's
                    // billing service can resolve.
                    intent.setPackage("com.android.vending");
                    List<ResolveInfo> queryIntentServices = billingClient.context.getPackageManager().queryIntentServices(intent, 0);

                    if (queryIntentServices == null || queryIntentServices.isEmpty()) {
                        failureReason = 41;
                    } else {
                        // Only the first resolved service is considered.
                        ResolveInfo resolveInfo = queryIntentServices.get(0);
                        ServiceInfo serviceInfo = resolveInfo.serviceInfo;
                        if (serviceInfo != null) {

                            String packageName = serviceInfo.packageName;
                            String className = serviceInfo.name;
                            // The service must come from exactly com.android.vending and have a
                            // class name; anything else is logged as an invalid Play Store with
                            // reason 40.
                            if ("com.android.vending".equals(packageName) && className != null) {

                                ComponentName componentName = new ComponentName(packageName, className);
                                Intent intent2 = new Intent(intent);
                                intent2.setComponent(componentName);
                                // An explicit copy of the intent, carrying the client's library
                                // version as an extra.
                                intent2.putExtra("playBillingLibraryVersion", billingClient.libraryVersion);

                                // Flag 1 is Context.BIND_AUTO_CREATE. On success the method
                                // returns here and the setup result arrives later through
                                // serviceConnection.
                                if (billingClient.context.bindService(intent2, billingClient.serviceConnection, 1)) {

                                    BillingLog.logVerbose("BillingClient", "Service was bonded successfully.");
                                    return;
                                }

                                BillingLog.logWarning("BillingClient", "Connection to Billing service is blocked.");
                                failureReason = 39;
                            } else {

                                BillingLog.logWarning("BillingClient", "The device doesn't have valid Play Store.");
                                failureReason = 40;
                            }
                        }
                    }

                    // Every failed start falls through to this point. For example, an empty
                    // service query gives reason 41, which is logged with the unavailable result
                    // before that same result goes to the callback.
                    billingClient.connectionState = 0;
                    BillingLog.logVerbose("BillingClient", "Billing service unavailable on device.");
                    BillingEventLogger eventLogger = billingClient.eventLogger;
                    BillingResult unavailableResult = com.android.billingclient.api.b_2.c;
                    FailureLogEvent failureEvent = LogEventFactory.createFailure(failureReason, 6, unavailableResult);
                    ((DefaultBillingEventLogger) eventLogger).logFailure(failureEvent);

                    setupCallback.onBillingSetupFinished(unavailableResult);
                }

                return;
            }

            case 1: {
                IntroTwoFragment introTwoFragment = (IntroTwoFragment) this.target;
                IntroLayoutTwoBinding binding = introTwoFragment.binding;
                // A missing binding throws Kotlin's uninitialized-property exception, so the throw
                // on the next line is never reached.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Context context = binding.root.getContext();
                // Records the intro as completed by storing "1" under the key "intro".
                new PrefsStore().putStringPref(context, "intro", "1");

                final Intent mainIntent = new Intent(introTwoFragment.getActivity(), MainActivity.class);
                introTwoFragment.startActivity(mainIntent);

                // getActivity returns null when the fragment is detached, so each use is
                // null-checked. The transition is overridden right after finish so the fade
                // animations apply to this switch.
                Activity activity = introTwoFragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }

                Activity activity2 = introTwoFragment.getActivity();
                if (activity2 != null) {
                    activity2.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
                return;
            }

            default: {
                StatusImageFragment statusImageFragment = (StatusImageFragment) this.target;
                Intent intent = new Intent("android.intent.action.SEND");
                // Grants the receiving app read access to the shared image URI.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setType("image/jpg");

                // An unset imageUri throws the uninitialized-property exception instead of sharing
                // an empty intent.
                Uri uri = statusImageFragment.imageUri;
                if (uri != null) {
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    statusImageFragment.startActivity(Intent.createChooser(intent, "Share image using"));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("imageUri");
                    throw null;
                }

                return;
            }
        }
    }
}
