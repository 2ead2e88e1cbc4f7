/*
 * Shows the premium upgrade screen and shows or hides the buy button based on the stored pro_pack
 * preference, where "0" is basic and "1" is pro. Purchase updates reach purchasesUpdatedListener,
 * which runs processPurchases in the activity's lifecycleScope. processPurchases acknowledges each
 * eligible unacknowledged purchase on the IO dispatcher, one after another. showSuccess marks
 * premium in PremiumState and in prefs, then switches the UI to the pro state on the main thread.
 */
package com.talrenix.toolkit

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import app.crypto.aescmac.PlayBillingClient
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.status2.PrefsStore
import com.airbnb.lottie.LottieAnimationView
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.material.snackbar.Snackbar
import androidx.viewbinding.ViewBindings
import databinding.ActivityUpgradeToPremiumBinding
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import premium.PremiumState
import toolkit.listeners.BillingPurchaseListener
import toolkit.listeners.BillingSetupListener
import toolkit.listeners.ClickDispatcher
import toolkit.listeners.CloseClickListener
import toolkit.listeners.acknowledgePurchase

class UpgradeToPremiumActiviy: AppCompatActivity() {

    lateinit var resultLauncher: ActivityResultLauncher<*>
    lateinit var binding: ActivityUpgradeToPremiumBinding
    /**
     * Read once in onCreate and used only to choose the initial visibilities.
     */
    private lateinit var proPack: String
    /**
     * NONE mode skips locking, so first access should come from one thread. onCreate reaches it
     * first, on the main thread.
     */
    private val prefsStore by lazy(LazyThreadSafetyMode.NONE) { PrefsStore() }
    /**
     * Starts null, and no code in this class assigns it.
     */
    @JvmField var billingClient: PlayBillingClient? = null
    @JvmField val purchasesListener = BillingPurchaseListener(this)
    /**
     * The billing result is ignored. Work launched in lifecycleScope is cancelled when the
     * activity is destroyed.
     */
    val purchasesUpdatedListener = PurchasesUpdatedListener { _, purchases ->
        lifecycleScope.launch {
            processPurchases(this@UpgradeToPremiumActiviy, purchases)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_upgrade_to_premium, null, false)
        // Looks up the required child views; the ID of the first missing one is reported
        var id = R.id.btn_buy
        // Builds the binding the same way as the settings screen. Any missing view throws with the
        // ID that was being looked up.
        binding = run bind@{
            val btnBuy = ViewBindings.findChildViewById<Button>(view, R.id.btn_buy) ?: return@bind null
            // The root is cast once and passed in two constructor positions below.
            val layout = view as ConstraintLayout
            id = R.id.cv_basic
            ViewBindings.findChildViewById<CardView>(view, R.id.cv_basic) ?: return@bind null
            id = R.id.cv_premium
            ViewBindings.findChildViewById<CardView>(view, R.id.cv_premium) ?: return@bind null
            id = R.id.img_premium
            ViewBindings.findChildViewById<ImageView>(view, R.id.img_premium) ?: return@bind null
            id = R.id.img_tick_basic
            val imgTickBasic = ViewBindings.findChildViewById<ImageView>(view, R.id.img_tick_basic) ?: return@bind null
            id = R.id.img_tick_pro
            val imgTickPro = ViewBindings.findChildViewById<ImageView>(view, R.id.img_tick_pro) ?: return@bind null
            id = R.id.lav_cart
            val lavCart = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.lav_cart) ?: return@bind null
            id = R.id.ll_point1
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_point1) ?: return@bind null
            id = R.id.ll_point2
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_point2) ?: return@bind null
            id = R.id.ll_point3
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_point3) ?: return@bind null
            id = R.id.ll_premium_point1
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_premium_point1) ?: return@bind null
            id = R.id.ll_premium_point2
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_premium_point2) ?: return@bind null
            id = R.id.ll_premium_point3
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_premium_point3) ?: return@bind null
            id = R.id.ll_premium_point4
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_premium_point4) ?: return@bind null
            id = R.id.rl_banner
            ViewBindings.findChildViewById<RelativeLayout>(view, R.id.rl_banner) ?: return@bind null
            id = R.id.rl_basic
            ViewBindings.findChildViewById<RelativeLayout>(view, R.id.rl_basic) ?: return@bind null
            id = R.id.rl_premium
            ViewBindings.findChildViewById<RelativeLayout>(view, R.id.rl_premium) ?: return@bind null
            id = R.id.title
            ViewBindings.findChildViewById<TextView>(view, R.id.title) ?: return@bind null
            id = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar) ?: return@bind null
            id = R.id.toolbar_text
            val toolbarText = ViewBindings.findChildViewById<TextView>(view, R.id.toolbar_text) ?: return@bind null
            id = R.id.tv_premium_title
            ViewBindings.findChildViewById<TextView>(view, R.id.tv_premium_title) ?: return@bind null
            ActivityUpgradeToPremiumBinding(
                layout,
                btnBuy,
                layout,
                imgTickBasic,
                imgTickPro,
                lavCart,
                toolbar,
                toolbarText
            )
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        setContentView(binding.root)

        //Tool-bar settings
        binding.toolbarText.setText(R.string.get_more_features)
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24)

        // CloseClickListener receives this activity and handles the toolbar arrow.
        binding.toolbar.setNavigationOnClickListener(CloseClickListener(this))

        // An absent preference gives "0". A null result would make the !! throw.
        proPack = prefsStore.getStringPref(this, getString(R.string.pro_pack), "0")!!
        // A stored value other than "0" or "1" leaves the visibilities set by the layout.
        if (proPack == "0") {
            binding.imgTickBasic.visibility = View.VISIBLE
            binding.btnBuy.visibility = View.VISIBLE
            binding.imgTickPro.visibility = View.GONE

        } else if (proPack == "1") {
            binding.imgTickBasic.visibility = View.GONE
            binding.btnBuy.visibility = View.GONE
            binding.imgTickPro.visibility = View.VISIBLE
        }

        // Handler() uses the looper of the current thread, here the main thread. It hides the cart
        // animation 4000 ms after creation.
        Handler().postDelayed({ binding.lavCart.visibility = View.GONE }, 4000)


        // Buy clicks are forwarded to ClickDispatcher along with code 0.
        binding.btnBuy.setOnClickListener(ClickDispatcher(DEFAULT_CODE, this))


    }

    companion object {
        const val DEFAULT_CODE = 0
        /**
         * Purchases are handled in list order. Each acknowledgment suspends until it returns, so
         * the calls never overlap. One BillingSetupListener is shared by the whole batch.
         */
        suspend fun processPurchases(
            activity: UpgradeToPremiumActiviy,
            purchases: List<Purchase>
        ) {
            val billingSetupListener = BillingSetupListener(activity)
            for (purchase in purchases) {
                // Only completed purchases that are not yet acknowledged
                if (!purchase.c.optBoolean("acknowledged", true)) {
                    val params: d3.a_2.a_3
                    // A missing purchaseState defaults to 1, which passes this check. Only a
                    // stored value of 4 skips the purchase.
                    if (purchase.c.optInt(
                            "purchaseState",
                            1
                        ) != 4
                    ) {
                        params = d3.a_2.a_3()
                        // Reads the "token" key and falls back to "purchaseToken" when "token" is
                        // absent.
                        params.a = purchase.c.optString(
                            "token",
                            purchase.c.optString("purchaseToken")
                        )
                        // Running on IO keeps the caller's thread free. withContext resumes the
                        // loop only after acknowledgePurchase returns.
                        withContext(Dispatchers.IO) {
                            acknowledgePurchase(
                                activity,
                                params,
                                billingSetupListener
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Persisting "1" sends the next onCreate into the pro branch. The view changes are launched on
     * Dispatchers.Main, so they run on the main thread no matter which thread calls this.
     */
    fun showSuccess(@StringRes resId: Int) {
        PremiumState.isPremium = true
        prefsStore.putStringPref(this, getString(R.string.pro_pack), "1")
        lifecycleScope.launch(Dispatchers.Main) {
            binding.imgTickBasic.visibility = View.GONE
            binding.btnBuy.visibility = View.GONE
            binding.imgTickPro.visibility =View.VISIBLE
            // resId is shown as the snackbar message, attached to the root view.
            Snackbar.make(binding.root, resId, Snackbar.LENGTH_LONG).show()
        }
    }

}
