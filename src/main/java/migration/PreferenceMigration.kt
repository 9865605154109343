package migration

import app.preferences.PreferenceStore

/**
 * One step of a preference store's migration, from currentVersion to targetVersion.
 */
abstract class PreferenceMigration(
    val currentVersion: Int,
    val targetVersion: Int,
) {
    abstract fun migrate(prefs: PreferenceStore)
}
