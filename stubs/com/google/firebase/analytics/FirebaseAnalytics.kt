// Stand-in for the analytics SDK's entry class: getInstance gives the one instance; a records an
// event, here to the log (no analytics service is reached).
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {
    fun a(bundle: Bundle) {
        Log.i("Analytics", "Event $bundle")
    }

    companion object {
        private val instance by lazy { FirebaseAnalytics() }

        @JvmStatic
        fun getInstance(context: Context) = instance
    }
}
