/*
 * Opens the event database in an Android SQLite file named dispatcher.db, creating tables from the
 * schema when the file is new.
 */
package com.galneren.galvemex.datalake.internal.db

import android.content.Context
import com.squareup.sqldelight.android.AndroidSqliteDriver
import com.squareup.sqldelight.db.SqlDriver

class DriverFactory(private val context: Context) {
    fun createDriver(): SqlDriver {
        return AndroidSqliteDriver(DatalakeDatabase.schema(), context, "dispatcher.db")
    }
}
