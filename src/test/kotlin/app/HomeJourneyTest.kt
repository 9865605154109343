package app

import androidx.compose.ui.geometry.Offset
import com.galvemex.devicestandin.StandInHearingDevice.Companion.NOISE_REDUCTION_MAX
import com.galvemex.devicestandin.StandInHearingDevice.Companion.SPEECH_FOCUS_MAX
import com.galvemex.devicestandin.StandInHearingDevices.left
import com.galvemex.devicestandin.StandInHearingDevices.right
import android.app.NotificationManager
import android.view.ViewConfiguration
import app.preferences.SettingsFactory
import devices.DeviceError
import mpj.domain.badge.Badge
import mpj.domain.msdk.services.common.ServiceState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** A child whose onboarding is done and whose devices are paired opens the app: home and the screens it leads to. */
class HomeJourneyTest : Journey() {

    @Before
    fun setUp() = onboardedAndPaired()

    @Test
    fun homeShowsItsCards() {
        for (id in listOf(R.string.home_hearing_aids_card_title, R.string.home_help_card_title, R.string.home_legal_info))
            see(id)
        // The greeting's white subtitle stands on the header art's colour (the default green background's).
        assertEquals(0xFF8BBC07.toInt(), colours(app.getString(R.string.home_greeting_subtitle)).single()[0])
    }

    /** The volume ring's step labels sit around its centre: dragging along the ray to label 12 of 16 sets the devices to +4. */
    @Test
    fun volumeMuteAndProgramReachTheDevices() {
        waitFor("16 volume steps") { find("16") != null && find("12") != null }
        val (zero, max, twelve) = listOf("0", "16", "12").map { find(it)!!.boundsInWindow.center }
        val centre = androidx.compose.ui.geometry.Offset((zero.x + max.x) / 2, zero.y - (max.x - zero.x) / 2)
        drag(centre + (twelve - centre) * 0.8f, centre + (twelve - centre) * 0.95f)
        waitFor("volume +4") { left.volume == 4 && right.volume == 4 }

        waitForEnabledToggle("mute enabled")
        toggle()
        waitFor("muted") { left.muted && right.muted }
        toggle()
        waitFor("unmuted") { !left.muted && !right.muted }

        click(R.string.program_tv)
        waitFor("TV program") { left.activeProgramId == 3 && right.activeProgramId == 3 }
    }

    /**
     * Adjust settings starts the devices' settings service, its sliders move the devices' noise reduction and speech focus,
     * it warns when the app is left for the background; back stops it and returns home.
     */
    @Test
    fun adjustSettingsRunsTheDeviceSettings() {
        val settings = app.sdk.basicRemoteControlGateway.settings
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        click(R.string.home_adjust)
        waitFor("adjust settings") { name(destination()) == "adjustSettingsFragment" && app.getString(R.string.noise_reduction_title) in texts() }
        waitFor("settings running") { settings.serviceState == ServiceState.RUNNING }
        slide(R.string.noise_reduction_description, from = left.noiseReduction, to = 3, steps = NOISE_REDUCTION_MAX)
        waitFor("noise reduction 3") { left.noiseReduction == 3.0 && right.noiseReduction == 3.0 }
        slide(R.string.speech_focus_description, from = left.speechFocus, to = 3, steps = SPEECH_FOCUS_MAX)
        waitFor("speech focus 3") { left.speechFocus == 3.0 && right.speechFocus == 3.0 }
        background()
        waitFor("adjust settings warning") { notifications.getNotification(3) != null }
        background(back = true)
        back()
        waitFor("home, settings stopped") { name(destination()) == "homeFragment" && settings.serviceState == ServiceState.STOPPED }
        assertNull(notifications.getNotification(3))
    }

    /**
     * A finger drags the thumb of the slider under [description] from the devices' value [from] to 0.3 of a step past
     * step [to]. The thumb is looked for where a slider of [steps] steps, enabled, shows [from], and the slider snaps to
     * its nearest step: only a slider that shows the devices' value and steps sets them to [to].
     */
    private fun slide(description: Int, from: Double, to: Int, steps: Int) {
        idle() // the screen takes the devices' values
        val dp = app.resources.displayMetrics.density
        val thumb = app.getDrawable(R.drawable.slider_thumb)!!
        val interval = (activity.window.decorView.width - 6 * dp - 50 * dp) / steps // the slider's 3dp margins, its 50dp thumb room
        val at = Offset(3 * dp + thumb.intrinsicWidth / 2f, find(app.getString(description))!!.boundsInWindow.bottom + 16 * dp + thumb.intrinsicHeight / 2f)
        val slop = ViewConfiguration.get(activity).scaledTouchSlop // the drag counts from there
        drag(at + Offset(from.toFloat() * interval, 0f), at + Offset((to + 0.3f) * interval + slop, 0f))
    }

    /** Each side's battery shows on home; tapping one while muted unmutes the devices and opens their state (my hearing aids). */
    @Test
    fun devicesBatteriesShownAndOpenTheirState() {
        waitFor("both sides' batteries") { texts().containsAll(listOf("80%", "75%")) }
        waitForEnabledToggle("mute enabled")
        toggle()
        waitFor("muted") { left.muted && right.muted }
        find("80%")!!.boundsInWindow.center.let { drag(it, it) } // a finger's tap on it
        waitFor("hearing aids, unmuted") { name(destination()) == "lanreMexFragment" && !left.muted && !right.muted }
    }

    /** Devices with incompatible firmware open the firmware dialog over home; the activity still answers Bluetooth off afterwards. */
    @Test
    fun incompatibleFirmwareOpensItsDialog() {
        app.eventBus.sendError(DeviceError.IncompatibleFirmwareVersions("firmware versions differ")) // as PediatricService forwards the SDK's
        see(R.string.incompatible_firmware_version_title)
        assertEquals(name(R.id.incompatible_firmware), name(destination()))
        click(R.string.ok)
        waitFor("home") { name(destination()) == "homeFragment" }
        bluetoothOff()
        waitFor("the Bluetooth prompt") { name(destination()) == "bluetooth_disabled" }
    }

    /** Until the safety information is acknowledged the app opens on it, on the way home; acknowledged, it opens on home. */
    @Test
    fun safetyInformationShownOnTheWayHomeUntilAcknowledged() {
        app.prefs.safetyInfoChecked = false
        relaunch()
        waitFor("safety information") { name(destination()) == "safetyInformationFragment" }
        toggle()
        click(R.string.safety_information_button)
        waitFor("home") { name(destination()) == "homeFragment" }
        relaunch()
        waitFor("home at once") { name(destination()) == "homeFragment" }
    }

    /** After an update the app opens on what's new; read through, it goes on to home. */
    @Test
    fun whatsNewAfterAnUpdateGoesOnHome() {
        SettingsFactory.createEncryptedPrefs(app, "badge_preferences").edit().putInt(Badge.WHATS_NEW.key, 120).commit()
        relaunch()
        waitFor("what's new") { name(destination()) == "whatsNew" }
        for (button in listOf(R.string.what_is_new_themes_button_other, R.string.button_next, R.string.button_continue)) click(button)
        waitFor("home") { name(destination()) == "homeFragment" }
    }
}
