/*
 * Handles a click on a single reels video in one of two modes fixed at construction. Share mode
 * offers the file at videoPath to other apps through a chooser, and save mode copies it into a
 * Movies subfolder named by the app_name_caps string. Before Q, the copy goes straight to a file
 * under external storage; from Q on, it goes through a MediaStore entry that stays pending until
 * its bytes are written. Each save path reports failure or success with a snackbar on the
 * activity's root view.
 */
package app.listeners;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import app.status2.FileUtils;

import com.google.android.material.snackbar.Snackbar;
import com.talrenix.toolkit.R;
import com.talrenix.toolkit.tools.SingleReelsVideo;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Objects;

public final class SaveVideoClickListener implements View.OnClickListener {

    public final boolean shareMode;
    public final SingleReelsVideo activity;
    public final String videoPath;

    public SaveVideoClickListener(boolean shareMode, SingleReelsVideo activity, String videoPath) {
        this.shareMode = shareMode;
        this.activity = activity;
        this.videoPath = videoPath;
    }

    @Override
    public final void onClick(View view) {
        boolean shareMode = this.shareMode;
        SingleReelsVideo activity = this.activity;
        String videoPath = this.videoPath;
        if (shareMode) {
            // The VM policy is replaced with one built with no detections enabled, so no VM-level
            // StrictMode check applies from here on.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.VmPolicy policy = builder.build();
            StrictMode.setVmPolicy(policy);
            File sharedFile = new File(videoPath);
            // FileProvider turns the file path into a content Uri under the fixed authority
            // string; getUriForFile throws IllegalArgumentException if the file lies outside the
            // provider's configured paths.
            Uri imageUri = FileProvider.getUriForFile(activity, "com.talrenix.toolkit", sharedFile);
            Intent share = (new Intent(Intent.ACTION_SEND));
            share.setType("video/*");
            share.putExtra(Intent.EXTRA_SUBJECT, activity.getTitle());
            share.putExtra(Intent.EXTRA_TITLE, activity.getTitle());
            share.putExtra(Intent.EXTRA_STREAM, imageUri);
            share.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            activity.startActivity(Intent.createChooser(share, "lop"));
        } else {
            // A clock value of 1234, for example, gives the name VID_1234.mp4, and both save
            // branches use that name.
            String currentTime = String.valueOf(System.currentTimeMillis());
            // Generate a unique filename using the current timestamp
            String videoFilename = "VID_" + currentTime + ".mp4";
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                String myFolder = activity.getString(R.string.app_name_caps);
                String folder = "Movies/" + myFolder;

                try {
                    // The target becomes <external storage
                    // root>/Movies/<app_name_caps>/VID_<time>.mp4, joined with the platform
                    // separator.
                    String sd = Environment.getExternalStorageDirectory().toString();
                    String filePath = sd + File.separator + folder;
                    File myDir = new File(filePath);

                    // have the object build the directory structure, if needed.
                    if (!myDir.exists()) {
                        myDir.mkdirs();
                    }

                    String tempM = myDir.getAbsolutePath() + File.separator + videoFilename;
                    File finalFile = new File(tempM);

                    File videoFile = new File(videoPath);


                    // Any exception from the directory lookup or the copy lands in the catch,
                    // which shows the failure snackbar and returns before the success message.
                    FileUtils.copyFile(videoFile, finalFile);


                } catch (Exception e) {
                    e.printStackTrace();
                    Snackbar.make(activity.getBinding().root, "Video could not be saved.", Snackbar.LENGTH_LONG).show();
                    return;
                }
            } else {
                String myFolder = activity.getString(R.string.app_name_caps);
                String folder = "Movies/" + myFolder;

                ContentValues values = new ContentValues();
                values.put(MediaStore.Video.Media.DISPLAY_NAME, videoFilename);
                values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                values.put(MediaStore.Video.Media.RELATIVE_PATH, folder);
                // IS_PENDING = 1 keeps the new entry hidden from other apps while its bytes are
                // still being written.
                values.put(MediaStore.Video.Media.IS_PENDING, 1);

                ContentResolver resolver = activity.getContentResolver();
                // The entry is inserted on the primary external volume, and its RELATIVE_PATH
                // places it in Movies/<app_name_caps>.
                Uri collection = resolver.insert(MediaStore.Video.Media.getContentUri("external_primary"), values);

                // A null Uri from insert ends the click with a NullPointerException here, before
                // any descriptor is opened and outside the try, so neither the delete nor a
                // snackbar runs.
                Objects.requireNonNull(collection);
                // The streams and the descriptor are closed whether or not the copy throws.
                try (ParcelFileDescriptor pdf = activity.getContentResolver().openFileDescriptor(collection, "w")) {

                    Objects.requireNonNull(pdf);
                    FileDescriptor fd = pdf.getFileDescriptor();
                    try (FileOutputStream file = new FileOutputStream(fd);
                         FileInputStream out = new FileInputStream(videoPath)) {

                        // Bytes are copied in 8192-byte chunks until read returns -1 at end of
                        // file, so a 20000-byte video takes reads of 8192, 8192 and 3616 bytes.
                        byte[] data = new byte[8192];
                        int nRead;

                        while ((nRead = out.read(data)) > 0) {
                            file.write(data, 0, nRead);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed copy removes its pending entry, so nothing empty or partial is
                    // published.
                    resolver.delete(collection, null, null);
                    Snackbar.make(activity.getBinding().root, "Video could not be saved.", Snackbar.LENGTH_LONG).show();
                    return;
                }

                // Only IS_PENDING = 0 is sent in the update, which publishes the copied entry.
                values.clear();
                values.put(MediaStore.Video.Media.IS_PENDING, 0);

                activity.getContentResolver().update(collection, values, null, null);
            }
            // The message is shown after either save branch once its copy has succeeded.
            Snackbar.make(activity.getBinding().root, "Video downloaded successfully at Movies/TalreNix folder.", Snackbar.LENGTH_LONG).show();
        }
    }
}
