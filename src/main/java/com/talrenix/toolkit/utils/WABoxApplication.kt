package com.talrenix.toolkit.utils

import android.app.Application
import android.content.Context

import app.status2.PrefsStore

import java.util.Locale

class WABoxApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        setUpLocale(this)
    }

    companion object {
        /**
         * Applies the language saved under "languageCode" to the context's resources; with no saved
         * code the device language stays.
         */
        @JvmStatic
        fun setUpLocale(context: Context) {
            val code = PrefsStore().getStringPref(context, "languageCode", "")
            if (code.isNullOrEmpty()) return
            val locale = Locale(code)
            Locale.setDefault(locale)
            val configuration = context.resources.configuration
            configuration.setLocale(locale)
            @Suppress("DEPRECATION")
            context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
        }
    }
}
