/*
 * Shows a fixed layout with no behaviour attached. onCreateView inflates it and confirms that two
 * images, two LinearLayout containers and a title text view exist. It then returns the
 * ConstraintLayout root without keeping a binding, and onViewCreated does nothing. The analytics
 * instance is created only on first read, and this class never reads it.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.google.android.material.imageview.ShapeableImageView
import com.google.firebase.analytics.FirebaseAnalytics

import com.talrenix.toolkit.R

import androidx.viewbinding.ViewBindings

public class WatchedAndroidFragment : Fragment() {

    /**
     * Lazy, so requireActivity runs on first read rather than when the fragment is constructed; a
     * read while the fragment is detached throws.
     */
    private val firebaseAnalytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.fragment_android_watched, container, false)
        // Every required child must be present; otherwise the first missing one is reported.
        var missingId = R.id.first_image
        // Each check narrows missingId, so the exception names exactly the first child that the
        // inflated view lacks.
        if ((ViewBindings.findChildViewById(view, R.id.first_image) as ShapeableImageView?) != null) {
            missingId = R.id.first_text
            // first_text and second_text are expected to be LinearLayout containers, not text
            // views; a different view type fails the cast.
            if ((ViewBindings.findChildViewById(view, R.id.first_text) as LinearLayout?) != null) {
                missingId = R.id.second_image
                if ((ViewBindings.findChildViewById(view, R.id.second_image) as ShapeableImageView?) != null) {
                    missingId = R.id.second_text
                    if ((ViewBindings.findChildViewById(view, R.id.second_text) as LinearLayout?) != null) {
                        missingId = R.id.title_text
                        if ((ViewBindings.findChildViewById(view, R.id.title_text) as TextView?) != null) {
                            // The children are looked up only to verify them. The root must be a
                            // ConstraintLayout or this cast throws.
                            return view as ConstraintLayout
                        }
                    }
                }
            }
        }
        // getResourceName turns the missing id into its full resource name for the error message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {}
}
