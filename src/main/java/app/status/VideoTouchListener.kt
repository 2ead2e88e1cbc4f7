package app.status

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Hands the touches on the video to the fragment's pinch-zoom detector. */
class VideoTouchListener(private val fragment: SingleVideoFragment) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        fragment.scaleDetector.onTouchEvent(event)
        return true
    }
}
