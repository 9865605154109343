/*
 * Moves remote-control data out of a default-configured store into two differently configured
 * stores, under the version passed to Migration. Three DataStoreImpl instances are built from the
 * same Context. The default one is the source, one with the SDK prefix receives preferences, and
 * one with the legacy prefix and no prefix subdirectories receives files. Preference migrations
 * copy keyed strings and booleans with their types unchanged. File migrations then copy large
 * binaries within the "-DomainRepository" sub-store, including entries whose keys are read from
 * other stored entries.
 */
package com.galvemex.remotecontrol.implementation.migration.migrations

import android.content.Context
import com.galvemex.remotecontrol.BinauralOptionalDeviceSerial
import com.galvemex.remotecontrol.DataStore
import com.galvemex.remotecontrol.StorageKeys
import com.galvemex.remotecontrol.implementation.migration.DataMigration
import com.galvemex.remotecontrol.implementation.migration.Migration
import com.galvemex.remotecontrol.implementation.remotecontrol.DataStoreImpl
import com.galvemex.remotecontrol.interfacemodel.versioning.SemanticVersion

internal object LegacyStorageToSdkStorageMigration : Migration(SemanticVersion(15, 0, 0)) {
    /**
     * Preferences are migrated before files, and both read from the same default-configured
     * source. The method returns true on every path that completes without throwing, whatever the
     * source held.
     */
    override fun migrate(input: Pair<Context, BinauralOptionalDeviceSerial>): Boolean {
        // Previous store with legacy settings
        val prevStorage = DataStoreImpl(input.first)

        // New store with the SDK prefix
        val newStorage = DataStoreImpl(input.first).apply {
            prefStorePrefix = "com.galvemex.mobilesdk.remotecontrol"
            configureFor(input.second)
        }

        // New store with the legacy prefix and without subdirectories for prefixes
        val newPreviousStorage = DataStoreImpl(input.first).apply {
            prefStorePrefix = "remotecontrol"
            createSubdirectoriesForPrefixes = false
            configureFor(input.second)
        }

        // Preferences are handled separately
        for (migration in preferenceMigrations) {
            migration.migrate(prevStorage, newStorage)
        }

        // Execute all migrations for files
        for (migration in getFileMigrations(prevStorage, input.second)) {
            // Files go to newPreviousStorage, not newStorage; SdkStorageToOwnStorageMigration
            // later reads its files from a store configured with this same prefix and subdirectory
            // flag.
            migration.migrate(prevStorage, newPreviousStorage)
        }

        // Only the source store is printed; neither target is.
        Migration.debugPrintForDataStore(prevStorage)

        return true
    }

    /**
     * Builds six copy steps that keep the "-DomainRepository" sub-store name in the target: two
     * fixed keys, the two entries keyed by the left and right serials, and two entries whose keys
     * come from decoding those serial-keyed entries.
     */
    private fun getFileMigrations(fromDataStore: DataStore, deviceSerialNumbers: BinauralOptionalDeviceSerial):
        List<DataMigration<*, *>> {
        // A side without a serial is looked up under an empty key, and a missing entry reads as an
        // empty byte array before decoding; this read happens while the list is built, before any
        // step runs.
        val latestDomainStateDataL = fromDataStore.getSubStore("-DomainRepository")
            .getLargeBinary(deviceSerialNumbers.leftValue ?: "", ByteArray(0))
        val latestDomainStateA = DataMigration.decode(latestDomainStateDataL)

        val latestDomainStateDataR = fromDataStore.getSubStore("-DomainRepository")
            .getLargeBinary(deviceSerialNumbers.rightValue ?: "", ByteArray(0))
        val latestDomainStateB = DataMigration.decode(latestDomainStateDataR)

        val migrateLatestDomainStateId =
            DataMigration.fromLargeBinary(
                StorageKeys.LATEST_DOMAIN_STATE_ID.key,
                "-DomainRepository"
            )
                .toSameType(subStore = "-DomainRepository")
        val migrateLatestDomainState =
            DataMigration.fromLargeBinary(
                StorageKeys.LATEST_DOMAIN_STATE.key,
                "-DomainRepository"
            )
                .toSameType(subStore = "-DomainRepository")
        val migrateLatestDomainStateAL =
            DataMigration.fromLargeBinary(
                deviceSerialNumbers.leftValue ?: "",
                "-DomainRepository"
            )
                .toSameType(subStore = "-DomainRepository")
        val migrateLatestDomainStateAR =
            DataMigration.fromLargeBinary(
                deviceSerialNumbers.rightValue ?: "",
                "-DomainRepository"
            )
                .toSameType(subStore = "-DomainRepository")
        // Example: with left serial "A", the bytes stored under "A" are decoded, and the result is
        // used as the key of a second entry that this step copies besides "A" itself.
        val migrateLatestDomainStateL =
            DataMigration.fromLargeBinary(latestDomainStateA, "-DomainRepository")
                .toSameType(subStore = "-DomainRepository")
        val migrateLatestDomainStateR =
            DataMigration.fromLargeBinary(latestDomainStateB, "-DomainRepository")
                .toSameType(subStore = "-DomainRepository")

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
     * As a getter, this builds a fresh list on each access; migrate reads it once per run.
     */
    private val preferenceMigrations: List<DataMigration<*, *>>
        get() {
            // Each preference is copied under its own key with its type unchanged: UAB_CACHE and
            // both LAST_KNOWN_HD_STATE_ID sides as strings, and both
            // HAS_UNSAVED_ADJUSTMENT_CHANGES sides as booleans, with no sub-store argument.
            val migrateFilledToSdkToString =
                DataMigration.fromString(StorageKeys.UAB_CACHE.key).toSameType()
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
                migrateFilledToSdkToString,
                migrateSetUnsavedAdjustmentChangeL,
                migrateSetUnsavedAdjustmentChangeR,
                migrateReSyncStateL,
                migrateReSyncStateR
            )
        }
}
