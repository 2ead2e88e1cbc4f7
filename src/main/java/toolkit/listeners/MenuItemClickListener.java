/*
 * Opens one of the tool screens when an item in the main activity's list is clicked. The clicked
 * position alone picks the screen, and the main activity serves as the context that starts it.
 */
package toolkit.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talrenix.toolkit.MainActivity;
import com.talrenix.toolkit.tools.AmIBeingWatchedActivity;
import com.talrenix.toolkit.tools.ChatReportActivity;
import com.talrenix.toolkit.tools.StatusActivity;
import com.talrenix.toolkit.tools.TextRepeater;
import com.talrenix.toolkit.tools.TextToEmoji;
import com.talrenix.toolkit.tools.WhatsWebActivity;

public final class MenuItemClickListener implements AdapterView.OnItemClickListener {

    public final MainActivity activity;

    public MenuItemClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The activity serves as both the intent's package context and the starter, so each screen
        // opens in the same task.
        Context context = this.activity;

        // Positions 0 to 5 map in order to WhatsWeb, TextRepeater, TextToEmoji, ChatReport, Status
        // and AmIBeingWatched. Any other position is ignored, so items added to the list need a
        // case here.
        switch (position) {
            case 0:
                context.startActivity(new Intent(context, WhatsWebActivity.class));
                break;
            case 1:
                context.startActivity(new Intent(context, TextRepeater.class));
                break;
            case 2:
                context.startActivity(new Intent(context, TextToEmoji.class));
                break;
            case 3:
                context.startActivity(new Intent(context, ChatReportActivity.class));
                break;
            case 4:
                context.startActivity(new Intent(context, StatusActivity.class));
                break;
            case 5:
                context.startActivity(new Intent(context, AmIBeingWatchedActivity.class));
                break;
        }
    }
}
