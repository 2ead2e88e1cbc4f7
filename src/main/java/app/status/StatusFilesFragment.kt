/*
 * Hosts the grid of status files and starts loading them once its view exists. onCreateView builds
 * the binding. onViewCreated sets native ad visibility from the pro_pack preference and launches
 * StatusFilesLoadJob on a background dispatcher. That job fetches through ChildDocumentsJob and
 * hands off to StatusFilesDisplayJob on the main thread. Progress through the folder walk is kept
 * in targetPackage and statusRoot so that those jobs can read and advance it.
 */
package app.status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.GridView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import androidx.documentfile.provider.DocumentFile
import app.layout.StatusFilesBinding
import app.status2.AdManager
import app.status2.PrefsStore
import com.google.firebase.analytics.FirebaseAnalytics
import com.talrenix.toolkit.R
import com.talrenix.toolkit.nativetemplate.TemplateView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StatusFilesFragment : Fragment() {
    lateinit var binding: StatusFilesBinding
    /**
     * Resolved on first access, which needs the fragment to be attached to an activity.
     */
    val analytics by lazy { FirebaseAnalytics.getInstance(requireActivity()) }

    /**
     * Holds the first folder name to match. ChildDocumentsJob rewrites it level by level and
     * treats "found" as the end of the walk.
     */
    var targetPackage = "com.whatsapp"
    /**
     * Deepest folder matched so far; null until the first match.
     */
    var statusRoot: DocumentFile? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val prefsStore = PrefsStore()
        val packChecker =
            prefsStore.getStringPref(requireContext(), resources.getString(R.string.pro_pack), "0")
        // A stored "0" shows the template and loads a native ad, and "1" hides it. Any other value
        // leaves the template as it was inflated.
        if (packChecker == "0") {
            binding.myTemplate.isVisible = true
            val adManager = AdManager(requireActivity())
            adManager.loadNativeAd()
        } else if (packChecker == "1") {
            binding.myTemplate.isVisible = false
        }
        // Fetching required files.
        val allFiles = Ref.ObjectRef<ArrayList<DocumentFile>?>()
        val fetchedFiles = Ref.ObjectRef<Array<DocumentFile>?>()
        val filteredFiles = Ref.ObjectRef<ArrayList<DocumentFile>?>()
        // Starts as an empty list; the load job replaces it only when a listing is fetched.
        filteredFiles.element = ArrayList()

        // lifecycleScope is tied to the fragment's lifecycle, so the load is cancelled once the
        // fragment is destroyed.
        lifecycleScope.launch(Dispatchers.Default) {
            StatusFilesLoadJob(
                fetchedFiles,
                this@StatusFilesFragment,
                allFiles,
                filteredFiles
            ).load(this)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_status_files, container, false)
        // The get_pro button is only checked for presence; it is not kept in the binding.
        ViewBindings.findChildViewById<Button>(root, R.id.get_pro)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.get_pro))
        val gridView: GridView = ViewBindings.findChildViewById<GridView>(root, R.id.gridView)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.gridView))
        val proLayout: RelativeLayout = ViewBindings.findChildViewById<RelativeLayout>(root, R.id.layout_pro_pack)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.layout_pro_pack))
        val loader: ProgressBar = ViewBindings.findChildViewById<ProgressBar>(root, R.id.loader)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.loader))
        val myTemplate: TemplateView = ViewBindings.findChildViewById<TemplateView>(root, R.id.my_template)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.my_template))
        val statusPro: TextView = ViewBindings.findChildViewById<TextView>(root, R.id.txt_status_pro)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.txt_status_pro))
        binding = StatusFilesBinding(
            root as ConstraintLayout,
            gridView,
            proLayout,
            loader,
            myTemplate,
            statusPro
        )
        return binding.root
    }

}
