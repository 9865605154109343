/*
 * Sets up the SQLDelight database that stores events. Extension members on the DatalakeDatabase
 * class expose the schema and build an instance over a driver. That instance creates its queries
 * object over the same driver. The schema creates the Event table on a fresh database and drops
 * the old AccessToken table when upgrading.
 */
package com.galneren.galvemex.datalake.internal.db.datalake

import com.galneren.galvemex.datalake.internal.db.DatalakeDatabase
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import kotlin.reflect.KClass

internal val KClass<DatalakeDatabase>.schema: SqlDriver.Schema
    get() = AppDatabaseImpl.Schema

internal fun KClass<DatalakeDatabase>.newInstance(driver: SqlDriver): DatalakeDatabase =
        AppDatabaseImpl(driver)

internal class AppDatabaseImpl(
    driver: SqlDriver
) : TransacterImpl(driver), DatalakeDatabase {
    override val queries: AppDatabaseQueriesImpl = AppDatabaseQueriesImpl(this, driver)

    object Schema : SqlDriver.Schema {
        override val version: Int
            get() = 2

        override fun create(driver: SqlDriver) {
            driver.execute(null, """
                |CREATE TABLE Event (
                |    id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
                |    json TEXT NOT NULL,
                |    triggeredOn TEXT NOT NULL
                |)
                """.trimMargin(), 0)
        }

        override fun migrate(
            driver: SqlDriver,
            oldVersion: Int,
            newVersion: Int
        ) {
            // Fires for any upgrade that crosses from version 1 or below to a later version, for
            // example 1 to 2. IF EXISTS keeps the drop harmless when the table is absent.
            if (oldVersion <= 1 && newVersion > 1) {
                driver.execute(null, """DROP TABLE IF EXISTS AccessToken""", 0)
            }
        }
    }
}
