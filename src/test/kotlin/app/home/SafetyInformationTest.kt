/*
 * Checks shouldShowSafetyInfo against preferences that SafetyInformationViewModel writes. Both
 * read one PreferencesRepository over a private SharedPreferences file with no migrations. The
 * test acknowledges through the checkbox, then builds more view models without clicks and checks
 * the pairing path again.
 */
package app.home

import analytics.AnalyticsLogger2
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.preferences.PreferenceStore
import app.remotecontrol.RemoteControlController
import com.russhwolf.settings.SharedPreferencesSettings
import datalake.DataLakeFixture
import migration.PreferenceMigrations
import mpj.data.preferences.PreferencesRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import safetyinfo.SafetyInformationViewModel

/** Job 6: the safety information is skipped once acknowledged (after pairing: once shown three times). */
@RunWith(RobolectricTestRunner::class)
class SafetyInformationTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val prefs = PreferencesRepository(
        PreferenceStore(SharedPreferencesSettings(context.getSharedPreferences("safety", Context.MODE_PRIVATE))),
        object : PreferenceMigrations { override fun get() = emptyList<migration.PreferenceMigration>() },
    )

    /**
     * Passes the stored acknowledgement and shown count to shouldShowSafetyInfo; the assertions
     * treat true as skipped.
     */
    private fun skipped(fromPairing: Boolean) =
        shouldShowSafetyInfo(fromPairing, prefs.safetyInfoChecked, prefs.safetyInfoShownCount)

    @Test
    fun acknowledgedSafetyInformationIsSkipped() {
        val analytics = AnalyticsLogger2(RemoteControlController(DataLakeFixture.dispatcher(context)))
        assertFalse(skipped(fromPairing = false))
        // One view model is built here and its checkbox is clicked, after which the shown count
        // reads 1.
        SafetyInformationViewModel(prefs, analytics).onSafetyCheckboxClick(true)
        assertTrue(skipped(fromPairing = false))
        // After pairing it is shown again until it was seen three times.
        assertEquals(1, prefs.safetyInfoShownCount)
        assertFalse(skipped(fromPairing = true))
        // Two more view models are built without clicks, matching the third showing after which
        // the pairing path expects a skip.
        repeat(2) { SafetyInformationViewModel(prefs, analytics) }
        assertTrue(skipped(fromPairing = true))
    }
}
