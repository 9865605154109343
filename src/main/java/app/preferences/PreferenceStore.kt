/*
 * Wraps a Settings instance with typed reads and writes, each passing the caller's key and default
 * straight through. The companion's migrate applies migration steps to a store when moving from an
 * older version to a newer one, then calls onComplete.
 */
package app.preferences

import com.russhwolf.settings.Settings

import migration.PreferenceMigrations

class PreferenceStore(
    val settings: Settings,
) {
    fun readBoolean(key: String, default: Boolean): Boolean =
        settings.getBoolean(key, default)
    fun readInt(key: String, default: Int): Int =
        settings.getInt(key, default)
    fun readLong(key: String, default: Long): Long =
        settings.getLong(key, default)
    fun readString(key: String): String? =
        settings.getStringOrNull(key)
    fun contains(key: String): Boolean =
        settings.hasKey(key)
    fun writeBoolean(key: String, value: Boolean) =
        settings.putBoolean(key, value)
    fun writeInt(key: String, value: Int) =
        settings.putInt(key, value)
    fun writeLong(key: String, value: Long) =
        settings.putLong(key, value)
    fun writeString(key: String, value: String) =
        settings.putString(key, value)
    fun remove(key: String) =
        settings.remove(key)

    companion object {
        fun migrate(
            oldVersion: Int,
            newVersion: Int,
            migrations: PreferenceMigrations,
            preferences: PreferenceStore,
            onComplete: () -> Unit,
        ) {
            // Equal versions, or an older newVersion, return here without calling onComplete.
            if (oldVersion >= newVersion) return
            // Keeps steps whose range lies within old..new and runs them in the order get returns
            // them. With old 2 and new 4, a step from 2 to 3 runs, while steps from 1 to 2 or from
            // 3 to 5 are skipped.
            migrations.get()
                .filter { it.currentVersion >= oldVersion && it.targetVersion <= newVersion }
                .forEach { migration ->
                    migration.migrate(preferences)
                }
            onComplete()
        }
    }
}
