/*
 * Checks PreferenceStore.migrate against a SharedPreferences file named "test". Given the stored
 * version and the current version, it should run only the migrations in between and call
 * onComplete only when something ran. Each migration records its target version in a shared list
 * and writes it under the key "v" plus that version, so a run can be seen both in memory and in
 * the store.
 */
package app.preferences

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.russhwolf.settings.SharedPreferencesSettings
import migration.PreferenceMigration
import migration.PreferenceMigrations
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferenceStoreTest {
    private val store = PreferenceStore(SharedPreferencesSettings(
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("test", Context.MODE_PRIVATE)))

    /**
     * For example, a migration from 1 to 2 appends 2 to ran and writes 2 under "v2".
     */
    private fun migration(from: Int, to: Int, ran: MutableList<Int>) = object : PreferenceMigration(from, to) {
        override fun migrate(prefs: PreferenceStore) { ran += to; prefs.writeInt("v$to", to) }
    }

    @Test
    fun runsOnlyTheMigrationsBetweenTheStoredAndTheCurrentVersion() {
        val ran = mutableListOf<Int>()
        val all = object : PreferenceMigrations {
            override fun get() = listOf(migration(0, 1, ran), migration(1, 2, ran), migration(2, 3, ran))
        }
        var completed = 0
        // Stored version 1 and current version 2 select only the 1-to-2 migration, so ran becomes
        // [2] and completed becomes 1.
        PreferenceStore.migrate(1, 2, all, store) { completed++ }
        assertEquals(listOf(2), ran)
        assertEquals(2, store.readInt("v2", 0))
        // An up-to-date store runs nothing, and onComplete is not called either.
        PreferenceStore.migrate(2, 2, all, store) { completed++ }
        assertEquals(1, completed)
    }
}
