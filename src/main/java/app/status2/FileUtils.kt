/*
 * Copies a content URI's data into a file in a chosen directory. copyUriToFile uses
 * isVirtualDocument to detect virtual documents and opens them through openTypedStream, with a
 * MIME type guessed from sourceUrl's extension. It opens all other sources through
 * openInputStream. It then makes sure the target directory exists, calling ensureDirectory when a
 * plain file occupies that path, and streams the bytes across. Exceptions are caught and reported
 * as false.
 */
package app.status2

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import android.webkit.MimeTypeMap

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream

/**
 * Helpers for copying content URIs into local files.
 */
object FileUtils {
    /**
     * Opens the first stream type the provider offers for [mimeTypeFilter].
     * Throws [FileNotFoundException] when no matching type is offered.
     */
    @Throws(FileNotFoundException::class)
    fun openTypedStream(context: Context, uri: Uri, mimeTypeFilter: String): FileInputStream? {
        val resolver = context.contentResolver
        val streamTypes = resolver.getStreamTypes(uri, mimeTypeFilter)
        if (streamTypes == null || streamTypes.isEmpty()) {
            throw FileNotFoundException()
        }

        // Only the first offered type is opened, and a null descriptor yields a null stream.
        val typeAFD = resolver.openTypedAssetFileDescriptor(uri, streamTypes[0], null)
        return typeAFD?.createInputStream()
    }

    /**
     * Returns whether the given [Uri] is a virtual document.
     */
    fun isVirtualDocument(context: Context, uri: Uri): Boolean {
        if (!DocumentsContract.isDocumentUri(context, uri)) {
            return false
        }

        val cursor = context.contentResolver.query(
            uri, arrayOf(DocumentsContract.Document.COLUMN_FLAGS), null, null, null
        )
        // A null or empty cursor counts as flags 0, so the URI is treated as not virtual.
        val flags = if (cursor != null && cursor.moveToFirst()) cursor.getInt(0) else 0
        cursor?.close()
        return (flags and DocumentsContract.Document.FLAG_VIRTUAL_DOCUMENT) != 0
    }

    /**
     * Returns true only when a directory was just created at the path; any existing entry is
     * deleted first.
     */
    fun ensureDirectory(mDirectory: String): Boolean {
        val fsFuncDir = File(mDirectory)
        if (!fsFuncDir.exists()) {
            // Directory doesn't exist create
            if (!fsFuncDir.mkdirs()) {
                return false
            }
        } else {
            // delete removes only a file or an empty directory, so a non-empty directory makes
            // this return false.
            if (!fsFuncDir.delete() || !File(mDirectory).mkdirs())
                return false
        }
        return true
    }


    /** Copies [source] over [destination], replacing what was there. */
    @JvmStatic
    fun copyFile(source: File, destination: File) {
        source.copyTo(destination, overwrite = true)
    }

    @JvmStatic
    fun copyUriToFile(
        context: Context,
        sourceUrl: String,
        source: Uri,
        dstDirectory: String,
        destFileName: String
    ): Boolean {
        var outputStream: BufferedOutputStream? = null
        var inputStream: InputStream? = null
        try {
            inputStream = if (isVirtualDocument(context, source)) {
                // Virtual documents are opened by the mime type guessed from the source name
                lateinit var type: String
                // For a source ending in photo.png this gives png and then image/png. An unknown
                // extension makes !! throw, and the copy then returns false.
                val extension = MimeTypeMap.getFileExtensionFromUrl(sourceUrl)
                if (extension != null) {
                    type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)!!
                }
                openTypedStream(context, source, type)
            } else {
                context.contentResolver.openInputStream(source)
            }

            // make sure the directory we plan to store the file in exists
            val directory = File(dstDirectory)
            val failed = if (!directory.exists()) {
                !directory.mkdirs()
            } else if (!directory.isDirectory) {
                // A plain file at the path is deleted and replaced by a directory.
                !ensureDirectory(dstDirectory)
            } else {
                false
            }
            if (failed)
                return false

            val fileName = dstDirectory + File.separator + destFileName
            // available() only sizes the buffer, and 0 falls back to 8192 bytes. The loop reads
            // until -1, so a low estimate still copies everything.
            val len = inputStream!!.available()
            val `in` = BufferedInputStream(inputStream)
            outputStream = BufferedOutputStream(FileOutputStream(fileName))
            val b = ByteArray(if (len > 0) len else 8192)
            var count = `in`.read(b)
            while (count != -1) {
                outputStream.write(b, 0, count)
                count = `in`.read(b)
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        } finally {
            // Each close has its own try, so a failing input close still lets the output be
            // flushed and closed.
            try {
                inputStream?.close()
            } catch (ignored: Exception) {
            }
            if (outputStream != null) {
                try {
                    outputStream.flush()
                    outputStream.close()
                } catch (ignored: Exception) {
                }
            }
        }
    }
}
