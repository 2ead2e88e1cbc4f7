/*
 * Shows either a tabbed list of status files or setup instructions, depending on whether a
 * "status_uri" preference is stored. onCreate builds the binding by hand from required child
 * views, sets up the toolbar and reads the "pro_pack" preference into proPack. Only then does it
 * call updateStatusViews, which needs both the binding and proPack to be set. With a stored URI, a
 * ViewPager2 holding a status fragment and a saved fragment is linked to the TabLayout, and on
 * Android 13 and later notification permission may be requested. Without a stored URI,
 * version-specific instructions and an open-folder button are shown instead. The two result
 * launchers are registered as field initializers, which the activity result API requires before
 * the activity starts, and they pass results to listeners that receive this activity.
 */
package com.talrenix.toolkit.tools

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import app.databinding.ActivityStatusBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import com.talrenix.toolkit.R
import com.talrenix.toolkit.utils.WABoxApplication
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.viewbinding.ViewBindings as ViewLookup
import androidx.appcompat.app.AppCompatActivity
import app.listeners.FinishActivityClickListener
import app.listeners.OpenFolderClickListener
import app.listeners.PermissionResultListener
import app.listeners.TabSelectedListener
import app.listeners.UpgradePremiumClickListener
import app.status.SavedFilesFragment
import app.status.StatusFilesFragment
import app.status2.PrefsStore
import app.chat.FragmentTabAdapter
import app.tabs.TabTitleStrategy
import app.results.DirectoryPickerListener

class StatusActivity : AppCompatActivity() {

  /** View Binding for the main layout of this activity */
  lateinit var binding: ActivityStatusBinding
  /**
   * "1" hides the go-pro card; any other value, including the default "0", shows it.
   */
  var proPack: String? = null
   /**
    * Created on first access, when the activity already has a context.
    */
   val analytics by lazy{ FirebaseAnalytics.getInstance(this) }
    /**
     * Receives the outcome of the notification permission request launched from updateStatusViews.
     */
    val permissionLauncher =
        registerForActivityResult(RequestPermission(), PermissionResultListener(this))

    /**
     * Results of the started activity go to DirectoryPickerListener, which is given this activity.
     */
    var directoryPickerLauncher =
        registerForActivityResult(StartActivityForResult(), DirectoryPickerListener(this))

  companion object {
    const val DEFAULT_CODE = 0
  }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WABoxApplication.setUpLocale(baseContext)

        // Setup view binding and set the content view
        val view = layoutInflater.inflate(R.layout.activity_status, null, false)
        // Looks up a required child view and fails with its resource name when it is missing
        fun requireChild(id: Int): View = ViewLookup.findChildViewById(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val btnOpen = requireChild(R.id.btn_open) as Button
        // Views that are checked here but not kept: a missing one still throws with its resource
        // name.
        requireChild(R.id.first_text) as LinearLayout
        val goPro = requireChild(R.id.go_pro) as CardView
        val imgStatusDirectory = requireChild(R.id.img_status_directory) as ImageView
        val instructionLayout = requireChild(R.id.instruction_layout) as ConstraintLayout
        requireChild(R.id.root_layout) as ConstraintLayout
        requireChild(R.id.second_text) as LinearLayout
        val tabLayout = requireChild(R.id.tab_layout) as TabLayout
        requireChild(R.id.third_text) as LinearLayout
        val toolbar = requireChild(R.id.toolbar) as Toolbar
        val toolbarText = requireChild(R.id.toolbar_text) as TextView
        val tvDirectory = requireChild(R.id.tv_directory) as TextView
        requireChild(R.id.tv_intro_title) as TextView
        requireChild(R.id.tv_sample) as TextView
        val viewPager = requireChild(R.id.viewPager) as ViewPager2
        // The argument order must match the binding constructor; the root is cast to
        // ConstraintLayout.
        binding = ActivityStatusBinding(view as ConstraintLayout, btnOpen, goPro, imgStatusDirectory,
            instructionLayout, tabLayout, toolbar, toolbarText, tvDirectory, viewPager)
        setContentView(binding.root)
        binding.toolbarText.setText(R.string.status)
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24)
        binding.toolbar.setNavigationOnClickListener(FinishActivityClickListener(this))
        // Falls back to "0" when the preference was never written.
        proPack = PrefsStore().getStringPref(binding.root.context, "pro_pack", "0")
        updateStatusViews()
    }

  /**
   * Updates the views on the activity.
   */
  fun updateStatusViews() {
    // The card stays visible unless the premium flag equals "1".
    binding.goPro.visibility = if (proPack == "1") View.GONE else View.VISIBLE

    // A null value means no folder has been chosen yet and selects the instruction branch below.
    val sharedUri = PrefsStore().getPreferences(this).getString("status_uri", null)
    if (sharedUri != null) {
      // Show the tab layout and view pager
      binding.tabLayout.visibility = View.VISIBLE
      binding.viewPager.visibility = View.VISIBLE
      // Hide the instruction layout
      binding.instructionLayout.visibility = View.GONE

      try {
        // On API 33 and later, the request is launched only when the permission is not granted and
        // the system reports that no rationale should be shown. When a rationale is due, nothing
        // is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
          if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
          }
        }



        // The upgrade click listener is attached only in this branch.
        binding.goPro.setOnClickListener(UpgradePremiumClickListener(this))

        // The order of addFragment sets the tab positions: 0 is status and 1 is saved, so
        // currentItem 0 opens the status tab.
        val tabAdapter = FragmentTabAdapter(this)
        tabAdapter.addFragment(StatusFilesFragment(), resources.getString(R.string.status))
        tabAdapter.addFragment(SavedFilesFragment(), resources.getString(R.string.saved))
        binding.viewPager.adapter = tabAdapter
        binding.viewPager.currentItem = 0
        // Tab titles come from TabTitleStrategy, built on the same adapter that holds the
        // fragments.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, TabTitleStrategy(tabAdapter)).attach()
        // Unselected tabs use lightGrey3 and the selected tab uses dark_green_color1, matching the
        // indicator.
        binding.tabLayout.setTabTextColors(
                ContextCompat.getColor(this, R.color.lightGrey3),
                ContextCompat.getColor(this, R.color.dark_green_color1))
        binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.dark_green_color1))
          binding.tabLayout.addOnTabSelectedListener(TabSelectedListener(this))
      } catch (e: Exception) {
        // Any exception in this block is printed, and the remaining setup steps after the failing
        // one are skipped.
        e.printStackTrace()
      }
    } else {
      // Hide the tab layout and view pager
      binding.tabLayout.visibility = View.GONE
      binding.viewPager.visibility = View.GONE
      // Show the instruction layout
      binding.instructionLayout.visibility = View.VISIBLE
      // On API 29 and later the "_11" text and a directory image are shown. Below that, only the
      // "_10" text is set and the image keeps whatever the layout provides.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        binding.tvDirectory.text = resources.getString(R.string.status_uri_tree_11)
        binding.imgStatusDirectory.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.android_11_status_directory))
      } else {
        binding.tvDirectory.text = resources.getString(R.string.status_uri_tree_10)
      }
      binding.btnOpen.setOnClickListener(OpenFolderClickListener(this))
    }
  }

  override fun onPause() {
    super.onPause()

  }
}
