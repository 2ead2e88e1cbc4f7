/*
 * Shows the settings screen, where one row opens the premium upgrade screen and the other puts the
 * language fragment into a container on the same screen. The toolbar title also serves as page
 * state. It holds the settings string on the root page and the language string while the fragment
 * is shown. Back handling compares that title to decide whether to finish the activity or pop the
 * fragment.
 */
package com.talrenix.toolkit

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.commit
import app.screens.LanguageFragment
import app.status2.ButtonClickListener
import com.talrenix.toolkit.utils.WABoxApplication
import androidx.viewbinding.ViewBindings
import databinding.ActivitySettingsBinding
import androidx.appcompat.app.AppCompatActivity

class SettingsActivity: AppCompatActivity(), View.OnClickListener, ButtonClickListener {

    private lateinit var binding: ActivitySettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the layout is inflated and before any toolbar text is set.
        WABoxApplication.setUpLocale(baseContext)
        val view = layoutInflater.inflate(R.layout.activity_settings, null, false)
        // Looks up the required child views; the ID of the first missing one is reported
        var id = R.id.cl_language
        // While each lookup runs, id holds that view's ID. A null result makes the block return
        // null, and the elvis below then throws with that ID's resource name. Views that are found
        // but not kept are only checked for presence.
        binding = run bind@{
            val clLanguage = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_language) ?: return@bind null
            id = R.id.cl_upgrade
            val clUpgrade = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_upgrade) ?: return@bind null
            id = R.id.iv_language
            ViewBindings.findChildViewById<ImageView>(view, R.id.iv_language) ?: return@bind null
            id = R.id.iv_upgrade
            ViewBindings.findChildViewById<ImageView>(view, R.id.iv_upgrade) ?: return@bind null
            id = R.id.rl_container
            ViewBindings.findChildViewById<RelativeLayout>(view, R.id.rl_container) ?: return@bind null
            id = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar) ?: return@bind null
            id = R.id.toolbar_text
            val toolbarText = ViewBindings.findChildViewById<TextView>(view, R.id.toolbar_text) ?: return@bind null
            id = R.id.tv_language
            ViewBindings.findChildViewById<TextView>(view, R.id.tv_language) ?: return@bind null
            id = R.id.tv_upgrade
            ViewBindings.findChildViewById<TextView>(view, R.id.tv_upgrade) ?: return@bind null
            id = R.id.vw_language
            val vwLanguage = ViewBindings.findChildViewById<View>(view, R.id.vw_language) ?: return@bind null
            id = R.id.vw_upgrade
            val vwUpgrade = ViewBindings.findChildViewById<View>(view, R.id.vw_upgrade) ?: return@bind null
            // The inflated root must itself be a ConstraintLayout, or this cast throws.
            ActivitySettingsBinding(
                view as ConstraintLayout,
                clLanguage,
                clUpgrade,
                toolbar,
                toolbarText,
                vwLanguage,
                vwUpgrade
            )
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        setContentView(binding.root)
        // Both rows share this activity as listener, and onClick tells them apart by view ID.
        binding.clUpgrade.setOnClickListener(this)
        binding.clLanguage.setOnClickListener(this)

        //Tool-bar settings
        binding.toolbarText.text = resources.getText(R.string.settings)
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24)
        // The arrow goes through handleBack rather than onBackPressed, so the override below is
        // not run for it.
        binding.toolbar.setNavigationOnClickListener {
        handleBack()
        }
    }

    override fun onButtonClicked(type: View) {
    }

    /**
     * With the settings title, the activity finishes. With the language title, the title is
     * restored and the back stack is popped through the superclass. Any other title makes this do
     * nothing.
     */
    private fun handleBack() {
        if (binding.toolbarText.text == getText(R.string.settings)) {
            finish()
        } else if (binding.toolbarText.text == getText(R.string.language)) {
            binding.toolbarText.text = getText(R.string.settings)
            super.onBackPressed()
        }
    }

    /**
     * The superclass pops the fragment, or finishes when the back stack is empty. The title is
     * then reset so it matches the root page again.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        binding.toolbarText.setText(R.string.settings)
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches neither branch.
        when(v?.id) {
            binding.clUpgrade.id -> {
                val intent = Intent(this, UpgradeToPremiumActiviy::class.java)
                startActivity(intent)
            }
            binding.clLanguage.id -> {
                // The title is changed before the commit, so handleBack already sees the language
                // state.
                binding.toolbarText.text = getString(R.string.language)
                val bundle = Bundle()
                val languageFragment = LanguageFragment()
                bundle.putString("sourcePage", "settings")
                languageFragment.arguments = bundle
                supportFragmentManager.commit {
                    replace(R.id.rl_container, languageFragment)
                    // The back-stack entry lets a back press remove the fragment and show the
                    // settings rows again. The name "test" is not looked up in this class.
                    addToBackStack("test")
                }
            }
        }
    }


}
