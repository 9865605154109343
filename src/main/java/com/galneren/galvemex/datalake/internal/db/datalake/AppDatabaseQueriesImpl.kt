/*
 * Runs the Event table SQL through the driver: inserting rows, deleting by triggeredOn, deleting
 * everything and reading every row as Event2. Each write executes its statement and then notifies
 * the listener list reached through database.queries.selectAll. Live Query objects built by
 * createQuery register in that list, so they re-run after each change.
 */
package com.galneren.galvemex.datalake.internal.db.datalake

import com.galneren.galvemex.datalake.internal.db.Event2
import com.galneren.galvemex.datalake.internal.db.EventQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import java.util.concurrent.CopyOnWriteArrayList

internal class AppDatabaseQueriesImpl(
    private val database: AppDatabaseImpl,
    private val driver: SqlDriver
) : TransacterImpl(driver), EventQueries {
    /**
     * Copy-on-write, so notifying listeners while queries subscribe or unsubscribe cannot hit a
     * concurrent-modification error.
     */
    internal val selectAll: MutableList<Query<*>> = CopyOnWriteArrayList()

    override fun insertEvent(json: String, triggeredOn: String) {
        driver.execute(-1165392096, """INSERT INTO Event(json, triggeredOn) VALUES(?, ?)""", 2) {
            bindString(1, json)
            bindString(2, triggeredOn)
        }
        notifyQueries(-1165392096) { database.queries.selectAll }
    }

    override fun deleteEvent(triggeredOn: String) {
        // Matches triggeredOn exactly; zero matching rows is not an error.
        driver.execute(584727282, """DELETE FROM Event WHERE triggeredOn = ?""", 1) {
            bindString(1, triggeredOn)
        }
        notifyQueries(584727282) { database.queries.selectAll }
    }

    override fun deleteAll() {
        driver.execute(826451570, """DELETE FROM Event""", 0)
        notifyQueries(826451570) { database.queries.selectAll }
    }

    /**
     * Reads columns by position in SELECT * order (id, json, triggeredOn). The !! holds because
     * all three columns are NOT NULL.
     */
    override fun <T : Any> createQuery(mapper: (
        id: Long,
        json: String,
        triggeredOn: String
    ) -> T): Query<T> = Query(-920886254, selectAll, driver, "AppDatabase.sq", "getEvents",
            """SELECT * FROM Event""") { cursor ->
        mapper(
            cursor.getLong(0)!!,
            cursor.getString(1)!!,
            cursor.getString(2)!!
        )
    }

    override fun selectAll(): Query<Event2> = createQuery { id, json, triggeredOn ->
        Event2(
            id,
            json,
            triggeredOn
        )
    }
}
