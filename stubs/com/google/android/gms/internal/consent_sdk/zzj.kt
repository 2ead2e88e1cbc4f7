// Stand-in for the consent SDK's internal form error (message and code); a reports it, here to the log.
package com.google.android.gms.internal.consent_sdk

import android.util.Log

class zzj(private val message: String, private val code: Int) {
    fun a() {
        Log.w("ConsentForm", "Form error $code: $message")
    }
}
