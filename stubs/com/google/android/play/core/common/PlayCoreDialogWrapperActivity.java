// Stand-in for the store library's review dialog host: launches the confirmation intent and reports
// its end to the result receiver.
package com.google.android.play.core.common;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.ResultReceiver;

public final class PlayCoreDialogWrapperActivity extends Activity {
    private ResultReceiver resultReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resultReceiver = getIntent().getParcelableExtra("result_receiver");
        PendingIntent confirmation = getIntent().getParcelableExtra("confirmation_intent");
        if (confirmation == null) {
            finishWith(RESULT_CANCELED);
            return;
        }
        try {
            startIntentSenderForResult(confirmation.getIntentSender(), 0, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            finishWith(RESULT_CANCELED);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        finishWith(resultCode);
    }

    private void finishWith(int resultCode) {
        if (resultReceiver != null) {
            resultReceiver.send(resultCode, null);
        }
        finish();
    }
}
