/*
 * Handles a click for one of two fragments, chosen by classId. A value of 0 forwards the view to a
 * LanguageFragment's button listener. Any other value treats the fragment as a StatusImageFragment
 * and copies its image into a folder under the app's files directory, shows a toast on success and
 * sets StatusState.imageSaved.
 */
package app.screens;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.status.StatusImageFragment;
import app.status.StatusState;
import app.status2.ButtonClickListener;
import app.status2.FileUtils;

import com.talrenix.toolkit.R;

import java.io.File;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class SaveClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick and must match the fragment's real type, because each branch
     * casts without a check and a mismatch throws ClassCastException.
     */
    public final int classId;
    public final Fragment fragment;

    public SaveClickListener(int classId, Fragment fragment) {
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.classId) {
            case 0: {
                // Forward the click to the fragment's button listener.
                LanguageFragment languageFragment = (LanguageFragment) this.fragment;
                ButtonClickListener buttonClickListener = languageFragment.mOnButtonClickListener;
                if (buttonClickListener == null) {
                    // Throws when the listener was never set; the throw null after it is never
                    // reached.
                    Intrinsics.throwUninitializedPropertyAccessException("mOnButtonClickListener");
                    throw null;
                }
                buttonClickListener.onButtonClicked(it);
                return;
            }
            default: {
                StatusImageFragment statusFragment = (StatusImageFragment) this.fragment;
                Context context = statusFragment.getContext();
                // If getContext returns null, requireContext in the second argument throws
                // IllegalStateException, so the directory is only built for an attached fragment.
                File directory = new File(context != null ? context.getFilesDir() : null,
                        statusFragment.requireContext().getString(R.string.directory_name));
                if (!directory.exists()) {
                    directory.mkdir();
                }
                Context context2 = statusFragment.getBinding().root.getContext();
                String str = statusFragment.imageName;
                if (str == null) {
                    // The same guard applies to imageName and imageUri: either unset property
                    // stops the save before any copy starts.
                    Intrinsics.throwUninitializedPropertyAccessException("imageName");
                    throw null;
                }
                Uri uri2 = statusFragment.imageUri;
                if (uri2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imageUri");
                    throw null;
                }
                String absolutePath = directory.getAbsolutePath();
                // The new file is named by the current time in milliseconds followed by .jpg, and
                // the toast appears only when copyUriToFile returns true.
                if (FileUtils.copyUriToFile(context2, str, uri2, absolutePath, new Date().getTime() + ".jpg")) {
                    Toast.makeText(statusFragment.getBinding().root.getContext(), "Image saved, Visit the Saved Tab!", Toast.LENGTH_SHORT).show();
                }
                // Set after every save attempt, including one where the copy returned false.
                StatusState.imageSaved = true;
                return;
            }
        }
    }
}
