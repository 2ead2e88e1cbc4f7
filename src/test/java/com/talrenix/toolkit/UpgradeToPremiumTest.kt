/*
 * Checks UpgradeToPremiumActiviy's plan display and purchase handling under Robolectric.
 * assertPaid compares three places together: the pro_pack preference, PremiumState.isPremium, and
 * the visibility of the buy button and the two ticks. Purchase results are fed straight into
 * purchasesListener, and settle waits for the coroutines that acknowledge them; reset clears
 * PremiumState first because, as a process-wide object, it outlives each test's activity.
 */
package com.talrenix.toolkit

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.status2.PrefsStore
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import premium.PremiumState
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class UpgradeToPremiumTest {
    @Before
    fun reset() {
        PremiumState.isPremium = false
    }

    // "pro_pack" as the status saver and the chat report read it
    private fun proPack() = PrefsStore().getStringPref(RuntimeEnvironment.getApplication(), "pro_pack", "0")

    private fun open(proPack: String = "0"): UpgradeToPremiumActiviy {
        // pro_pack is written before the activity is built so the screen sees it from the start.
        PrefsStore().putStringPref(RuntimeEnvironment.getApplication(), "pro_pack", proPack)
        return Robolectric.buildActivity(UpgradeToPremiumActiviy::class.java).setup().get()
    }

    /**
     * Every purchase built here has purchaseState 1; the extra JSON fields are spliced in after
     * it.
     */
    private fun purchase(json: String) = Purchase("""{"purchaseState":1,$json}""")

    // Runs the main looper until the screen's coroutines (the acknowledgement runs on IO) are done.
    private fun settle(a: UpgradeToPremiumActiviy) {
        // Five seconds of wall time is the cap, so a stuck acknowledgement fails the assertions
        // rather than hanging the test.
        val deadline = System.currentTimeMillis() + 5000
        do {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        } while (a.lifecycleScope.coroutineContext.job.children.any { !it.isCompleted } && System.currentTimeMillis() < deadline)
        ShadowLooper.idleMainLooper()
    }

    /**
     * Walks the view tree depth first for a TextView with exactly this text, which is how a
     * message shown on screen is found.
     */
    private fun shows(view: View, text: String): Boolean = (view is TextView && view.text.toString() == text) ||
        (view is ViewGroup && (0 until view.childCount).any { shows(view.getChildAt(it), text) })

    private fun showsMessage(a: UpgradeToPremiumActiviy, res: Int) = shows(a.window.decorView, a.getString(res))

    private fun assertPaid(a: UpgradeToPremiumActiviy, paid: Boolean) {
        assertEquals(if (paid) "1" else "0", proPack())
        assertEquals(paid, PremiumState.isPremium)
        assertEquals(if (paid) View.GONE else View.VISIBLE, a.binding.btnBuy.visibility)
        assertEquals(if (paid) View.GONE else View.VISIBLE, a.binding.imgTickBasic.visibility)
        assertEquals(if (paid) View.VISIBLE else View.GONE, a.binding.imgTickPro.visibility)
    }

    @Test
    fun freePlanShowsBasicTickAndBuyButtonAndTheCartHides() {
        val a = open("0")
        assertPaid(a, false)
        assertEquals(View.VISIBLE, a.binding.lavCart.visibility)
        // The cart animation is visible at first and gone once four seconds of looper time have
        // passed.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        assertEquals(View.GONE, a.binding.lavCart.visibility)
    }

    @Test
    fun proPlanShowsProTickAndNoBuyButton() {
        PremiumState.isPremium = true
        assertPaid(open("1"), true)
    }

    @Test
    fun backArrowFinishes() {
        val a = open()
        val toolbar = a.binding.toolbar
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<ImageButton>().single().performClick()
        assertTrue(a.isFinishing)
    }

    @Test
    fun buyEndsUnavailableAndStaysUnpaid() {
        val a = open()
        a.binding.btnBuy.performClick()
        assertEquals(a.getString(R.string.billing_unavailable), ShadowToast.getTextOfLatestToast())
        // Clicking buy ends with the unavailable toast, a log line naming reason 41, and a client
        // connection state of 0.
        assertTrue(ShadowLog.getLogs().any { "reason 41" in it.msg })
        assertEquals(0, a.billingClient!!.connectionState)
        settle(a)
        assertPaid(a, false)
    }

    @Test
    fun unacknowledgedPurchaseIsAcknowledgedAndMarksPremium() {
        val a = open()
        // With response 0, a purchased item that is unacknowledged and has a token gets
        // acknowledged, after which the pack is marked paid and the bought message is shown.
        a.purchasesListener.handlePurchaseResult(BillingResult(0), listOf(purchase(""""purchaseToken":"t","acknowledged":false""")))
        settle(a)
        assertTrue(ShadowLog.getLogs().any { it.msg == "Purchase acknowledged." })
        assertPaid(a, true)
        assertTrue(showsMessage(a, R.string.bought_pro_pack_message))
    }

    @Test
    fun acknowledgedOrPendingPurchasesAreNotAcknowledgedAgain() {
        val a = open()
        a.purchasesListener.handlePurchaseResult(BillingResult(0), listOf(
            purchase(""""purchaseToken":"t","acknowledged":true"""),
            Purchase("""{"purchaseToken":"p","acknowledged":false,"purchaseState":4}""")))
        settle(a)
        assertFalse(ShadowLog.getLogs().any { it.msg == "Purchase acknowledged." })
        assertPaid(a, false)
    }

    @Test
    fun failedAcknowledgementStaysUnpaid() {
        val a = open()
        // With no purchaseToken, acknowledgement fails with the token message and nothing is
        // marked paid.
        a.purchasesListener.handlePurchaseResult(BillingResult(0), listOf(purchase(""""acknowledged":false""")))
        settle(a)
        assertTrue(ShadowLog.getLogs().any { it.msg == "Please provide a valid purchase token." })
        assertPaid(a, false)
        assertFalse(showsMessage(a, R.string.bought_pro_pack_message))
    }

    @Test
    fun alreadyOwnedShowsItsMessageAndMarksPremium() {
        val a = open()
        // Response 7 with no purchase list still marks premium and shows the already owned
        // message; response 1 below shows the cancel message and leaves the plan unpaid.
        a.purchasesListener.handlePurchaseResult(BillingResult(7), null)
        settle(a)
        assertTrue(showsMessage(a, R.string.already_owned))
        assertPaid(a, true)
    }

    @Test
    fun cancelledShowsItsMessageAndStaysUnpaid() {
        val a = open()
        a.purchasesListener.handlePurchaseResult(BillingResult(1), null)
        settle(a)
        assertTrue(showsMessage(a, R.string.product_purchase_cancelled))
        assertPaid(a, false)
    }
}
