/*
 * Drives ZaltaRoStartPresenter's start-button handling with fake permission and connection inputs
 * and records which screen callback each click reaches. Mutable flags feed the fakes. click builds
 * a fresh presenter, attaches the recording screen as both view and screen, clicks, drains the
 * main looper, then returns and clears the recorded steps. The flags are not reset between clicks,
 * so each test changes one flag at a time and checks the next outcome.
 */
package app.help.zaltaro

import analytics.AnalyticsLogger2
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.EmptyMarker
import app.domain.EventBus
import app.remotecontrol.RemoteControlController
import app.ui.activitycontract.PermissionRequester
import datalake.DataLakeFixture
import kotlinx.coroutines.Dispatchers
import mpj.domain.network.ConnectionStatus2
import mpj.observablex.observableOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The start button of remote support: permissions first, then the connection. */
@RunWith(RobolectricTestRunner::class)
class ZaltaRoStartPresenterTest {
    /**
     * The fakes read these flags at call time, so changing one between clicks changes the path of
     * the next click; values carry over within a test.
     */
    private var granted = false
    private var neverAskAgain = false
    private var answer = false
    private var online = true
    private val steps = mutableListOf<String>()

    private val permissions = object : PermissionRequester {
        override suspend fun launchAndAwait(input: Array<String>) = emptyMap<String, Boolean>()
        override fun shouldShowRationale() = false
        // Records "asked" before returning the preset answer, so a step list that holds "asked"
        // shows that the presenter requested the permissions.
        override suspend fun requestGranted() = answer.also { steps += "asked" }
        override fun isAllGranted() = granted
        override fun isNeverAskAgain() = neverAskAgain
    }
    /**
     * Each handler method only appends a fixed label, which is the name the assertions use for
     * that call.
     */
    private val screen = object : ZaltaRoHandler, EmptyMarker {
        override fun start() { steps += "call" }
        override fun stop() { steps += "permissions dialog" }
        override fun update() { steps += "settings" }
        override fun reset() { steps += "offline dialog" }
    }

    private fun click(): List<String> {
        val presenter = ZaltaRoStartPresenter(
            Dispatchers.Main, EventBus(),
            AnalyticsLogger2(RemoteControlController(DataLakeFixture.dispatcher(ApplicationProvider.getApplicationContext()))),
            object : ConnectionStatus2 {
                override fun isConnected() = online
                override fun observeConnected() = observableOf(online)
            },
            permissions,
        )
        presenter.attachView(screen)
        presenter.attachScreen(screen)
        presenter.onStartButtonClicked()
        // Runs the work the presenter posted on Dispatchers.Main; without this the steps could
        // still be empty when they are read.
        shadowOf(Looper.getMainLooper()).idle()
        return steps.toList().also { steps.clear() }
    }

    @Test
    fun grantedAndOnlineStartsTheCallOfflineShowsTheOfflineDialog() {
        granted = true
        assertEquals(listOf("call"), click())
        online = false
        assertEquals(listOf("offline dialog"), click())
    }

    @Test
    fun missingPermissionsAreAskedForOrSentToTheSettingsDialog() {
        answer = true
        assertEquals(listOf("asked", "call"), click())
        answer = false
        assertEquals(listOf("asked"), click())
        // answer is still false here, and with neverAskAgain set the expected result has no
        // "asked": the presenter goes straight to the dialog.
        neverAskAgain = true
        assertEquals(listOf("permissions dialog"), click())
    }
}
