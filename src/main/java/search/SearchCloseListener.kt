package search

import android.view.View

import androidx.appcompat.widget.SearchView

import com.talrenix.toolkit.tools.CountryCodeActivity

/** Shows the search bar again when the search view closes; the view then clears its query itself. */
class SearchCloseListener(private val activity: CountryCodeActivity) : SearchView.OnCloseListener {
    override fun onClose(): Boolean {
        activity.binding.searchLayout.visibility = View.VISIBLE
        return false
    }
}
