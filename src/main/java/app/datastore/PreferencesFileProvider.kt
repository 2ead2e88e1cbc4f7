/*
 * Resolves the preferences file at datastore/<fileName>.preferences_pb under the application
 * context's files directory, taking fileName from settings.
 */
package app.datastore

import android.content.Context

import java.io.File

class PreferencesFileProvider(val context: Context, val settings: SessionSettingsStore) : () -> File {
    override fun invoke(): File {
        val fileName = "${settings.fileName}.preferences_pb"
        return File(context.applicationContext.filesDir, "datastore/$fileName")
    }
}
