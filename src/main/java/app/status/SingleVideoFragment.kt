/*
 * Plays one video in a VideoView with standard playback controls, pinch zoom, a share button and
 * an optional download button. onCreateView inflates the layout and builds the binding.
 * onViewCreated then reads the video URI, file name and download flag from the fragment arguments,
 * starts playback and wires the listeners, so the binding must exist before it runs. videoView and
 * scaleDetector are assigned there and stay on the fragment as properties.
 */
package app.status

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.listeners.DownloadClickListener
import app.status2.MediaConstants
import app.video.SingleVideoBinding
import com.talrenix.toolkit.R
import java.io.File

class SingleVideoFragment : Fragment() {
    lateinit var binding: SingleVideoBinding
    private var mediaController: MediaController? = null
    var videoUri: Uri? = null

    var videoName: String? = null
    lateinit var videoView: View
    lateinit var scaleDetector: ScaleGestureDetector
    private var showDownload = false


    /**
     * Keeps a running zoom factor for videoView across gestures. Each event multiplies it by the
     * detector's factor and clamps it to 0.1–10, so starting from 8, a factor of 1.5 gives 12,
     * which is stored as 10.
     */
    inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        private var scale = 1f

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            scale *= detector.scaleFactor
            scale = maxOf(0.1f, minOf(scale, 10.0f))
            videoView.scaleX = scale
            videoView.scaleY = scale
            return true
        }
    }

    @SuppressLint("NewApi", "ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = arguments
        videoUri = Uri.parse(args?.getString(MediaConstants.statusVideoDir))
        // If the arguments or the key are missing, calling toString on null gives the text "null"
        // rather than a null name.
        videoName = args?.get(MediaConstants.statusFileNameKey).toString()
        // Throws when the fragment has no arguments.
        showDownload = args?.getBoolean(MediaConstants.statusDownloadKey, false)!!

        // The controller is created once per fragment instance and reused if the view is created
        // again.
        if (mediaController == null) {
            mediaController = MediaController(binding.videoView.context).also {
                it.setAnchorView(binding.videoView)
            }
        }

        binding.videoView.setMediaController(mediaController)
        binding.videoView.setVideoURI(videoUri)
        binding.videoView.setTransitionName("img")
        // Releases any postponed enter transition once the video view carries the transition name
        // "img".
        startPostponedEnterTransition()
        binding.videoView.start()
        videoView = binding.videoView
        binding.clDownload.isVisible = showDownload

        // videoUri is swapped for a FileProvider content URI only after setVideoURI has run, so
        // playback keeps the original URI and only code that reads videoUri afterwards sees the
        // content URI.
        if (!showDownload) {
            val file = File(videoUri?.path)
            videoUri = FileProvider.getUriForFile(
                binding.root.context,
                "com.talrenix.toolkit",
                file
            )
        }

        binding.clShare.setOnClickListener(ShareClickListener(this))

        binding.clDownload.setOnClickListener(DownloadClickListener(1, this))
        // This must come after videoView is assigned, since ScaleListener scales that view.
        scaleDetector = ScaleGestureDetector(requireContext(), ScaleListener())

        videoView.setOnTouchListener(VideoTouchListener(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment

        val root = inflater.inflate(R.layout.fragment_single_video, container, false)
        // Each required child is looked up by ID, and a missing one fails at once with its
        // resource name. clTool is checked but not kept in the binding.
        val clDownload: ConstraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.clDownload)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.clDownload))
        val clShare: ConstraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.clShare)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.clShare))
        ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.clTool)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.clTool))
        val videoView: VideoView = ViewBindings.findChildViewById<VideoView>(root, R.id.videoView)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.videoView))
        binding = SingleVideoBinding(
            root as ConstraintLayout,
            clDownload,
            clShare,
            videoView
        )
        return binding.root
    }

    companion object {
        const val DEFAULT_MODE: Int = 0
    }
}
