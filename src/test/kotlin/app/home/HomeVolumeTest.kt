/*
 * Checks the home screen's volume ring and mute control. The first test wires a real
 * HomePresenter, through a Proxy-faked HealthSdk, to a recording ProgramController, clicks mute
 * and sets a volume. It then checks the calls that reach the devices. The other tests render
 * HomeScreen with a lambda that records each (value, max) the ring reports. dragToTwelve works out
 * the ring centre from where the "0" and maximum labels sit, then drags straight up. State changes
 * go through Compose snapshot state, so the screen recomposes between drags.
 */
package app.home

import analytics.AnalyticsLogger2
import android.content.Context
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.junit4.StateRestorationTester
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.Platform
import app.SettingsRepository
import app.domain.DateTimeUtil
import app.domain.EventBus
import app.preferences.PreferenceStore
import app.program.ProgramController
import app.remotecontrol.RemoteControlController
import com.russhwolf.settings.SharedPreferencesSettings
import datalake.DataLakeFixture
import event.AsyncResultEvent
import hearing.HdStatePair
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import migration.PreferenceMigrations
import mpj.data.preferences.PreferencesRepository
import mpj.domain.customization.CustomBackground
import mpj.domain.interactor.ObserveHdStates
import mpj.ui.ComposeHostRule
import mpj.ui.screens.HomeScreen
import mpj.ui.screens.home.HomeScreenState
import mpj.ui.screens.home.VolumeControlModel
import mpj.ui.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sdk.HealthSdk

/** Job 5: on home, the volume is sent to the devices as a share of its steps, and the mute button mutes them. */
@RunWith(RobolectricTestRunner::class)
class HomeVolumeTest {
    /**
     * With JUnit rule ordering, order 0 is the outer rule, so ComposeHostRule wraps the compose
     * rule's setup and teardown.
     */
    @get:Rule(order = 0)
    val host = ComposeHostRule()

    @get:Rule(order = 1)
    val rule = createComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val sent = mutableListOf<String>()

    /**
     * Answers every interface call by method name and arguments. A method with a primitive return
     * type needs a non-null answer of that type, because the proxy unboxes it, which is why some
     * fakes answer false.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args) } as T

    @Test
    fun volumeAndMuteReachTheDevices() {
        // The remote control of the connected devices: levels and mute requests are recorded.
        val remoteControl = fake<ProgramController> { name, args ->
            when (name) {
                "setLevel", "setEnabled" -> { sent += "$name(${args!![0]})"; flowOf(AsyncResultEvent.Success) }
                "isReady" -> false
                "isConnected" -> true
                "getCurrentIndex" -> 1
                else -> null
            }
        }
        // Only getBasicRemoteControlGateway yields the recording fake; every other gateway is
        // null.
        val sdk = fake<HealthSdk> { name, _ -> if (name == "getBasicRemoteControlGateway") remoteControl else null }
        val prefs = PreferencesRepository(
            PreferenceStore(SharedPreferencesSettings(context.getSharedPreferences("home", Context.MODE_PRIVATE))),
            object : PreferenceMigrations { override fun get() = emptyList<migration.PreferenceMigration>() },
        )
        // Dispatchers.Unconfined runs the presenter's coroutines at once on the calling thread, so
        // sent is filled before the assertion reads it.
        val presenter = HomePresenter(
            Dispatchers.Unconfined, EventBus(), AnalyticsLogger2(RemoteControlController(DataLakeFixture.dispatcher(context))),
            fake { _, _ -> null }, prefs, sdk, Platform(context), fake { _, _ -> null }, DateTimeUtil(),
            fake { _, _ -> null }, SettingsRepository(context), fake { _, _ -> false }, ObserveHdStates(sdk),
        )
        presenter.attachView(fake<HomeView> { _, _ -> null })

        // Volume 4 of 10 steps, with mute not active but enabled, so the mute control can be
        // clicked.
        val state = HomeScreenState(
            emptyList(), null, "Mia", null, CustomBackground.default,
            VolumeControlModel(volume = 4, maxVolume = 10, volumeEnabled = true, muteActive = false, muteEnabled = true),
            false, HdStatePair(null, null), null, HomeScreenState.Badges(false, false, false),
        )
        rule.setContent {
            AppTheme {
                HomeScreen(
                    state = state, onAvatarClick = {}, onGuideClick = {}, onProgramClick = {}, onVolumeChangeEnd = {},
                    onVolumeChange = presenter::updateProgress, onMuteChange = presenter::onMuteChanged,
                    onAdjustClick = {}, onDeviceStateClick = {}, onLanreMexClick = {}, onProfileClick = {}, onHelpClick = {}, onLegalInfoClick = {},
                    onAppFeedbackClick = {}, onAppFeedbackButtonClick = {}, onBottomSheetCloseClick = {},
                )
            }
        }
        // The mute control is found as the single node with the Checkbox role; onNode fails if no
        // node or several nodes match.
        rule.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Checkbox)).performClick()
        // Called directly rather than through a drag: 7 of 10 steps reaches the devices as 7 / 10
        // = 0.7.
        presenter.updateProgress(7, 10)
        assertEquals(listOf("setEnabled(true)", "setLevel(0.7)"), sent)
    }

    /**
     * Each (value, max) pair the ring reports through onVolumeChange, in order.
     */
    private val reported = mutableListOf<Pair<Int, Int>>()

