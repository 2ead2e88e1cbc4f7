/*
 * Checks SingleReelsVideo, which plays the file named by the "val" extra and whose floating button
 * either saves that file through MediaStore or, with "reel" true, shares it as a content Uri.
 * MediaProvider is registered at MediaStore's authority and records each insert, update and
 * delete, and every write lands in one temp file. A save can therefore be checked as an insert
 * with a relative path, a byte copy and an update clearing IS_PENDING. A source deleted before the
 * save must produce one delete and no update.
 */
package com.talrenix.toolkit.tools

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talrenix.toolkit.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SingleReelsVideoTest {
    /** The host's media store: one inserted row, written to a file. */
    class MediaProvider : ContentProvider() {
        /**
         * Every Uri opened on this provider maps to this one file, whatever row it names.
         */
        val out = File.createTempFile("media", ".mp4")
        val inserted = ArrayList<ContentValues>()
        val updates = ArrayList<ContentValues>()
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // Copies the values before keeping them, and answers with row 1 appended to the given
            // Uri.
            inserted.add(ContentValues(values)); return Uri.withAppendedPath(uri, "1")
        }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(out, ParcelFileDescriptor.parseMode(mode))
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?): Int {
            updates.add(ContentValues(values)); return 1
        }
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
        var deleted = 0
        /**
         * Counts deletes and returns the running count as the rows affected.
         */
        override fun delete(u: Uri, s: String?, a: Array<String>?) = ++deleted
        override fun getType(u: Uri): String? = null
    }

    /**
     * 20000 bytes counting up and wrapping through the byte range, so a copy that drops, repeats
     * or reorders bytes fails the comparison. The file sits in filesDir so the app's FileProvider
     * can serve it.
     */
    private val video = File(RuntimeEnvironment.getApplication().filesDir, "reel.mp4")
        .apply { parentFile!!.mkdirs(); writeBytes(ByteArray(20000) { it.toByte() }) }

    /**
     * Clears FileProvider's roots before each activity, so the share path resolves against this
     * test's data folder.
     */
    private fun start(reel: Boolean) = forgetFileProviderRoots().let { Robolectric.buildActivity(SingleReelsVideo::class.java,
        Intent().putExtra("val", video.path).putExtra("reel", reel)).setup().get() }

    /**
     * Collects the text of every TextView in the tree, depth first, so a shown message can be
     * found anywhere in the window.
     */
    private fun texts(v: View): List<String> = if (v is ViewGroup)
        (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    @Test
    fun saveCopiesThroughMediaStore() {
        val media = Robolectric.setupContentProvider(MediaProvider::class.java, MediaStore.AUTHORITY)
        val activity = start(false)
        assertEquals(Uri.fromFile(video).toString(), shadowOf(activity.binding.player).videoURIString)
        activity.binding.fab.performClick()
        assertArrayEquals(video.readBytes(), media.out.readBytes())
        assertEquals("Movies/" + activity.getString(R.string.app_name_caps),
            media.inserted.single().getAsString(MediaStore.Video.Media.RELATIVE_PATH))
        assertEquals(0, media.updates.single().getAsInteger(MediaStore.Video.Media.IS_PENDING))
        ShadowLooper.idleMainLooper()
        assertTrue(texts(activity.window.decorView).any { it.startsWith("Video downloaded successfully") })
    }

    @Test
    fun aSaveOfAMissingVideoRemovesItsEntryAndSaysSo() {
        val media = Robolectric.setupContentProvider(MediaProvider::class.java, MediaStore.AUTHORITY)
        val activity = start(false)
        // Deleting the file after the activity starts but before the click makes the copy fail
        // after the media entry was inserted.
        video.delete()
        activity.binding.fab.performClick()
        assertEquals(1, media.deleted)
        assertTrue(media.updates.isEmpty())
        ShadowLooper.idleMainLooper()
        assertTrue(texts(activity.window.decorView).contains("Video could not be saved."))
    }

    @Test
    fun reelSharesContentUri() {
        val activity = start(true)
        assertEquals(R.drawable.ic_share_24, shadowOf(activity.binding.fab.drawable).createdFromResId)
        activity.binding.fab.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        @Suppress("DEPRECATION")
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The file in filesDir is served under the app's authority with the path name files.
        assertEquals("content://com.talrenix.toolkit/files/reel.mp4", uri.toString())
    }
}
