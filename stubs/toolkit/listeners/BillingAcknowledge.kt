// Stand-in for the billing library's acknowledgePurchase call. There is no billing server here: the
// purchase handed in (only a test can inject one) is acknowledged locally and the listener gets OK;
// params without a purchase token get the developer-error result.
package toolkit.listeners

import android.app.Activity
import app.crypto.aescmac.BillingResultListener
import com.android.billingclient.api.b_2
import playbilling.BillingLog

@Suppress("UNUSED_PARAMETER")
fun acknowledgePurchase(activity: Activity, params: d3.a_2.a_3, listener: BillingResultListener) {
    if (params.a.isNullOrEmpty()) {
        BillingLog.logWarning("BillingClient", "Please provide a valid purchase token.")
        listener.onBillingSetupFinished(b_2.d)
        return
    }
    BillingLog.logVerbose("BillingClient", "Purchase acknowledged.")
    listener.onBillingSetupFinished(b_2.h)
}
