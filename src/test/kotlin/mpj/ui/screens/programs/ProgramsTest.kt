/*
 * Lists two programs served by a program controller behind a proxied SDK. A tap on one then opens
 * that program's details. The content switches on one Compose state, opened: null shows
 * MyProgramsScreen, and an id shows ProgramDetailsScreen. Writing the id from the list's callback
 * recomposes into the details page. The details page must show the tapped program's name twice,
 * and the other program must no longer be shown.
 */
package mpj.ui.screens.programs

import analytics.AnalyticsLogger2
import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.program.Program
import app.program.ProgramController
import app.program.ProgramType2
import app.remotecontrol.RemoteControlController
import datalake.DataLakeFixture
import java.lang.reflect.Proxy
import mpj.observablex.observableOf
import mpj.ui.ComposeHostRule
import mpj.ui.screens.MyProgramsScreen
import mpj.ui.screens.ProgramDetailsScreen
import mpj.ui.screens.lanremex.ProgramDetailsViewModel
import mpj.ui.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sdk.HealthSdk

/** Job 11: the programs of the devices' program controller are listed; a tap opens that program's details. */
@RunWith(RobolectricTestRunner::class)
class ProgramsTest {
    @get:Rule(order = 0)
    val host = ComposeHostRule()

    @get:Rule(order = 1)
    val rule = createComposeRule()

    /**
     * Each interface call is answered by method name only; unmatched names get null.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    @Test
    fun listedProgramOpensItsDetails() {
        // Ids 1 and 2 are what navigateToProgramDetails is expected to pass, so the test expects a
        // tap on Football to give 2.
        val programs = listOf(
            Program(1, ProgramType2.Custom("Classroom"), "Classroom", "", null),
            Program(2, ProgramType2.Custom("Football"), "Football", "", null),
        )
        val controller = fake<ProgramController> { if (it == "observePrograms") observableOf(programs) else null }
        // An empty device-state map, so no device state is reported to the screens.
        val monitoring = fake<monitoring.MonitoringApi> { if (it == "observeDeviceStates") observableOf(emptyMap<Any, Any>()) else null }
        // Both view models get the program controller from getBasicRemoteControlGateway.
        val sdk = fake<HealthSdk> {
            when (it) { "getBasicRemoteControlGateway" -> controller; "getMonitoringGateway" -> monitoring; else -> null }
        }
        val context = ApplicationProvider.getApplicationContext<Context>()
        val analytics = AnalyticsLogger2(RemoteControlController(DataLakeFixture.dispatcher(context)))

        // A Compose state, so the assignment in the callback triggers recomposition into the
        // details branch.
        var opened by mutableStateOf<Int?>(null)
        rule.setContent {
            AppTheme {
                // Copying into a local lets the else branch use id as a non-null Int; a delegated
                // property cannot be smart cast.
                when (val id = opened) {
                    // The view model is built in the composition and not remembered, so each
                    // recomposition of this branch creates a new one.
                    null -> MyProgramsScreen(navigateToProgramDetails = { opened = it }, model = MyProgramsViewModel(sdk, analytics))
                    else -> ProgramDetailsScreen(id, ProgramDetailsViewModel(sdk, analytics, id))
                }
            }
        }
        rule.onNodeWithText("Classroom").assertExists()
        rule.onNodeWithText("Football").performClick()
        // Checks the callback's argument; the assertion below checks that the screen changed.
        assertEquals(2, opened)
        // The details page: the program's name as title and as its name row.
        assertEquals(2, rule.onAllNodesWithText("Football").fetchSemanticsNodes().size)
        // Classroom is gone, which shows the list is no longer composed.
        rule.onNodeWithText("Classroom").assertDoesNotExist()
    }
}
