package com.talrenix.toolkit

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import app.screens.IntroOneFragment
import app.screens.IntroTwoFragment
import app.screens.LanguageFragment
import app.status2.AdManager
import app.status2.ButtonClickListener
import app.status2.PrefsStore

import review.InAppReviewManager

import toolkit.listeners.MenuItemClickListener
import toolkit.listeners.ReviewFlowListener

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The launcher: on the first run it shows the intro pages (language, intro one, intro two), then
 * the menu of tools, and at most once a day it asks for an in-app review.
 */
class MainActivity : AppCompatActivity(), ButtonClickListener {
    private val prefsStore = PrefsStore()
    @JvmField
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    private val adManager by lazy { AdManager(this) }

    fun getPrefsStore(): PrefsStore = prefsStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        findViewById<TextView>(R.id.toolbar_text).setText(R.string.app_name)
        val menu = findViewById<ListView>(R.id.lv_menu)
        menu.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, resources.getStringArray(R.array.menu_items))
        menu.onItemClickListener = MenuItemClickListener(this)
        if (prefsStore.getStringPref(this, "intro", "0") != "1") {
            if (savedInstanceState == null) showIntroPage(LanguageFragment())
        } else {
            requestReview()
        }
    }

    /** The language page leads to intro one, intro one to intro two. */
    override fun onButtonClicked(view: View) {
        val current = supportFragmentManager.findFragmentById(R.id.fl_container)
        showIntroPage(if (current is LanguageFragment) IntroOneFragment() else IntroTwoFragment())
    }

    private fun showIntroPage(page: Fragment) {
        findViewById<View>(R.id.fl_container).visibility = View.VISIBLE
        supportFragmentManager.beginTransaction().replace(R.id.fl_container, page).commit()
    }

    /** Asks for a review unless one was asked for today; afterwards the interstitial shows. */
    private fun requestReview() {
        val today = simpleDateFormat.format(Calendar.getInstance().time)
        if (prefsStore.getPreferences(this).getString(prefsStore.lastRatingDateKey, null) == today) return
        val manager = InAppReviewManager()
        manager.requestReviewFlow().addOnCompleteListener(ReviewFlowListener(this, this, manager) { adManager.showInterstitial() })
    }
}
