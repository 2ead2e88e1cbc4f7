package app.status

import android.view.View
import android.widget.AdapterView

import androidx.core.os.bundleOf
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment

import app.status2.MediaConstants

import com.talrenix.toolkit.R

import kotlin.jvm.internal.Ref

/** Opens the tapped status of the grid in its viewer, with download shown. */
class StatusItemClickListener(
    private val fetchedFiles: Ref.ObjectRef<Array<DocumentFile>?>,
    private val filteredFiles: Ref.ObjectRef<ArrayList<DocumentFile>?>,
    private val fragment: StatusFilesFragment
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val file = filteredFiles.element?.getOrNull(position) ?: return
        openViewer(fragment, file.type, file.uri.toString(), file.name, true)
    }

    companion object {
        /**
         * Opens [location] (a URI, or a file path when download is hidden) in the viewer for its
         * type, over the status screen and on the back stack.
         */
        fun openViewer(host: Fragment, type: String?, location: String, name: String?, showDownload: Boolean) {
            val isImage = type in MediaConstants.imageMimeTypes
            val viewer: Fragment = if (isImage) StatusImageFragment() else SingleVideoFragment()
            viewer.arguments = bundleOf(
                (if (isImage) MediaConstants.statusImageDir else MediaConstants.statusVideoDir) to location,
                MediaConstants.statusFileNameKey to name,
                MediaConstants.statusDownloadKey to showDownload
            )
            host.parentFragmentManager.beginTransaction()
                .add(R.id.viewer_container, viewer)
                .addToBackStack(null)
                .commit()
        }
    }
}
