package app.screens

import android.widget.Toast

import app.chat.LanguageAdapter
import app.status2.PrefsStore
import app.status2.RecyclerItemListener

import com.talrenix.toolkit.R
import com.talrenix.toolkit.utils.WABoxApplication

import model.LanguageItem

class LanguageSelectionListener(
    private val languages: List<LanguageItem>,
    private val fragment: LanguageFragment,
    private val adapter: LanguageAdapter
) : RecyclerItemListener {

    /**
     * position indexes languages, so it must lie within the list or the get throws
     * IndexOutOfBoundsException.
     */
    override fun onItemClick(position: Int) {
        // The items are mutated in place, and the adapter shares this list, so the flags show
        // after the notify below.
        val selectedLanguage = languages[position]

        // Deselect all other languages and select the clicked one
        languages.forEachIndexed { index, language ->
            language.selected = index == position
        }

        // Save the selected language code to preferences
        PrefsStore().putStringPref(
            fragment.requireContext(),
            "languageCode",
            selectedLanguage.code
        )

        // Notify the adapter of the changes
        adapter.notifyDataSetChanged()

        // Update the app locale
        WABoxApplication.setUpLocale(fragment.requireContext())

        // Show a Toast message if applicable
        if (fragment.sourcePage != null && fragment.sourcePage == "settings") {
            // This applies only when the screen was opened from settings, where the go button is
            // hidden, so a restart notice is shown instead.
            Toast.makeText(
                fragment.context,
                fragment.getString(R.string.restart_app_to_update_language),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Long presses are ignored.
     */
    override fun onItemLongClick(position: Int) {}
}
