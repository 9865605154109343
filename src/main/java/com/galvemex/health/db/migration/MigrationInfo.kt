package com.galvemex.health.db.migration

import androidx.room.migration.Migration

/**
 * Schema migrations of the health database, one per version step. The schema of
 * HealthDatabase.HEALTH_DB_VERSION is the first one this code base creates, so there is no older
 * database file of it to migrate yet; steps are added here when the version is raised.
 */
object MigrationInfo {
    val migrations: Array<Migration> = emptyArray()
}
