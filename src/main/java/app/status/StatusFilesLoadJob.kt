/*
 * Fetches the status listing off the main thread and fills the shared cells, then switches to the
 * main thread to display the result.
 */
package app.status

import androidx.documentfile.provider.DocumentFile
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import app.status2.MediaConstants

class StatusFilesLoadJob(
    private val fetchedFiles: Ref.ObjectRef<Array<DocumentFile>?>,
    private val fragment: StatusFilesFragment,
    private val allFiles: Ref.ObjectRef<ArrayList<DocumentFile>?>,
    private val filteredFiles: Ref.ObjectRef<ArrayList<DocumentFile>?>
) {
    suspend fun load(scope: CoroutineScope) {
        // The async child inherits the caller's dispatcher and is awaited straight away, so the
        // fetch runs on that background thread.
        val fetched = scope.async { ChildDocumentsJob(fragment).run() }
        fetchedFiles.element = fetched.await()
        fetchedFiles.element?.also {
            allFiles.element = it.toCollection(ArrayList())
            // Keeps only entries whose MIME type is not in documentMimeTypes, while allFiles keeps
            // every entry.
            filteredFiles.element = it.filterNot { entry ->
                entry.type in MediaConstants.documentMimeTypes
            } as ArrayList<DocumentFile>
        }
        // Display runs even when nothing was fetched, so the loader is hidden in that case too.
        withContext(Dispatchers.Main) {
            StatusFilesDisplayJob(fragment, fetchedFiles, filteredFiles).display()
        }
    }
}
