package com.talrenix.toolkit.tools

import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2

import app.chat.FragmentTabAdapter
import app.listeners.BackPressClickListener
import app.listeners.RewardNotReadyClickListener
import app.screens.WatchedAndroidFragment
import app.screens.WatchedIosFragment
import app.status2.AdManager
import app.tabs.TabTitleStrategy

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.talrenix.toolkit.R

import java.util.function.Supplier

/**
 * "Am I being watched": Android and iOS tabs, and a reward button that has no rewarded ad to show.
 */
class AmIBeingWatchedActivity : AppCompatActivity() {
    /**
     * The lazy delegate builds the AdManager on first access, after the activity exists, rather
     * than during field initialization.
     */
    private val adManager by lazy { AdManager(this) }
    /**
     * Exposes the lazy manager to callers that take a java.util.function.Supplier. Calling get()
     * creates the manager if it does not exist yet.
     */
    @JvmField
    val adManagerProvider = Supplier { adManager }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_am_i_being_watched)
        findViewById<TextView>(R.id.toolbar_text).setText(R.string.am_i_being_watched)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24)
        toolbar.setNavigationOnClickListener(BackPressClickListener(this))
        // Add order fixes the positions: Android is 0 and iOS is 1. TabTitleStrategy reads titles
        // by those same positions.
        val tabAdapter = FragmentTabAdapter(this)
        tabAdapter.addFragment(WatchedAndroidFragment(), getString(R.string.tab_android))
        tabAdapter.addFragment(WatchedIosFragment(), getString(R.string.tab_ios))
        val viewPager = findViewById<ViewPager2>(R.id.view_pager)
        viewPager.adapter = tabAdapter
        // The adapter is set on the pager first, because TabLayoutMediator needs the pager to have
        // an adapter when attach() runs.
        TabLayoutMediator(findViewById<TabLayout>(R.id.tab_layout), viewPager, TabTitleStrategy(tabAdapter)).attach()
        findViewById<android.view.View>(R.id.btn_reward).setOnClickListener(RewardNotReadyClickListener(this))
    }
}
