package app.results

import android.app.Activity
import android.content.Intent

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import app.status2.PrefsStore

import com.talrenix.toolkit.tools.StatusActivity

/**
 * Keeps read access to the folder tree the user picked, stores its URI as "status_uri" and shows
 * the tabs; a cancelled pick changes nothing.
 */
class DirectoryPickerListener(private val activity: StatusActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val uri = result.data?.data
        if (result.resultCode != Activity.RESULT_OK || uri == null) return
        activity.contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        PrefsStore().putStringPref(activity, "status_uri", uri.toString())
        activity.updateStatusViews()
    }
}
