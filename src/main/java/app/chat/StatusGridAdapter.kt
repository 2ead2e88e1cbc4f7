/*
 * Feeds a grid of DocumentFile entries to an AdapterView, one status_grid cell per file. getView
 * picks each cell's content by the file's MIME type as listed in MediaConstants. Images load
 * straight from their URI. Videos show a visible play icon and a frame pulled with
 * MediaMetadataRetriever.
 */
package app.chat

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView

import com.google.android.material.imageview.ShapeableImageView
import com.talrenix.toolkit.R

import app.status2.MediaConstants

import androidx.documentfile.provider.DocumentFile

class StatusGridAdapter(val context: Context, val files: List<DocumentFile>) : BaseAdapter() {
    var inflater: LayoutInflater? = null

    override fun getCount(): Int {
        return files.size
    }

    override fun getItem(i: Int): Any {
        return i
    }

    override fun getItemId(i: Int): Long {
        return 0L
    }

    @SuppressLint("NewApi")
    override fun getView(i: Int, view: View?, viewGroup: ViewGroup): View {
        var bitmap: Bitmap? = null
        // The inflater is fetched from the context on first use and reused on later calls.
        if (inflater == null) {
            inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        }
        // A recycled cell is reused, so the branches below set the play icon's visibility and the
        // thumbnail again.
        val view2 = view ?: inflater!!.inflate(R.layout.status_grid, null)
        val imageView: ImageView = view2.findViewById(R.id.play_icon)
        val mediaThumb: ShapeableImageView = view2.findViewById(R.id.thumbnail)
        if (files[i].type in MediaConstants.imageMimeTypes) {
            imageView.visibility = View.GONE
            mediaThumb.setImageURI(files[i].uri)
        } else if (files[i].type in MediaConstants.videoMimeTypes) {
            imageView.visibility = View.VISIBLE
            try {
                val applicationContext = imageView.context
                val d = files[i].uri
                var mediaMetadataRetriever: MediaMetadataRetriever? = null
                try {
                    mediaMetadataRetriever = MediaMetadataRetriever()
                    mediaMetadataRetriever.setDataSource(applicationContext, d)
                    // With no time argument the retriever returns a representative frame. If
                    // opening or reading the URI throws, bitmap stays null and setImageBitmap
                    // clears the thumbnail.
                    bitmap = mediaMetadataRetriever.getFrameAtTime()
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // Released in finally so the retriever's resources are freed whether or not a
                    // frame was read.
                    mediaMetadataRetriever?.release()
                }
                mediaThumb.setImageBitmap(bitmap)
            } catch (e: java.lang.Exception) {
                Log.i("err", e.message.toString())
            }
        }
        return view2
    }
}
