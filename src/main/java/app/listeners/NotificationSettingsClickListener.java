/*
 * Opens the system screen where the user grants notification listener access, started from the
 * report screen with the settings action string. No result is read back.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;


import com.talrenix.toolkit.tools.ChatReportActivity;

public final class NotificationSettingsClickListener implements View.OnClickListener {

    public final ChatReportActivity activity;

    public NotificationSettingsClickListener(ChatReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ChatReportActivity activity = this.activity;
        activity.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
    }
}
