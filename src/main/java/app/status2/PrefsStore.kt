/*
 * Reads and writes string values in a single private SharedPreferences file named by prefsName.
 */
package app.status2

import android.content.Context
import android.content.SharedPreferences

class PrefsStore {
    private val prefsName = "talreNix_shared_pref"
    @JvmField val lastRatingDateKey = "lastCheckedRatingDate"
    private val appInstallDateKey = "appInstallDate"

    fun getPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    fun getStringPref(context: Context, key: String?, defValue: String?): String? {
        return getPreferences(context).getString(key, defValue)
    }

    fun putStringPref(context: Context, key: String?, value: String?) {
        // apply() updates the in-memory values at once and writes to disk in the background,
        // without reporting failure.
        getPreferences(context).edit().putString(key, value).apply()
    }
}
