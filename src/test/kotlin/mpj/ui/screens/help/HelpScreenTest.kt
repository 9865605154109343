/*
 * Renders the help screen over a HelpViewModel whose SDK, badge store and gateways are reflective
 * proxies that answer by method name, with real preferences in a private SharedPreferences file.
 * The monitoring gateway reports the left device as RUNNING, and the health store reports itself
 * as off. A tap on the remote support title must call onTechnicalProblemsClicked exactly once.
 * Afterwards the model's navigateTo must be back to null.
 */
package mpj.ui.screens.help

import analytics.AnalyticsLogger2
import android.content.Context
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.badge.BadgeStore
import app.preferences.PreferenceStore
import app.remotecontrol.RemoteControlController
import app.usage.HealthDataStore
import com.russhwolf.settings.SharedPreferencesSettings
import datalake.DataLakeFixture
import devices.HearingDevice
import java.lang.reflect.Proxy
import migration.PreferenceMigrations
import monitoring.MonitoringApi
import mpj.data.preferences.PreferencesRepository
import mpj.domain.msdk.common.Side
import mpj.domain.msdk.services.common.DeviceState
import mpj.observablex.observableOf
import mpj.ui.ComposeHostRule
import mpj.ui.R
import mpj.ui.screens.helpScreen
import mpj.ui.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sdk.HealthSdk

/** Job 13: the help page opens remote support when the devices are connected and no PIN is set. */
@RunWith(RobolectricTestRunner::class)
class HelpScreenTest {
    /**
     * Order 0 makes this the outer rule, so it is set up before the compose rule and torn down
     * after it.
     */
    @get:Rule(order = 0)
    val host = ComposeHostRule()

    /**
     * setContent may be called on this rule only once per test, so each test builds its whole
     * screen in one call.
     */
    @get:Rule(order = 1)
    val rule = createComposeRule()

    /**
     * Every call on the returned interface is answered by answer(method name), and the arguments
     * are ignored. Names it does not match get null, which the proxy turns into a
     * NullPointerException for methods with a primitive return type.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    @Test
    fun remoteSupportOpensOnceFromHelp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The same device instance serves as the key of the state map, so lookups by this device
        // find RUNNING.
        val device = HearingDevice.create("Left", Side.LEFT, "SN-L")
        val monitoring = fake<MonitoringApi> { if (it == "getDeviceStates") mapOf(device to DeviceState.RUNNING) else null }
        val health = fake<HealthDataStore> { if (it == "observeEnabled") observableOf(false) else null }
        // The SDK answers only the two gateway getters; any other SDK call gets null.
        val sdk = fake<HealthSdk> { when (it) { "getMonitoringGateway" -> monitoring; "getHealthGateway" -> health; else -> null } }
        // The preference store writes to the app's "help" SharedPreferences file, and the
        // repository gets an empty migration list.
        val prefs = PreferencesRepository(
            PreferenceStore(SharedPreferencesSettings(context.getSharedPreferences("help", Context.MODE_PRIVATE))),
            object : PreferenceMigrations { override fun get() = emptyList<migration.PreferenceMigration>() },
        )
        // contains is answered false so that every badge query gets a definite value instead of
        // null.
        val badges = fake<BadgeStore> { if (it == "contains") false else null }
        val model = HelpViewModel(sdk, prefs, AnalyticsLogger2(RemoteControlController(DataLakeFixture.dispatcher(context))), badges)

        // Counts the calls to the remote support callback; the test expects exactly one.
        var opened = 0
        // The other navigation callbacks are no-ops, so only the remote support path can change
        // the counter.
        rule.setContent { AppTheme { helpScreen(onBackClicked = {}, onTechnicalProblemsClicked = { opened++ }, onForgotPinClicked = {}, model = model) } }
        // The node is found by its string resource, so the test keeps working if the localized
        // text changes.
        rule.onNodeWithText(context.getString(R.string.help_remote_support_title)).performClick()
        // Lets recomposition and pending work finish before the counter and the model state are
        // read.
        rule.waitForIdle()
        assertEquals(1, opened)
        // Handled: coming back to help must not open remote support again.
        assertNull(model.uiState.value.navigateTo)
    }
}
