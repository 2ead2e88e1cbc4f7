/*
 * Plays one local video file whose path comes in the "val" intent extra, with a MediaController
 * anchored to the player. onCreate builds the view binding by hand from the inflated layout, then
 * postpones the enter transition until the player has its video URI and transition name. A "reel"
 * extra swaps the floating button's icon for a share icon. The button's click is handed to
 * SaveVideoClickListener together with the reel flag and the same path.
 */
package com.talrenix.toolkit.tools

import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.MediaController
import android.widget.RelativeLayout
import android.widget.VideoView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.talrenix.toolkit.R
import app.views.ActivitySingleVideoBinding
import androidx.viewbinding.ViewBindings
import androidx.appcompat.app.AppCompatActivity
import app.listeners.SaveVideoClickListener
import java.io.File
import java.io.FileInputStream

class SingleReelsVideo : AppCompatActivity() {
    /**
     * Created in onCreate only while null, so one controller is anchored to the player and reused.
     */
    var mediaController: MediaController?=null
    private val saveVideoResultData = ArrayList<String>()

    lateinit var binding: ActivitySingleVideoBinding
    /**
     * Built from the same path that is passed to the player.
     */
    lateinit var videoUri: Uri

    companion object{
        const val REQUEST_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_single_video, null, false)
        // Looks up a required child view and fails with its resource name when it is missing
        fun requireChild(id: Int): View = ViewBindings.findChildViewById(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val fab = requireChild(R.id.fab) as FloatingActionButton
        val player = requireChild(R.id.player) as VideoView
        // The root RelativeLayout fills both the binding's root argument and its layout argument,
        // so both refer to one view.
        val layout = view as RelativeLayout
        binding = ActivitySingleVideoBinding(layout, fab, player, layout)
        setContentView(binding.root)
        // The shared-element transition named "img" waits until the player below has its URI and
        // transition name, and is released right after.
        postponeEnterTransition()
        // The path must not be null: the !! on the next use throws and ends onCreate before
        // playback starts.
        val path = intent.getStringExtra("val")
        val reel = intent.getBooleanExtra("reel",false)
        if(reel)
        {
            // Only in reel mode; otherwise the icon set in the layout stays.
            binding.fab.setImageDrawable(resources.getDrawable(R.drawable.ic_share_24))
        }

        if (mediaController==null) {
            mediaController = MediaController(this)
            // Anchoring to the player places the playback controls over the video view.
            mediaController!!.setAnchorView(binding.player)

        }
        binding.player.setMediaController(mediaController)
        binding.player.setVideoURI(Uri.fromFile(File(path!!)))
        binding.player.transitionName = "img"
        startPostponedEnterTransition()
        binding.player.start()


        videoUri = Uri.fromFile(File(path))
        try
        {
            val bitmap = MediaStore.Images.Media.getBitmap(contentResolver,videoUri)
            println(bitmap)

        }
        catch (e:java.io.IOException)
        {
            e.printStackTrace()
        }

        try {
            FileInputStream(path).use { fi ->
                println(path)
                println(fi)
                val bufl = ByteArray(8192)
                val read = fi.read(bufl)
                println(read)
            }
        } catch (e: java.io.FileNotFoundException) {
            e.printStackTrace()
        } catch (e: java.io.IOException) {
            e.printStackTrace()
        }

        // The fab is looked up again by id. The reel flag and the path, already known to be
        // non-null, go to the click handler.
        findViewById<FloatingActionButton>(R.id.fab).setOnClickListener(SaveVideoClickListener(reel,this,path))

    }
}
