package app.listeners

import android.view.View
import android.widget.Toast

import app.status.SingleVideoFragment
import app.status.StatusState
import app.status2.FileUtils

import com.talrenix.toolkit.R

import java.io.File
import java.util.Date

/**
 * Saves the video of a [SingleVideoFragment] into <filesDir>/<directory_name>, where the Saved tab
 * lists it. Mode 1 is the only mode.
 */
class DownloadClickListener(val mode: Int, private val fragment: SingleVideoFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val context = fragment.requireContext()
        val directory = File(context.filesDir, context.getString(R.string.directory_name))
        val uri = fragment.videoUri ?: return
        if (FileUtils.copyUriToFile(context, fragment.videoName.toString(), uri, directory.absolutePath, Date().time.toString() + ".mp4")) {
            Toast.makeText(context, "Video saved, Visit the Saved Tab!", Toast.LENGTH_SHORT).show()
            StatusState.imageSaved = true
        }
    }
}
