package app

import app.pairing.PairingBluetoothDialogFragment
import com.galvemex.devicestandin.StandInHearingDevices
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A user's first run through MainActivity: the onboarding screens, pairing the stand-in devices,
 * parental control and the profile, then home. */
class AppJourneyTest : Journey() {

    @Test
    fun firstRunLeadsThroughPairingToHome() {
        StandInHearingDevices.reset()
        allowBluetooth()
        start()

        click(R.string.discover_button)
        click(R.string.theme_leo_name)
        click(R.string.onboarding_theme_selection_customize)
        while (find(app.getString(R.string.lets_start)) == null) click(R.string.next)
        click(R.string.lets_start)
        toggle(); click(R.string.privacy_notice_accept)
        click(R.string.parental_consent_agree)
        click(R.string.ok)
        click(R.string.fda_dialog_confirm_button)
        toggle(); click(R.string.fda_agreement_proceed)

        // Bluetooth is on, so the pairing section opens on its connect screen.
        assertEquals(R.id.pairingConnect, destination())
        click(R.string.pairing_connect_rechargeable)
        click(R.string.pairing_connect_continue)
        assertEquals(R.id.pairingDiscovery, destination())
        // Discovery lists the stand-in pair; pairing it pairs both devices and completes.
        click(R.string.pair)
        repeat(10) { if (destination() != R.id.pairingComplete) idle(2) }
        assertEquals(R.id.pairingComplete, destination())
        assertEquals(true, StandInHearingDevices.left.paired && StandInHearingDevices.right.paired)
        // Continuing, the splash asks about the FDA information again; declining goes on to parental control.
        click(R.string.button_continue)
        click(R.string.fda_dialog_cancel_button)
        assertEquals(R.id.onboardingParentalControl, destination())
        click(R.string.ftu_parental_control_skip)
        // Declined, so the splash shows the agreement itself before the profile step.
        toggle(); click(R.string.fda_agreement_proceed)
        assertEquals(R.id.onboardingProfile, destination())
        // The start button has room on screen: the empty top bar once took the whole height.
        see(R.string.ftu_customization_start_button)
        assertTrue(find(app.getString(R.string.ftu_customization_start_button))!!.boundsInWindow.height > 0)
        click(R.string.ftu_customization_start_button)
        type("Leo"); click(R.string.button_continue)
        click(R.string.ftu_customization_skip)
        click(R.string.ftu_customization_end_start)
        click(R.string.safety_information_button) // the safety information, on the way home after pairing
        click(R.string.ok) // home's first-launch hint
        assertEquals(name(R.id.homeFragment), name(destination()))
        assertEquals("Leo", app.prefs.username)
        // Bluetooth switched off at home (the prompt is for users who switched it on for the app):
        // one prompt, however many routes the onboarding went through.
        bluetoothOff()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        assertEquals(1, host.childFragmentManager.fragments.filterIsInstance<PairingBluetoothDialogFragment>().size)
    }
}
