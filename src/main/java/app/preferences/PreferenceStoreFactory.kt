/*
 * Builds a PreferenceStore backed by encrypted settings kept under the given file name.
 */
package app.preferences

import android.app.Application

object PreferenceStoreFactory {
    fun create(context: Application, name: String?): PreferenceStore =
        PreferenceStore(SettingsFactory.createSettings(context, name))
}
