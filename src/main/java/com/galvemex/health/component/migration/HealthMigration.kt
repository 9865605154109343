package com.galvemex.health.component.migration

import com.galvemex.health.storage.reader.DataStorage

/**
 * A step that brings the stored data from [fromDataVersion] to [toDataVersion].
 */
internal abstract class HealthMigration(
    val fromDataVersion: Int,
    val toDataVersion: Int,
) {
    abstract suspend fun migrate(dataStorage: DataStorage)
}
