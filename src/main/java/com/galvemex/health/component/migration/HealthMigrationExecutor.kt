package com.galvemex.health.component.migration

import com.galvemex.health.logger.logD
import com.galvemex.health.storage.reader.DataStorage

private const val TAG = "HealthMigrationExecutor"

/**
 * Data that never ran a migration counts as version 1.
 */
private const val INITIAL_DATA_VERSION = 1

/**
 * Runs, in order, the migrations that start at the stored data version, storing the version
 * reached after each one.
 */
internal class HealthMigrationExecutor(
    private val dataStorage: DataStorage,
    private val migrations: List<HealthMigration>,
) {
    suspend fun migrate() {
        var version = dataStorage.getComponentVersion() ?: INITIAL_DATA_VERSION
        migrations.sortedBy { it.fromDataVersion }.forEach { migration ->
            if (migration.fromDataVersion == version) {
                logD(TAG, "Migrating health data from ${migration.fromDataVersion} to ${migration.toDataVersion}")
                migration.migrate(dataStorage)
                version = migration.toDataVersion
                dataStorage.setComponentVersion(version)
            }
        }
    }
}
