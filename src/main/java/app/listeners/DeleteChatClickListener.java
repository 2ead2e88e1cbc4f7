/*
 * Asks for confirmation before a chat is deleted: a click builds and shows a cancelable yes/no
 * dialog whose title, message and button texts all come from string resources.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;


import com.talrenix.toolkit.R;
import com.talrenix.toolkit.tools.ChatDetailsActivity;

public final class DeleteChatClickListener implements View.OnClickListener {

    public final ChatDetailsActivity activity;

    public DeleteChatClickListener(ChatDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder;
        ChatDetailsActivity activity = this.activity;
        builder = new AlertDialog.Builder(activity);
        String title = activity.getResources().getString(R.string.delete_title_text);
        builder.setTitle(title);
        String msg = activity.getResources().getString(R.string.delete_msg_text);
        builder.setMessage(msg);
        builder.setCancelable(true);
        String positive = activity.getResources().getString(R.string.yes);
        DeleteChatConfirmListener confirmListener;
        confirmListener = new DeleteChatConfirmListener(activity);
        // Only the positive button leads on to deletion, through DeleteChatConfirmListener, which
        // receives the same activity.
        builder.setPositiveButton(positive, confirmListener);
        String negative = activity.getResources().getString(R.string.no);
        DismissDialogListener dismissListener;
        dismissListener = new DismissDialogListener();
        // The negative button just dismisses the dialog, and with setCancelable(true) the back key
        // also closes it, so nothing is deleted on either path.
        builder.setNegativeButton(negative, dismissListener);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

}