    private fun home(max: Int = 10, volume: Int = 4) = HomeScreenState(
        emptyList(), null, "Mia", null, CustomBackground.default,
        VolumeControlModel(volume = volume, maxVolume = max, volumeEnabled = true, muteActive = false, muteEnabled = true),
        false, HdStatePair(null, null), null, HomeScreenState.Badges(false, false, false),
    )

    /**
     * state() is read inside composition, so assigning a new snapshot-state value recomposes the
     * screen with it.
     */
    private fun content(state: () -> HomeScreenState): @Composable () -> Unit = {
        AppTheme {
            HomeScreen(
                state = state(), onAvatarClick = {}, onGuideClick = {}, onProgramClick = {}, onVolumeChangeEnd = {},
                onVolumeChange = { value, max -> reported += value to max }, onMuteChange = {},
                onAdjustClick = {}, onDeviceStateClick = {}, onLanreMexClick = {}, onProfileClick = {}, onHelpClick = {}, onLegalInfoClick = {},
                onAppFeedbackClick = {}, onAppFeedbackButtonClick = {}, onBottomSheetCloseClick = {},
            )
        }
    }

    /** A finger put on the ring of [steps] straight above its centre and moved along it; it stays down unless [lift]. */
    private fun dragToTwelve(steps: Int = 10, lift: Boolean = true) {
        rule.mainClock.advanceTimeBy(1000) // the step labels fade in one after another
        // The step labels 0 and [steps] sit at 45 degrees below the centre on each side.
        val (zero, max) = listOf("0", "$steps").map { rule.onAllNodesWithText(it, useUnmergedTree = true).fetchSemanticsNodes().single { n -> n.layoutInfo.isPlaced }.boundsInRoot.center }
        // Half the horizontal gap between the end labels. At 45 degrees this equals their drop
        // below the centre. Example: labels at (100, 400) and (300, 400) give radius 100 and
        // centre (200, 300).
        val radius = (max.x - zero.x) / 2
        val centre = Offset((zero.x + max.x) / 2, zero.y - radius)
        // Both points lie straight above the centre, at 1.1 and 1.3 of that distance. In the
        // example the touch goes down at (200, 190) and moves to (200, 170).
        rule.onRoot().performTouchInput {
            down(centre - Offset(0f, radius * 1.1f)); moveTo(centre - Offset(0f, radius * 1.3f)); if (lift) up()
        }
    }

    /** The devices' maximum volume changes while the ring stays enabled: a drag to 12 o'clock, half way, reports the new steps. */
    @Test
    fun aDragAfterTheMaximumChangedReportsTheNewSteps() {
        // Held in mutableStateOf, so the later assignment recomposes content.
        var state by mutableStateOf(home(max = 10))
        rule.setContent(content { state })
        dragToTwelve()
        state = home(max = 16)
        // Lets recomposition finish, so the next drag finds a placed "16" label instead of the old
        // "10".
        rule.waitForIdle()
        // 12 o'clock is half of 16 steps, so the expected report is (8, 16).
        dragToTwelve(steps = 16)
        assertEquals(listOf(5 to 10, 8 to 16), reported)
    }

    /** A rotation while the knob is dragged: the devices' volume set afterwards moves the ring, so a drag back to 5 is reported. */
    @Test
    fun aRotationMidDragLetsTheDevicesVolumeMoveTheRing() {
        var state by mutableStateOf(home(volume = 4))
        // The content is set through the tester, so emulateSavedInstanceStateRestore can recreate
        // it from its saved state.
        val restoration = StateRestorationTester(rule)
        restoration.setContent(content { state })
        dragToTwelve(lift = false)
        restoration.emulateSavedInstanceStateRestore()
        // The finger is lifted only after the restore, so this drag spans the saved-state round
        // trip.
        rule.onRoot().performTouchInput { up() }
        state = home(volume = 7)
        rule.waitForIdle()
        dragToTwelve()
        // Both drags end at 12 o'clock of 10 steps, so both report 5. The second one, after the
        // volume moved to 7, must still be reported.
        assertEquals(listOf(5 to 10, 5 to 10), reported)
    }
}
