/*
 * Shows the first intro page and passes its button's clicks to the hosting activity. onAttach
 * takes the listener from the attached context. onCreateView inflates the layout, checks that the
 * button and image exist, and fills the lateinit binding. onViewCreated then reads that binding to
 * attach the click handler, so it depends on onCreateView having succeeded first.
 */
package app.screens

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment

import common.IntroLayoutOneBinding
import androidx.viewbinding.ViewBindings

import app.status2.ButtonClickListener

import com.talrenix.toolkit.R

class IntroOneFragment : Fragment() {
    lateinit var binding: IntroLayoutOneBinding

    companion object {
        const val PAGE_INDEX = 0
    }

    var listener: ButtonClickListener? = null

    override fun onAttach(activity: Context) {
        super.onAttach(activity)
        // A host that does not implement ButtonClickListener fails attachment with a
        // ClassCastException that carries the activity's local class name.
        listener = try {
            activity as ButtonClickListener
        } catch (e: Exception) {
            throw ClassCastException(
                (activity as Activity).localClassName
                        + " must implement OnButtonClickListener"
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.intro_layout_one, container, false)
        // Every required child must be present; otherwise the first missing one is reported.
        var missingId = R.id.btn_go
        val button = ViewBindings.findChildViewById(view, R.id.btn_go) as AppCompatButton?
        if (button != null) {
            missingId = R.id.imageView
            val imageView = ViewBindings.findChildViewById(view, R.id.imageView) as ImageView?
            if (imageView != null) {
                // The binding expects the layout root to be a LinearLayout; any other root makes
                // this cast throw.
                val layout = view as LinearLayout
                binding = IntroLayoutOneBinding(layout, button, imageView)
                return layout
            }
        }
        // getResourceName turns the id of the first missing child into its full resource name for
        // the error message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.btnGo.setOnClickListener {
            // If the listener is null, the click is dropped without any error.
            listener?.onButtonClicked(it)
        }
    }
}
