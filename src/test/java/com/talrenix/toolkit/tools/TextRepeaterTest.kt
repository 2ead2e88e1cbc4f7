/*
 * Drives the TextRepeater screen under Robolectric through its view binding: typing in the text
 * and count fields updates the result field at once, the share button sends that result through a
 * chooser, and the toolbar's navigation button finishes the activity.
 */
package com.talrenix.toolkit.tools

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TextRepeaterTest {
    private val activity = Robolectric.buildActivity(TextRepeater::class.java).setup().get()
    private val b = activity.binding
    private fun result() = b.etTextResult.text.toString()

    @Test
    fun repeatsTextAndSharesIt() {
        b.etText.setText("Hi")
        b.etNoOfTimes.setText("3")
        assertEquals("Hi\nHi\nHi\n", result())
        // An empty count and an eleven-digit count both leave the previous result in place.
        b.etNoOfTimes.setText("")
        assertEquals("Hi\nHi\nHi\n", result())
        b.etNoOfTimes.setText("99999999999")
        assertEquals("Hi\nHi\nHi\n", result())
        b.share.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the send intent as its EXTRA_INTENT extra; this untyped getter is
        // deprecated from API 33.
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals("Hi\nHi\nHi\n", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun zeroGivesNothingToShare() {
        b.etNoOfTimes.setText("0")
        assertEquals("", result())
        b.share.performClick()
        // An empty result starts no activity at all.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun backArrowFinishes() {
        // Takes the toolbar's first ImageButton child as the navigation button; first throws if
        // there is none.
        val nav = (0 until b.toolbar.childCount).map { b.toolbar.getChildAt(it) }
            .first { it is android.widget.ImageButton }
        nav.performClick()
        assertTrue(activity.isFinishing)
    }
}
