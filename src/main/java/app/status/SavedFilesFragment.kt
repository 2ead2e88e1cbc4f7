package app.status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView

import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment

import app.chat.StatusGridAdapter

import com.talrenix.toolkit.R

import java.io.File

/**
 * The Saved tab: the images and videos saved into <filesDir>/<directory_name>, newest first, in
 * the status grid; a tap opens one in its viewer with download hidden.
 */
class SavedFilesFragment : Fragment() {
    private lateinit var gridView: GridView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_status_files, container, false)
        root.findViewById<View>(R.id.loader).visibility = View.GONE
        root.findViewById<View>(R.id.my_template).visibility = View.GONE
        gridView = root.findViewById(R.id.gridView)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        reload()
    }

    /** Lists the saved folder again. */
    fun reload() {
        val directory = File(requireContext().filesDir, getString(R.string.directory_name))
        val files = directory.listFiles()?.sortedByDescending { it.lastModified() }.orEmpty()
        val entries = files.map { DocumentFile.fromFile(it) }
        gridView.adapter = StatusGridAdapter(requireContext(), entries)
        gridView.setOnItemClickListener { _, _, position, _ ->
            StatusItemClickListener.openViewer(this, entries[position].type, files[position].path, files[position].name, false)
        }
    }
}
