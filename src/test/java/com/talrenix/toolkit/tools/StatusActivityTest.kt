/*
 * Runs StatusActivity against a documents provider that serves a temporary folder at the
 * external-storage documents authority; a messenger's .Statuses folder there holds a JPEG, a PNG,
 * an MP4 and a .bin file. The two shadows let Robolectric's resolver reach that provider and
 * decode images from file descriptors. Each test seeds the folder and re-registers the provider in
 * storage, then either stores the tree Uri through start or goes through the picker. Loading runs
 * off the main thread, so waitFor and statusGrid poll before asserting. open then drives a grid
 * item into the viewer container, and sharedUri reads what was shared.
 */
package com.talrenix.toolkit.tools

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import android.provider.DocumentsProvider
import android.view.MotionEvent
import android.view.View
import android.widget.GridView
import app.chat.FragmentTabAdapter
import app.status.SavedFilesFragment
import app.status.SingleVideoFragment
import app.status.StatusFilesFragment
import app.status.StatusImageFragment
import app.status.StatusState
import app.status2.PrefsStore
import com.talrenix.toolkit.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowImageDecoder
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.nio.file.Files
import java.time.Duration
import java.util.Base64

/** The device's storage as the folder picker serves it: document ids are "primary:<path>". */
class StorageProvider : DocumentsProvider() {
    override fun onCreate() = true
    /**
     * Turns an id such as "primary:Android/media" into File(root, "Android/media").
     */
    private fun file(id: String) = File(root, id.removePrefix("primary:"))
    /**
     * Adds one row per file: the id "primary:" plus its path under root, its name, no flags, and a
     * MIME type from its extension. Folders are typed as directories and .bin falls back to
     * application/octet-stream. Without a projection the cursor has only the id and MIME columns,
     * and MatrixCursor drops values for columns it lacks.
     */
    private fun rows(projection: Array<String>?, files: List<File>) =
        MatrixCursor(projection ?: arrayOf(Document.COLUMN_DOCUMENT_ID, Document.COLUMN_MIME_TYPE)).apply {
            for (f in files) newRow().add(Document.COLUMN_DOCUMENT_ID, "primary:" + f.relativeTo(root).path)
                .add(Document.COLUMN_DISPLAY_NAME, f.name).add(Document.COLUMN_FLAGS, 0)
                .add(Document.COLUMN_MIME_TYPE, if (f.isDirectory) Document.MIME_TYPE_DIR else
                    mapOf("jpg" to "image/jpeg", "png" to "image/png", "mp4" to "video/mp4")[f.extension] ?: "application/octet-stream")
        }
    /**
     * No roots are listed.
     */
    override fun queryRoots(projection: Array<String>?) = rows(projection, emptyList())
    override fun queryDocument(id: String, projection: Array<String>?) = rows(projection, listOf(file(id)))
    /**
     * Children come back sorted by path, so the Statuses folder lists a.jpg, b.png, c.mp4 and
     * d.bin in that order, which fixes the grid positions the tests use.
     */
    override fun queryChildDocuments(id: String, projection: Array<String>?, sortOrder: String?) =
        rows(projection, file(id).listFiles()!!.sorted())
    /**
     * A prefix test on the id plus a slash: "primary:Android/media/x" lies under
     * "primary:Android/media", and so does anything deeper.
     */
    override fun isChildDocument(parent: String, id: String) = id.startsWith("$parent/")
    /**
     * Files open read-only, whatever mode is asked for.
     */
    override fun openDocument(id: String, mode: String, signal: CancellationSignal?): ParcelFileDescriptor =
        ParcelFileDescriptor.open(file(id), ParcelFileDescriptor.MODE_READ_ONLY)

    /**
     * Set in each test's storage method before the provider is built.
     */
    companion object { lateinit var root: File }
}

/** Robolectric's resolver asks providers in the pre-O form; a device hands documents providers a Bundle. */
@Implements(DocumentsProvider::class)
class ShadowDocumentsProvider {
    /**
     * The real provider the query is sent on to.
     */
    @RealObject lateinit var provider: DocumentsProvider
    @Implementation
    fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor? =
        provider.query(uri, projection, null as Bundle?, null)
}

/** Robolectric's legacy graphics lacks the SDK 35 file-descriptor decoder: decode the stream instead. */
@Implements(ImageDecoder::class)
class ShadowFdImageDecoder : ShadowImageDecoder() {
    companion object {
        @JvmStatic @Implementation
        fun nCreate(fd: FileDescriptor, length: Long, animated: Boolean, source: ImageDecoder.Source): ImageDecoder =
            nCreate(FileInputStream(fd), ByteArray(4096), animated, source)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDocumentsProvider::class, ShadowFdImageDecoder::class])
class StatusActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val authority = "com.android.externalstorage.documents"
    /**
     * A tree Uri for the Android/media folder, the folder the instructions name.
     */
    private val tree = DocumentsContract.buildTreeDocumentUri(authority, "primary:Android/media")
    /**
     * These are getters because root and the application differ in each test.
     */
    private val statuses get() = File(StorageProvider.root, "Android/media/com.whatsapp/WhatsApp/Media/.Statuses")
    private val saved get() = File(app.filesDir, app.getString(R.string.directory_name))

    @Before
    fun storage() {
        // Saved copies are shared through the app's FileProvider, whose cached roots would
        // otherwise point at an earlier test's folder.
        forgetFileProviderRoots()
        // A shared static flag; resetting it keeps a video save in one test from showing in the
        // next.
        StatusState.imageSaved = false
        StorageProvider.root = Files.createTempDirectory("storage").toFile()
        statuses.mkdirs()
        // A 1x1 PNG for both images; the video and the other file hold plain bytes.
        val png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==")
        for (name in listOf("a.jpg", "b.png")) File(statuses, name).writeBytes(png)
        for (name in listOf("c.mp4", "d.bin")) File(statuses, name).writeText("bytes of $name")
        // Registered under the documents authority, exported and guarded by MANAGE_DOCUMENTS, as a
        // system documents provider is.
        Robolectric.buildContentProvider(StorageProvider::class.java).create(ProviderInfo().apply {
            authority = this@StatusActivityTest.authority; exported = true; grantUriPermissions = true
            readPermission = Manifest.permission.MANAGE_DOCUMENTS; writePermission = Manifest.permission.MANAGE_DOCUMENTS
        })
    }

    /** Idles the main looper until [done], while the loading runs on Dispatchers.Default. */
    private fun waitFor(done: () -> Boolean) {
        // At most 250 rounds, each advancing the looper 20 ms and sleeping 20 ms of real time:
        // about 5 seconds of each before failing.
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out")
    }

    private fun fragments(activity: StatusActivity) = (activity.binding.viewPager.adapter as FragmentTabAdapter).fragments

    /** Waits for the Status tab's grid to be filled. */
    private fun statusGrid(activity: StatusActivity): GridView {
        // Read through a lambda because the fragment's binding may not exist yet; a throw from it
        // counts as not ready.
        val grid = { (fragments(activity)[0] as StatusFilesFragment).binding.gridView }
        waitFor { runCatching { grid().adapter != null }.getOrDefault(false) }
        return grid()
    }

    private fun start(): StatusActivity {
        // Stores the tree Uri as if the folder had already been picked, so the activity opens on
        // the tabs rather than the instructions.
        PrefsStore().putStringPref(app, "status_uri", tree.toString())
        return Robolectric.buildActivity(StatusActivity::class.java).setup().get()
    }

    private inline fun <reified T> open(activity: StatusActivity, grid: GridView, position: Int): T {
        // The click opens a viewer fragment in viewer_container, and the idle commits that
        // transaction. T is reified, so a wrong fragment type, or no fragment, fails the cast.
        grid.performItemClick(grid, position, 0)
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentById(R.id.viewer_container) as T
    }

    private fun sharedUri(activity: Activity): Uri? {
        // Takes the next started activity, which must be a chooser, and returns the stream Uri of
        // the send intent inside it.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        return chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra(Intent.EXTRA_STREAM)
    }

    @Test
    fun withoutAFolderTheInstructionsShowAndThePickedTreeIsKeptAndShowsTheTabs() {
        val activity = Robolectric.buildActivity(StatusActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, activity.binding.instructionLayout.visibility)
        assertEquals(View.GONE, activity.binding.tabLayout.visibility)
        assertEquals("Android/media", activity.binding.tvDirectory.text.toString())
        activity.binding.btnOpen.performClick()
        val picker = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.action)
        // A cancelled pick changes nothing.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_CANCELED, null)
        assertEquals(View.VISIBLE, activity.binding.instructionLayout.visibility)
        // A picked tree carrying read and persistable grants lets the activity keep its
        // permission, which the persisted list then shows.
        val picked = Intent().setData(tree)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, picked)
        assertEquals(tree.toString(), PrefsStore().getStringPref(app, "status_uri", null))
        assertEquals(listOf(tree), app.contentResolver.persistedUriPermissions.map { it.uri })
        assertEquals(View.GONE, activity.binding.instructionLayout.visibility)
        assertEquals(View.VISIBLE, activity.binding.tabLayout.visibility)
        assertEquals(listOf("Status", "Saved"), (0..1).map { activity.binding.tabLayout.getTabAt(it)!!.text })
        // Three items, since d.bin is neither an image nor a video and is left out.
        assertEquals(3, statusGrid(activity).count)
    }

    @Test
    fun theStatusTabShowsTheImagesAndTheVideoWithAPlayIconAndTheFreePlanTheProCard() {
        val activity = start()
        val grid = statusGrid(activity)
        assertEquals(3, grid.count)
        val playIcons = (0..2).map { grid.adapter.getView(it, null, grid).findViewById<View>(R.id.play_icon).visibility }
        // Only position 2, c.mp4, shows a play icon.
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), playIcons)
        assertEquals(View.VISIBLE, activity.binding.goPro.visibility)
        assertTrue((fragments(activity)[0] as StatusFilesFragment).binding.myTemplate.isShown)
    }

    @Test
    fun aTreeWithoutTheStatusesFolderEndsTheLoadWithAnEmptyGrid() {
        // Without the com.whatsapp folder there is no Statuses folder: the loader hides and no
        // adapter is ever set.
        File(StorageProvider.root, "Android/media/com.whatsapp").deleteRecursively()
        val tab = fragments(start())[0] as StatusFilesFragment
        waitFor { runCatching { tab.binding.loader.visibility == View.GONE }.getOrDefault(false) }
        assertNull(tab.binding.gridView.adapter)
    }

    @Test
    fun anOpenedImageIsSavedListedInTheSavedTabAndShared() {
        val activity = start()
        val grid = statusGrid(activity)
        val viewer = open<StatusImageFragment>(activity, grid, 0)
        viewer.binding.btnSave.performClick()
        // Saving a.jpg copies its bytes as the only file in the saved folder.
        assertArrayEquals(File(statuses, "a.jpg").readBytes(), saved.listFiles()!!.single().readBytes())
        assertEquals("Image saved, Visit the Saved Tab!", ShadowToast.getTextOfLatestToast())
        viewer.binding.btnShare.performClick()
        assertEquals(viewer.imageUri, sharedUri(activity))
        assertTrue(viewer.imageUri.toString().endsWith("a.jpg"))

        val tabs = activity.binding.tabLayout
        val savedTab = fragments(activity)[1] as SavedFilesFragment
        val savedGrid = { savedTab.view?.findViewById<GridView>(R.id.gridView) }
        // Closing the viewer and selecting the Saved tab loads one copy; after an image save,
        // imageSaved stays false.
        activity.supportFragmentManager.popBackStackImmediate()
        tabs.getTabAt(1)!!.select()
        waitFor { savedGrid()?.count == 1 }
        assertFalse(StatusState.imageSaved)
        // A second save reloads the Saved list already shown.
        val shown = savedTab.view
        tabs.getTabAt(0)!!.select()
        open<StatusImageFragment>(activity, grid, 1).binding.btnSave.performClick()
        activity.supportFragmentManager.popBackStackImmediate()
        tabs.getTabAt(1)!!.select()
        waitFor { savedGrid()?.count == 2 }
        assertSame(shown, savedTab.view)
        // A saved copy opens with download hidden and is shared through the app's file provider.
        val copy = open<StatusImageFragment>(activity, savedGrid()!!, 0)
        assertFalse(copy.binding.btnSave.isShown)
        assertEquals("com.talrenix.toolkit", copy.imageUri.authority)
    }

    @Test
    fun anOpenedVideoIsSharedSavedAndZoomedWithinItsBounds() {
        val activity = start()
        // Position 2 is c.mp4. Sharing sends its Uri, and download copies its bytes into the saved
        // folder and sets imageSaved.
        val viewer = open<SingleVideoFragment>(activity, statusGrid(activity), 2)
        viewer.binding.clShare.performClick()
        assertTrue(sharedUri(activity).toString().endsWith("c.mp4"))
        viewer.binding.clDownload.performClick()
        assertEquals("bytes of c.mp4", saved.listFiles()!!.single().readText())
        assertEquals("Video saved, Visit the Saved Tab!", ShadowToast.getTextOfLatestToast())
        assertTrue(StatusState.imageSaved)

        // Two fingers 20000 px apart close to 400 px (1/50: held at 0.1), then open to 200000 px (x500: held at 10).
        val video = viewer.binding.videoView
        val time = SystemClock.uptimeMillis()
        // Sends one event with a finger for each x, pointer ids counting from 0, all at y 100.
        fun touch(action: Int, vararg xs: Float) {
            val props = xs.indices.map { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
            val coords = xs.map { MotionEvent.PointerCoords().apply { x = it; y = 100f; pressure = 1f; size = 1f } }
            video.dispatchTouchEvent(MotionEvent.obtain(time, time, action, xs.size, props.toTypedArray(),
                coords.toTypedArray(), 0, 0, 1f, 1f, 0, 0, 0, 0))
        }
        touch(MotionEvent.ACTION_DOWN, 0f)
        // The second finger goes down, with its pointer index 1 packed into the action.
        touch(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0f, 20000f)
        touch(MotionEvent.ACTION_MOVE, 0f, 20100f)
        touch(MotionEvent.ACTION_MOVE, 0f, 400f)
        // Measured from the 20100 px spread of the first move, 400 px is about 0.02 of it, below
        // the floor, so scaleX holds at 0.1.
        assertEquals(0.1f, video.scaleX, 0.0001f)
        touch(MotionEvent.ACTION_MOVE, 0f, 200000f)
        // scaleY shows the same cap of 10 on the other axis.
        assertEquals(10f, video.scaleY, 0.0001f)
    }
}
