/*
 * Renames the domain-repository sub-store inside a single default-configured store, from
 * "DomainRepository" to "-DomainRepository", under the version passed to Migration. One
 * DataStoreImpl serves as both source and target. It copies the same six large-binary entries as
 * the other migrations: two fixed keys, the entries keyed by the left and right serials, and the
 * entries whose keys are decoded from those. The "-DomainRepository" layout it writes is the one
 * that LegacyStorageToSdkStorageMigration reads from its default-configured source.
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

internal object UnPrefixedStorageToLegacyStorageMigration :
    Migration(SemanticVersion(15, 0, 0)) {
    override fun migrate(input: Pair<Context, BinauralOptionalDeviceSerial>): Boolean {
        // No prefix, flag or configureFor call is applied, so this store uses DataStoreImpl's
        // defaults throughout.
        val newStorage = DataStoreImpl(input.first)

        for (migration in getFileMigrations(newStorage, input.second)) {
            // Source and target are the same object; only the sub-store name given to each step
            // differs.
            migration.migrate(newStorage, newStorage)
        }

        Migration.debugPrintForDataStore(newStorage)
        // Returns true on every path that completes without throwing.
        return true
    }

    /**
     * The whole list, including the two decoded keys, is built before the loop in migrate starts
     * writing, so those keys come from the store's state before any copy.
     */
    private fun getFileMigrations(fromDataStore: DataStore, deviceSerialNumbers: BinauralOptionalDeviceSerial):
        List<DataMigration<*, *>> {
        // A side without a serial is looked up under an empty key, and a missing entry reads as an
        // empty byte array before decoding.
        val latestDomainStateDataL = fromDataStore.getSubStore("DomainRepository")
            .getLargeBinary(deviceSerialNumbers.leftValue ?: "", ByteArray(0))
        val latestDomainStateA = DataMigration.decode(latestDomainStateDataL)

        val latestDomainStateDataR = fromDataStore.getSubStore("DomainRepository")
            .getLargeBinary(deviceSerialNumbers.rightValue ?: "", ByteArray(0))
        val latestDomainStateB = DataMigration.decode(latestDomainStateDataR)

        val migrateLatestDomainStateId =
            DataMigration.fromLargeBinary(
                StorageKeys.LATEST_DOMAIN_STATE_ID.key,
                "DomainRepository"
            )
                .toSameType(subStore = "-DomainRepository")
        val migrateLatestDomainState =
            DataMigration.fromLargeBinary(
                StorageKeys.LATEST_DOMAIN_STATE.key,
                "DomainRepository"
            )
                .toSameType(subStore = "-DomainRepository")
        val migrateLatestDomainStateAL =
            DataMigration.fromLargeBinary(
                deviceSerialNumbers.leftValue ?: "",
                "DomainRepository"
            )
                .toSameType(subStore = "-DomainRepository")
        val migrateLatestDomainStateAR =
            DataMigration.fromLargeBinary(
                deviceSerialNumbers.rightValue ?: "",
                "DomainRepository"
            )
                .toSameType(subStore = "-DomainRepository")
        val migrateLatestDomainStateL =
            DataMigration.fromLargeBinary(latestDomainStateA, "DomainRepository")
                .toSameType(subStore = "-DomainRepository")
        val migrateLatestDomainStateR =
            DataMigration.fromLargeBinary(latestDomainStateB, "DomainRepository")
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
}
