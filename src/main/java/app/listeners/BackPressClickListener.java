/*
 * Routes a click on any view to the held activity's back handling, so the click acts the same as
 * pressing the system back key.
 */
package app.listeners;

import android.view.View;


import android.app.Activity;

public final class BackPressClickListener implements View.OnClickListener {

    public final Activity activity;

    public BackPressClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        activity.onBackPressed();
    }
}
