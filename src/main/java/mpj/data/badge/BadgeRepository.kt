/*
 * Records, per badge key, the badge version the user last saw, and treats a badge as pending while
 * that value is below its current version. Construction first migrates the store from its saved
 * schema version to 130, using 120 when no version is saved.
 */
package mpj.data.badge

import app.badge.BadgeStore
import migration.PreferenceMigrations
import mpj.domain.badge.Badge
import app.preferences.PreferenceStore

class BadgeRepository(

    private val prefs: PreferenceStore,
    migrations: PreferenceMigrations
) : BadgeStore {

    init {
        PreferenceStore.migrate(
            oldVersion = prefs.readInt(key = VERSION_KEY, default = 120),
            newVersion = VERSION,
            migrations = migrations,
            preferences = prefs
        ) {
            prefs.writeInt(VERSION_KEY, VERSION)
        }
    }

    override fun register(badge: Badge) {
        prefs.writeInt(badge.key, badge.version)
    }

    /**
     * A key that was never written reads 0, so a version 3 badge stays pending until register
     * writes 3.
     */
    override fun contains(badge: Badge) =
        readSeenVersion(badge) < badge.version

    override fun indexOf(badge: Badge) =
        readSeenVersion(badge)

    private fun readSeenVersion(badge: Badge) =
        prefs.readInt(badge.key, 0)

    companion object {

        private const val VERSION = 130
        private const val VERSION_KEY = "badges_version"
    }
}
