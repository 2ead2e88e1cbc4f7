package app.listeners

import app.chat.FragmentTabAdapter
import app.status.SavedFilesFragment
import app.status.StatusState

import com.google.android.material.tabs.TabLayout
import com.talrenix.toolkit.tools.StatusActivity

/** Reloads the Saved tab when it is selected after a save, then clears the saved flag. */
class TabSelectedListener(private val activity: StatusActivity) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        val adapter = activity.binding.viewPager.adapter as FragmentTabAdapter
        val fragment = adapter.fragments[tab.position]
        if (fragment is SavedFilesFragment && StatusState.imageSaved) {
            // A Saved tab whose view is not made yet lists the folder when it is made.
            if (fragment.view != null) fragment.reload()
            StatusState.imageSaved = false
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
