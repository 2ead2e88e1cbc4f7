package app.status

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import app.layout.StatusImageBinding
import app.screens.SaveClickListener
import app.status2.MediaConstants

import toolkit.listeners.ClickDispatcher

import java.io.File

/**
 * Shows one status image with save and share. Its arguments are the MediaConstants keys: the image
 * URI (a file path when download is hidden), its name and whether download shows.
 */
class StatusImageFragment : Fragment() {
    lateinit var binding: StatusImageBinding
    lateinit var imageUri: Uri
    lateinit var imageName: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = StatusImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        imageUri = Uri.parse(args.getString(MediaConstants.statusImageDir))
        imageName = args.get(MediaConstants.statusFileNameKey).toString()
        val showDownload = args.getBoolean(MediaConstants.statusDownloadKey, false)
        if (!showDownload) {
            // A saved copy is a plain file: the provider's URI lets other apps read it.
            imageUri = FileProvider.getUriForFile(requireContext(), "com.talrenix.toolkit", File(imageUri.path!!))
        }
        binding.ivImage.setImageURI(imageUri)
        binding.btnSave.isVisible = showDownload
        binding.btnSave.setOnClickListener(SaveClickListener(1, this))
        binding.btnShare.setOnClickListener(ClickDispatcher(2, this))
    }
}
