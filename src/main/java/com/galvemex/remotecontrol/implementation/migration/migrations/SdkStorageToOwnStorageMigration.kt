/*
 * Moves remote-control data from the SDK-prefixed and legacy-prefixed stores into a store with
 * DataStoreImpl's default prefix, under the version passed to Migration. Preferences are read from
 * the SDK-prefixed store. A cached limit becomes an Int and a cached string is Base64-decoded into
 * binary, while the other keys keep their types. Files are read from sub-store "-DomainRepository"
 * of the legacy-prefixed store without prefix subdirectories and written to sub-store
 * "DomainRepository" in the target. Both source configurations match the targets that
 * LegacyStorageToSdkStorageMigration writes to.
 */
package com.galvemex.remotecontrol.implementation.migration.migrations

import android.content.Context
import android.util.Base64
import com.galvemex.remotecontrol.BinauralOptionalDeviceSerial
import com.galvemex.remotecontrol.DataStore
import com.galvemex.remotecontrol.StorageKeys
import com.galvemex.remotecontrol.implementation.migration.DataMigration
import com.galvemex.remotecontrol.implementation.migration.Migration
import com.galvemex.remotecontrol.implementation.remotecontrol.DataStoreImpl
import com.galvemex.remotecontrol.interfacemodel.versioning.SemanticVersion

internal object SdkStorageToOwnStorageMigration : Migration(SemanticVersion(16, 0, 0)) {
    /**
     * Preferences are migrated before files; the method returns true on every path that completes
     * without throwing.
     */
    override fun migrate(input: Pair<Context, BinauralOptionalDeviceSerial>): Boolean {
        // Input datastore for the SDK preferences
        val prevStorage = DataStoreImpl(input.first).apply {
            prefStorePrefix = "com.galvemex.mobilesdk.remotecontrol"
            configureFor(input.second)
        }

        // Datastore with the legacy prefix holding the files to migrate
        val newPreviousStorage = DataStoreImpl(input.first).apply {
            prefStorePrefix = "remotecontrol"
            createSubdirectoriesForPrefixes = false
            configureFor(input.second)
        }

        // New datastore for the own preferences and files
        val newStorage = DataStoreImpl(input.first).apply {
            // Only configureFor is applied, so the prefix and the subdirectory setting stay at
            // DataStoreImpl's defaults.
            configureFor(input.second)
        }

        // Preferences are handled separately and copied to the new datastore
        for (migration in preferenceMigrations) {
            migration.migrate(prevStorage, newStorage)
        }

        // Execute all migrations for files
        for (migration in getFileMigrations(newPreviousStorage, input.second)) {
            migration.migrate(newPreviousStorage, newStorage)
        }

        // Both source stores are printed after copying; the target is not.
        Migration.debugPrintForDataStore(prevStorage)
        Migration.debugPrintForDataStore(newPreviousStorage)
        return true
    }

    /**
     * Builds the same six steps as LegacyStorageToSdkStorageMigration, except that the target
     * sub-store name drops the leading dash: entries read from "-DomainRepository" are written to
     * "DomainRepository".
     */
    private fun getFileMigrations(fromDataStore: DataStore, deviceSerialNumbers: BinauralOptionalDeviceSerial):
        List<DataMigration<*, *>> {
        // A missing serial becomes an empty key, and a missing entry reads as an empty byte array
        // before decoding.
        val latestDomainStateDataL = fromDataStore.getSubStore("-DomainRepository")
            .getLargeBinary(deviceSerialNumbers.leftValue ?: "", ByteArray(0))
        // The decoded content of the serial-keyed entry becomes the key of a further entry that is
        // copied below.
        val latestDomainStateA = DataMigration.decode(latestDomainStateDataL)

        val latestDomainStateDataR = fromDataStore.getSubStore("-DomainRepository")
            .getLargeBinary(deviceSerialNumbers.rightValue ?: "", ByteArray(0))
        val latestDomainStateB = DataMigration.decode(latestDomainStateDataR)

        val migrateLatestDomainStateId =
            DataMigration.fromLargeBinary(
                StorageKeys.LATEST_DOMAIN_STATE_ID.key,
                "-DomainRepository"
            )
                .toSameType(subStore = "DomainRepository")
        val migrateLatestDomainState =
            DataMigration.fromLargeBinary(
                StorageKeys.LATEST_DOMAIN_STATE.key,
                "-DomainRepository"
            ).toSameType(subStore = "DomainRepository")
        val migrateLatestDomainStateAL =
            DataMigration.fromLargeBinary(
                deviceSerialNumbers.leftValue ?: "",
                "-DomainRepository"
            ).toSameType(subStore = "DomainRepository")
        val migrateLatestDomainStateAR =
            DataMigration.fromLargeBinary(
                deviceSerialNumbers.rightValue ?: "",
                "-DomainRepository"
            ).toSameType(subStore = "DomainRepository")
        val migrateLatestDomainStateL =
            DataMigration.fromLargeBinary(latestDomainStateA, "-DomainRepository")
                .toSameType(subStore = "DomainRepository")
        val migrateLatestDomainStateR =
            DataMigration.fromLargeBinary(latestDomainStateB, "-DomainRepository")
                .toSameType(subStore = "DomainRepository")

        return listOf(
            migrateLatestDomainStateId,
            migrateLatestDomainState,
            migrateLatestDomainStateAL,
            migrateLatestDomainStateAR,
            migrateLatestDomainStateL,
            migrateLatestDomainStateR
        )
    }

    /**
     * As a getter, this builds a fresh list on each access.
     */
    private val preferenceMigrations: List<DataMigration<*, *>>
        get() {
            // Parses the stored string with toIntOrNull and falls back to 4 when that yields null:
            // "7" becomes 7, while "abc" or a number beyond Int range becomes 4.
            val migrateSavedUserAdjustmentBoundariesCache =
                DataMigration.fromString(StorageKeys.TOGGLE_LIMIT_CACHE.key)
                    .toInt { s: String -> s.toIntOrNull() ?: 4 }
            // Decodes the stored text as Base64 without line wrapping into raw bytes; Android's
            // Base64.decode throws IllegalArgumentException on malformed input.
            val migrateFilledToSdkToBinary =
                DataMigration.fromString(StorageKeys.UAB_CACHE.key)
                    .toBinary { s: String -> Base64.decode(s, Base64.NO_WRAP) }
            // These last four keys keep their types, exactly as in
            // LegacyStorageToSdkStorageMigration; this list only adds the two converted keys in
            // front.
            val migrateSetUnsavedAdjustmentChangeL =
                DataMigration.fromString(StorageKeys.LAST_KNOWN_HD_STATE_ID.leftKey)
                    .toSameType()
            val migrateSetUnsavedAdjustmentChangeR =
                DataMigration.fromString(StorageKeys.LAST_KNOWN_HD_STATE_ID.rightKey)
                    .toSameType()
            val migrateReSyncStateL =
                DataMigration.fromBoolean(StorageKeys.HAS_UNSAVED_ADJUSTMENT_CHANGES.leftKey)
                    .toSameType()
            val migrateReSyncStateR =
                DataMigration.fromBoolean(StorageKeys.HAS_UNSAVED_ADJUSTMENT_CHANGES.rightKey)
                    .toSameType()

            return listOf(
                migrateSavedUserAdjustmentBoundariesCache,
                migrateFilledToSdkToBinary,
                migrateSetUnsavedAdjustmentChangeL,
                migrateSetUnsavedAdjustmentChangeR,
                migrateReSyncStateL,
                migrateReSyncStateR
            )
        }
}
