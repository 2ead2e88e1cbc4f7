/*
 * Shows the second intro page. onCreateView inflates the layout and checks that a button, an image
 * and two text views exist. It then wraps the LinearLayout root and the button in the binding.
 * onViewCreated reads that binding and gives the button a ClickDispatcher built with 1 and this
 * fragment. This fragment takes no listener from its host.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment

import androidx.viewbinding.ViewBindings

import databinding.IntroLayoutTwoBinding

import com.talrenix.toolkit.R

import toolkit.listeners.ClickDispatcher

class IntroTwoFragment : Fragment() {
    lateinit var binding: IntroLayoutTwoBinding
    companion object {
        const val PAGE_INDEX = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is lateinit, so this line throws if onCreateView did not assign it first.
        binding.btnGo.setOnClickListener(ClickDispatcher(1, this))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.intro_layout_two, container, false)
        // Every required child must be present; otherwise the first missing one is reported.
        var missingId = R.id.btn_go
        val button = ViewBindings.findChildViewById(view, R.id.btn_go) as AppCompatButton?
        if (button != null) {
            missingId = R.id.imageView
            // The image and both text views are only checked for presence; only the button goes
            // into the binding.
            if ((ViewBindings.findChildViewById(view, R.id.imageView) as ImageView?) != null) {
                missingId = R.id.tv_one
                if ((ViewBindings.findChildViewById(view, R.id.tv_one) as TextView?) != null) {
                    missingId = R.id.tv_two
                    if ((ViewBindings.findChildViewById(view, R.id.tv_two) as TextView?) != null) {
                        // The root must be a LinearLayout, or the cast throws before the binding
                        // is built.
                        val layout = view as LinearLayout
                        binding = IntroLayoutTwoBinding(layout, button)
                        return layout
                    }
                }
            }
        }
        // The message names the first child found missing, in the order btn_go, imageView, tv_one,
        // tv_two.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
