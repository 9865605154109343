/*
 * Drives the tracking switch of LegalInfoViewModel. The health store proxy records enableSync and
 * disableSync in calls, and the preferences proxy keeps the health flag in stored. Switching off
 * opens a dialog and changes nothing until it is confirmed: a dismiss restores the enabled state,
 * while a confirm clears the flag and disables sync. Switching back on enables both without
 * asking.
 */
package app.ui.screens.legalinfo

import analytics.AnalyticsLogger2
import app.usage.HealthDataStore
import datalake.DataLake
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import mpj.observablex.observableOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import preferences.Preferences
import sdk.HealthSdk

/** Job 18, usage-time tracking: switching it off asks first, switching it on does not. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class LegalInfoViewModelTest {
    private val calls = mutableListOf<String>()
    /**
     * This is the backing value of the preferences proxy's healthFeatureEnabled getter and setter,
     * and it starts as enabled.
     */
    private var stored = true

    private val store: HealthDataStore = fake(
        mapOf(
            "observeEnabled" to { _ -> observableOf(true) },
            "enableSync" to { _ -> calls += "enableSync" },
            "disableSync" to { _ -> calls += "disableSync" },
        )
    )
    private val sdk: HealthSdk = fake(mapOf("getHealthGateway" to { _ -> store }))
    private val prefs: Preferences = fake(
        mapOf(
            "getHealthFeatureEnabled" to { _ -> stored },
            "setHealthFeatureEnabled" to { args -> stored = args[0] as Boolean },
        )
    )
    /**
     * The analytics logger's data lake reports itself disabled.
     */
    private val model = LegalInfoViewModel(sdk, prefs, AnalyticsLogger2(fake<DataLake>(mapOf("getEnabled" to { _ -> false }))))

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun switchingOffAsksForConfirmationAndOnlyTheConfirmDisablesTracking() {
        model.onAttach()
        assertTrue(model.uiState.value.healthFeatureSupported)

        model.onSwitchCheckedChanged(false)
        assertTrue(model.uiState.value.showDialog)
        // While the dialog is open the stored flag is still true.
        assertTrue(stored)
        model.onDialogDismiss()
        assertTrue(model.uiState.value.healthFeatureEnabled)

        model.onSwitchCheckedChanged(false)
        model.onDialogConfirm()
        assertFalse(stored)
        assertFalse(model.uiState.value.showDialog)
        assertFalse(model.uiState.value.healthFeatureEnabled)

        model.onSwitchCheckedChanged(true)
        assertTrue(stored)
        // The list shows exactly one disableSync, which came from the confirm, and one enableSync,
        // which came from switching back on. The dismissed attempt called neither.
        assertEquals(listOf("disableSync", "enableSync"), calls)
    }
}
