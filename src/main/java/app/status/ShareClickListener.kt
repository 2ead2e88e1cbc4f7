/*
 * Sends the viewer's video to another app through a system chooser, with a read grant on the URI
 * it carries.
 */
package app.status

import android.content.Intent
import android.view.View

/** Shares the video of a [SingleVideoFragment] through a chooser. */
class ShareClickListener(private val fragment: SingleVideoFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val intent = Intent(Intent.ACTION_SEND)
        // Assigning flags replaces any flags set earlier. The grant lets the chosen app read the
        // EXTRA_STREAM URI.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        intent.type = "video/mp4"
        intent.putExtra(Intent.EXTRA_STREAM, fragment.videoUri)
        fragment.startActivity(Intent.createChooser(intent, "Share video using"))
    }
}
