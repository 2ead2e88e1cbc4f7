/*
 * Lets the user pick the app language from a fixed list shown in a RecyclerView. onAttach takes a
 * ButtonClickListener from the host activity. onCreateView checks the layout's children and builds
 * the binding. onViewCreated reads the sourcePage argument, marks the stored language code as
 * selected, and connects item taps to LanguageSelectionListener and the button to
 * SaveClickListener. The list and adapter built here are shared with LanguageSelectionListener,
 * which saves the chosen code on each tap. When the fragment is opened from settings, the button
 * is hidden.
 */
package app.screens

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.chat.LanguageAdapter
import app.status2.ButtonClickListener
import app.status2.PrefsStore
import app.status2.RecyclerItemTouchListener

import androidx.viewbinding.ViewBindings

import databinding.FragmentChooseLanguageBinding

import com.talrenix.toolkit.R

import model.LanguageItem

class LanguageFragment : Fragment() {
    private lateinit var binding: FragmentChooseLanguageBinding
    @JvmField var mOnButtonClickListener: ButtonClickListener? = null
    /**
     * Read by LanguageSelectionListener to decide whether to show the restart toast after a
     * selection.
     */
    var sourcePage: String? = null

    companion object {
        const val PAGE_INDEX = 0
    }

    /**
     * Returns the lateinit binding, which throws if it is called before onCreateView has assigned
     * it.
     */
    fun getBinding(): FragmentChooseLanguageBinding {
        return binding
    }

    override fun onAttach(activity: Context) {
        super.onAttach(activity)
        // Fails attachment with a ClassCastException naming the activity when the host does not
        // implement ButtonClickListener.
        mOnButtonClickListener = try {
            activity as ButtonClickListener
        } catch (e: Exception) {
            throw ClassCastException(
                (activity as Activity).localClassName
                        + " must implement OnButtonClickListener"
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // toString on a null result gives the text "null". sourcePage is therefore never null
        // after this line, and a missing argument just fails the "settings" comparison.
        sourcePage = arguments?.getString("sourcePage").toString()
        // English starts out selected, so it stays the choice when no language code is stored.
        val languages = listOf(
            LanguageItem(
                "English", R.drawable.ic_english, "en", true
            ),
            LanguageItem(
                "German", R.drawable.ic_germany, "de", false
            ),
            LanguageItem(
                "French", R.drawable.ic_france, "fr", false
            ),
            LanguageItem(
                "Indonesian",
                R.drawable.ic_indonesia,
                "in",
                false
            ),
            LanguageItem(
                "Italian", R.drawable.ic_italy,
                "it", false
            ),
            LanguageItem(
                "Japan", R.drawable.ic_japan,
                "ja", false
            ),
            LanguageItem("Thai", R.drawable.ic_thailand, "th", false),
            LanguageItem(
                "Turkish",
                R.drawable.ic_turkish, "tr", false
            ),
            LanguageItem(
                "Portuguese", R.drawable.ic_portuguese,
                "pt", false
            ),
            LanguageItem("Spanish", R.drawable.ic_spanish, "es", false)
        )
        // The !! throws if the fragment has no activity. A missing or empty stored code skips the
        // loop below and leaves the defaults unchanged.
        val lang = PrefsStore().getPreferences(activity?.baseContext!!).getString("languageCode", "")
        if (lang != null && lang.isNotEmpty()) {
            // Each item's flag becomes whether its code matches the stored one. A stored "fr"
            // selects French and clears English; an unknown code leaves no item selected.
            languages.forEachIndexed { index, item ->
                item.selected = lang == item.code
            }
        }
        // The adapter holds the same list objects that LanguageSelectionListener later flips, so
        // its notifyDataSetChanged call redraws the new selection.
        val adapterLanguage = LanguageAdapter(languages)

        val layoutLanguage = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.rvLanguage.layoutManager = layoutLanguage
        binding.rvLanguage.itemAnimator = DefaultItemAnimator()
        binding.rvLanguage.adapter = adapterLanguage
        // Item taps go through RecyclerItemTouchListener to LanguageSelectionListener, which saves
        // the code, updates the flags and the adapter, and sets up the locale again.
        binding.rvLanguage.addOnItemTouchListener(
            RecyclerItemTouchListener(
                context,
                binding.rvLanguage,
                LanguageSelectionListener(languages, this, adapterLanguage)
            )
        )
        binding.btnGo.setOnClickListener(SaveClickListener(0, this))
        // From settings, each tap already saves the choice through LanguageSelectionListener, so
        // the button is hidden.
        if (sourcePage != null && sourcePage == "settings") {
            binding.btnGo.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.fragment_choose_language, container, false)
        // Every required child must be present; otherwise the first missing one is reported.
        var missingId = R.id.btn_go
        val button = ViewBindings.findChildViewById(view, R.id.btn_go) as AppCompatButton?
        if (button != null) {
            missingId = R.id.img
            if ((ViewBindings.findChildViewById(view, R.id.img) as ImageView?) != null) {
                missingId = R.id.rv_language
                val recyclerView = ViewBindings.findChildViewById(view, R.id.rv_language) as RecyclerView?
                if (recyclerView != null) {
                    missingId = R.id.tv_subtitle
                    if ((ViewBindings.findChildViewById(view, R.id.tv_subtitle) as TextView?) != null) {
                        missingId = R.id.tv_title
                        if ((ViewBindings.findChildViewById(view, R.id.tv_title) as TextView?) != null) {
                            // Only the button and the recycler view are kept. The image and the
                            // two text views are just checked for presence, and the root must be a
                            // ConstraintLayout.
                            binding = FragmentChooseLanguageBinding(view as ConstraintLayout, button, recyclerView)
                            return getBinding().root
                        }
                    }
                }
            }
        }
        // The first missing child is reported in the order btn_go, img, rv_language, tv_subtitle,
        // tv_title.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
