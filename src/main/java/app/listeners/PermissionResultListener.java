/*
 * Receives the granted or denied result of a permission request for the status screen and reports
 * it. Both branches build a one-entry bundle under the "marketing_tactic" key that differs only in
 * its text, then pass it to the activity's FirebaseAnalytics instance through its method a.
 */
package app.listeners;

import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;


import com.google.firebase.analytics.FirebaseAnalytics;
import com.talrenix.toolkit.tools.StatusActivity;

public final class PermissionResultListener implements ActivityResultCallback<Boolean> {

    public final StatusActivity activity;

    public PermissionResultListener(StatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Boolean result) {
        // The if unboxes the Boolean, so true takes the granted branch and false the denied one.
        Boolean isGranted = (Boolean) result;
        StatusActivity activity = this.activity;
        if (isGranted) {
            FirebaseAnalytics firebaseAnalytics = activity.getAnalytics();
            Bundle param = new Bundle();
            param.putString("marketing_tactic", "Granted notification permission in Android 13");
            firebaseAnalytics.a(param);
        } else {
            FirebaseAnalytics firebaseAnalytics = activity.getAnalytics();
            Bundle param = new Bundle();
            param.putString("marketing_tactic", "Denied notification permission in Android 13");
            firebaseAnalytics.a(param);
        }
    }
}
