package com.galvemex.remotecontrol.implementation.migration

import android.content.Context
import com.galvemex.remotecontrol.DataStore
import com.galvemex.remotecontrol.implementation.StorageHandler
import com.galvemex.remotecontrol.implementation.StorageHandler.getRemoteControlPreferenceStorage
import com.galvemex.remotecontrol.implementation.StorageHandler.orderedString
import com.galvemex.remotecontrol.implementation.migration.migrations.LegacyStorageToSdkStorageMigration
import com.galvemex.remotecontrol.implementation.migration.migrations.SdkStorageToOwnStorageMigration
import com.galvemex.remotecontrol.implementation.migration.migrations.UnPrefixedStorageToLegacyStorageMigration
import com.galvemex.remotecontrol.implementation.remotecontrol.DataStoreImpl
import com.galvemex.remotecontrol.interfacemodel.versioning.SemanticVersion

/**
 * Brings the stored data of the pair a [DataStore] is configured for up to date: every migration
 * newer than the version recorded for that pair runs, oldest first, and the newest version is
 * recorded once all succeeded.
 */
internal class MigrationHandler(
    private val context: Context,
    private val migrations: List<Migration> = listOf(
        UnPrefixedStorageToLegacyStorageMigration,
        LegacyStorageToSdkStorageMigration,
        SdkStorageToOwnStorageMigration,
    ),
) {
    fun handle(dataStore: DataStore) {
        val serials = (dataStore as? DataStoreImpl)?.serials ?: return
        val preferences = context.getRemoteControlPreferenceStorage()
        val versionKey = "${StorageHandler.MIGRATED_REMOTE_CONTROL_VERSION_KEY}.${serials.orderedString}"
        val migrated = SemanticVersion.parse(preferences.getString(versionKey, null))
        val pending = migrations.filter { it.version > migrated }.sortedBy { it.version }
        if (pending.isEmpty()) return
        if (pending.all { it.migrate(context to serials) }) {
            preferences.edit().putString(versionKey, pending.last().version.toString()).apply()
        }
    }
}
