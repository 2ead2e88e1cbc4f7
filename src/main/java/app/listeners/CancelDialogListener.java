/*
 * Cancels the dialog whose button was pressed; unlike dismiss, cancel also fires the dialog's
 * cancel listener.
 */
package app.listeners;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
