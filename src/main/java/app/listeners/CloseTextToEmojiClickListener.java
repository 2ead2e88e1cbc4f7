/*
 * Closes the held TextToEmoji screen by finishing that activity when the view this listener is
 * attached to is clicked.
 */
package app.listeners;

import android.view.View;


import com.talrenix.toolkit.tools.TextToEmoji;

public final class CloseTextToEmojiClickListener implements View.OnClickListener {

    public final TextToEmoji activity;

    public CloseTextToEmojiClickListener(TextToEmoji activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TextToEmoji activity = this.activity;
        activity.finish();
    }
}
