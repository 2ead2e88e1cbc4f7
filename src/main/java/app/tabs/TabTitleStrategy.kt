package app.tabs

import app.chat.FragmentTabAdapter

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Names each tab after the title its fragment was added with. */
class TabTitleStrategy(private val adapter: FragmentTabAdapter) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = adapter.titles[position]
    }
}
