package app.status

/** Shared status-saver state: set when an image or video is saved, cleared when the Saved tab reloads. */
object StatusState {
    @JvmField
    var imageSaved = false
}
