/*
 * Migrates the sync-enabled state from preferences into storage for version 2 to 3, but only when
 * no stored state exists yet.
 */
package com.galvemex.health.component.migration.impl

import com.galvemex.health.component.migration.HealthMigration
import com.galvemex.health.storage.reader.DataStorage

internal object HealthMigration_2_3 : HealthMigration(
    fromDataVersion = 2,
    toDataVersion = 3,
) {

    override suspend fun migrate(dataStorage: DataStorage) {
        if (!dataStorage.isSyncEnabledStateExists()) {
            val syncEnabledState = dataStorage.getPrefsSyncEnabledState()
            dataStorage.setSyncEnabledState(state = syncEnabledState)
            // The pref is removed only after its value has been stored, so it is not dropped if an
            // earlier step throws.
            dataStorage.removeSyncEnabledStatePref()
        }
    }
}
