/*
 * MIME type lists grouped as image, video and document types, plus status directory names and key
 * strings.
 */
package app.status2

object MediaConstants {
    val imageMimeTypes = listOf("image/jpg", "image/png", "image/jpeg")
    val videoMimeTypes = listOf("video/mp4")
    val documentMimeTypes = listOf("application/octet-stream")

    val statusImageDir = "status_image"
    val statusVideoDir = "status_video"
    val statusFileNameKey = "status_file_name"
    val statusDownloadKey = "status_download"
}
