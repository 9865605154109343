/*
 * Opens the health database once and hands the same HealthDatabase to every later caller, built
 * with the registered migrations.
 */
package com.galvemex.health.db

import android.content.Context

import androidx.room.Room

import com.galvemex.health.db.migration.MigrationInfo
import com.galvemex.health.logger.logD

private const val TAG = "HealthDatabaseHelper"

internal object HealthDatabaseHelper {
    /**
     * Null until the first getHealthDatabase call, then kept for the life of the process.
     */
    private var healthDatabase: HealthDatabase? = null

    fun getHealthDatabase(context: Context): HealthDatabase {
        if (healthDatabase == null) {
            // The application context keeps a passed Activity from being held by the cached
            // database.
            healthDatabase = Room
                .databaseBuilder(
                    context = context.applicationContext,
                    klass = HealthDatabase::class.java,
                    name = HealthDatabase.HEALTH_DB_NAME
                )
                .addMigrations(
                    *MigrationInfo.migrations
                )
                .build()
                logD(TAG, "Health DB version: ${HealthDatabase.HEALTH_DB_VERSION} initialized")
        }
        return healthDatabase!!
    }
}
