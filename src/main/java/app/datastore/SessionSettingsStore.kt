/*
 * Holds the inputs for opening the session-settings preferences DataStore. These are a factory
 * giving migrations per Context, a coroutine scope, the base file name that
 * PreferencesFileProvider turns into a path, and a cache slot with a lock.
 */
package app.datastore

import android.content.Context

import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.CoroutineScope

class SessionSettingsStore(val storeFactory: (Context) -> List<DataMigration<Preferences>>, val scope: CoroutineScope) {
    @Volatile
    var cachedStore: DataStore<Preferences>? = null
    val fileName = "firebase_session_settings"
    val lock: Any = Any()
}
