/*
 * Launches the system folder picker from the status screen through the activity's directory picker
 * launcher, so the chosen tree comes back to that launcher's callback.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.view.View;


import com.talrenix.toolkit.R;
import com.talrenix.toolkit.tools.StatusActivity;

public final class OpenFolderClickListener implements View.OnClickListener {

    public final StatusActivity activity;

    public OpenFolderClickListener(StatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String uriString;
        StatusActivity activity = this.activity;
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        // Q and newer read one initial-location string resource, and older releases read another.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            uriString = activity.getString(R.string.status_uri_11_Uri);
        } else {
            uriString = activity.getString(R.string.status_uri_10);
        }
        // EXTRA_INITIAL_URI is only set from O upward, so below O the picker opens at its default
        // location and the chosen string goes unused.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Uri statusUri = Uri.parse(uriString);
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, statusUri);
        }
        activity.getDirectoryPickerLauncher().launch(intent);
    }
}
