/*
 * Checks that Cache keeps saved events until they are deleted by the timestamp string they were
 * saved with, and that clearDatabase removes the rest.
 */
package com.galneren.galvemex.datalake.internal.db

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CacheTest {
    @Test
    fun keepsUnsentEventsUntilDeleted() = runBlocking {
        val driverFactory = DriverFactory(ApplicationProvider.getApplicationContext())
        val cache = Cache(driverFactory)
        cache.saveEvent("{\"a\":1}", "2024-01-01T10:00:00.000+0000")
        cache.saveEvent("{\"b\":2}", "2024-01-01T10:00:01.000+0000")
        cache.deleteEvent("2024-01-01T10:00:00.000+0000")

        // A second DatalakeDatabase on a fresh driver from the same factory reads the rows through
        // its own queries. The assertions therefore see what the cache wrote, not the cache's own
        // state.
        val queries = DatalakeDatabase.newInstance(driverFactory.createDriver()).queries
        assertEquals(listOf("{\"b\":2}"), queries.selectAll().executeAsList().map { it.json })
        // clearDatabase must empty the same table that selectAll reads, leaving zero rows.
        cache.clearDatabase()
        assertEquals(0, queries.selectAll().executeAsList().size)
    }
}
