/*
 * Checks CountryCodeActivity's search over the bundled CountryCode.json asset, and how it
 * finishes. A tap on a row finishes with RESULT_OK and the chosen country as a JSON string, and
 * the back image finishes with RESULT_CANCELED. The activity is built in a field initializer, and
 * JUnit makes a new test-class instance per test, so each test gets its own activity.
 */
package com.talrenix.toolkit.tools

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CountryCodeActivityTest {
    private val activity = Robolectric.buildActivity(CountryCodeActivity::class.java).setup().get()
    private val b = activity.binding
    /**
     * The asset's full country list, the expected content whenever the query is empty or matches
     * nothing.
     */
    private val all = JSONObject(activity.assets.open("CountryCode.json").reader().readText()).getJSONArray("countries")

    private fun names() = b.recyclerView.adapter!!.let { a ->
        (0 until a.itemCount).map { (a as app.chat.CountryCodeAdapter).countries.getJSONObject(it).getString("name") }
    }

    /** Types [q] into the search view and waits for the adapter's filter thread to publish. */
    private fun search(q: String, expectedCount: (Int) -> Boolean) {
        b.searchView.setQuery(q, false)
        val end = SystemClock.uptimeMillis() + 5000
        // Polls because the filter publishes from another thread. Each round idles the main looper
        // so the publish runs, then checks the count; after 5 seconds it stops and lets the
        // following asserts report the failure.
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (expectedCount(b.recyclerView.adapter!!.itemCount) || SystemClock.uptimeMillis() > end) break
            Thread.sleep(10)
        }
    }

    @Test
    fun searchFiltersAndTapReturnsCountry() {
        assertEquals((0 until all.length()).map { all.getJSONObject(it).getString("name") }, names())
        search("GERMAN") { it < all.length() }
        assertEquals(listOf("Germany"), names())
        search("") { it == all.length() }
        assertEquals(all.length(), names().size)
        search("gErMaN") { it < all.length() }
        assertEquals(listOf("Germany"), names())
        // A query with no match leaves the whole list shown rather than an empty one.
        search("zzqx") { it == all.length() }
        assertEquals(all.length(), names().size)
        search("germ") { it < all.length() }

        val row = b.recyclerView.getChildAt(0)
        val t = SystemClock.uptimeMillis()
        val x = row.left + row.width / 2f
        val y = row.top + row.height / 2f
        // A down and an up at the first row's centre, 50 ms apart, make a tap. After "germ" that
        // row is Germany, whose code +49 comes back in the result.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            b.recyclerView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, action, x, y, 0))
        }
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val picked = JSONObject(shadowOf(activity).resultIntent.getStringExtra("countryCode")!!)
        assertEquals("Germany", picked.getString("name"))
        assertEquals("+49", picked.getString("code"))
    }

    @Test
    fun backImageCancels() {
        b.imgBack.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
