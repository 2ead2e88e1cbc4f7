/*
 * Shows the loaded status files on the main thread. The loader is hidden in every case. Only when
 * a listing was fetched does the grid get an adapter over the filtered list and a click listener
 * that shares both file cells.
 */
package app.status

import androidx.core.view.isVisible
import androidx.documentfile.provider.DocumentFile
import kotlin.jvm.internal.Ref
import app.chat.StatusGridAdapter

class StatusFilesDisplayJob(
    private val fragment: StatusFilesFragment,
    private val fetchedFiles: Ref.ObjectRef<Array<DocumentFile>?>,
    private val filteredFiles: Ref.ObjectRef<ArrayList<DocumentFile>?>
) {
    fun display() {
        fragment.binding.loader.isVisible = false

        fetchedFiles.element?.also {
            fragment.binding.gridView.adapter =
                StatusGridAdapter(fragment.binding.root.context, filteredFiles.element!!)
            fragment.binding.gridView.setOnItemClickListener(
                StatusItemClickListener(
                    fetchedFiles,
                    filteredFiles, fragment
                )
            )
        }
    }
}
