/*
 * Wraps the generated database: newInstance builds it from a driver, schema gives the table
 * definitions a driver needs, and queries exposes the event operations.
 */
package com.galneren.galvemex.datalake.internal.db

import com.galneren.galvemex.datalake.internal.db.datalake.newInstance as createDatabase
import com.galneren.galvemex.datalake.internal.db.datalake.schema
import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.db.SqlDriver

interface DatalakeDatabase : Transacter {

    val queries: EventQueries

    companion object {
        fun newInstance(driver: SqlDriver): DatalakeDatabase = DatalakeDatabase::class.createDatabase(driver)

        fun schema(): SqlDriver.Schema = DatalakeDatabase::class.schema
    }
}
