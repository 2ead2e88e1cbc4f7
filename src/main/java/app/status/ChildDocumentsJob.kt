/*
 * Finds the statuses folder inside a document tree the user has granted, then lists what is in it.
 * The tree URI comes from the "status_uri" preference. If that is not set, a string resource
 * chosen by API level is used instead. The walk is driven by two fragment fields: targetPackage
 * names the folder wanted next, and statusRoot holds the deepest folder matched so far. Because
 * this state lives on the fragment, a later run that starts with targetPackage already "found"
 * skips the walk and lists statusRoot directly.
 */
package app.status

import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import androidx.core.os.bundleOf
import androidx.documentfile.provider.DocumentFile
import app.status2.PrefsStore
import com.talrenix.toolkit.R

class ChildDocumentsJob(private val fragment: StatusFilesFragment) {
    /**
     * Returns the children of the statuses folder, or null when a pass over some listing matches
     * nothing.
     */
    fun run(): Array<DocumentFile>? {
        val defaultRootPath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            fragment.requireContext().getString(R.string.status_uri_11)
        } else {
            fragment.requireContext().getString(R.string.status_uri_10)
        }
        val rootPath = fragment.requireContext().let {
            Uri.parse(PrefsStore().getStringPref(it, "status_uri", defaultRootPath))
        }
        val rootDir = DocumentFile.fromTreeUri(
            fragment.requireContext(),
            DocumentsContract.buildDocumentUriUsingTree(rootPath, DocumentsContract.getTreeDocumentId(rootPath))
        )!!
        var next = rootDir
        // Step down through the nested folders until the statuses folder has been reached. A
        // listing that matches no level ends the search with nothing fetched.
        while (fragment.targetPackage != "found") {
            // Each pass lists the last matched folder, or the tree root before any match.
            val current = fragment.statusRoot ?: next
            val wanted = fragment.targetPackage
            for (file in current.listFiles()) {
                var lastSegment: String? = null
                val fullPath = file.uri.lastPathSegment
                if (fullPath != null) {
                    // Only the text after the final slash is compared, so a segment "x/y/WhatsApp"
                    // yields "WhatsApp", which equals the target "whatsapp" when case is ignored.
                    lastSegment = fullPath.split("/").last()
                }
                if (lastSegment == null) continue
                val possibleFiles = fragment.targetPackage
                // targetPackage is read again for each child, so once a child matches, its
                // remaining siblings are compared against the next level's name.
                if (lastSegment.equals(possibleFiles, ignoreCase = true)) {
                    when (fragment.targetPackage) {
                        "com.whatsapp" -> {
                            fragment.targetPackage = "whatsapp"
                        }
                        "whatsapp" -> {
                            fragment.targetPackage = "media"
                        }
                        "media" -> {
                            fragment.targetPackage = ".statuses"
                        }
                        ".statuses" -> {
                            fragment.targetPackage = "found"
                        }
                        else -> {
                        }
                    }
                    fragment.statusRoot = file
                }
            }
            // If no child matched in this pass, the target never advanced and the while condition
            // would stay true, so returning null ends the walk.
            if (fragment.targetPackage == wanted) return null
        }
        val finalFiles = fragment.statusRoot?.listFiles()
        // The call below is made only when the listing is non-empty.
        if (finalFiles!!.size > 0) {
            fragment.analytics.a(bundleOf("content_type" to "status_saver_files_loaded"))
        }
        return finalFiles
    }
}
