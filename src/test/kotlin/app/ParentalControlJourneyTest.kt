package app

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import preferences.isParentalControlEnabled

/** From home, the profile: parental control's PIN (set, asked for, disabled) and the child's name. */
class ParentalControlJourneyTest : Journey() {

    @Before
    fun setUp() = onboardedAndPaired()

    private fun at(id: Int) = waitFor(name(id)!!) { destination() == id }

    @Test
    fun pinSetAskedForThenDisabled() {
        click(R.string.home_profile_card_title)
        at(R.id.profileFragment)
        click(R.string.parental_control)
        at(R.id.parentalControlDestination)
        click(R.string.activate)
        at(R.id.createEditPin)
        type("2580")
        click(R.string.create_pin_button)
        at(R.id.pinBackupQuestion)
        type("Rex")
        click(R.string.pin_backup_question_title)
        at(R.id.parentalControlDestination)
        assertEquals("2580" to "Rex", app.prefs.pinCode to app.prefs.pinCodeAnswer)

        back()
        at(R.id.profileFragment)
        click(R.string.parental_control)
        at(R.id.askPinCode)
        typeView("1111")
        val wrong = views().first { it.id == R.id.wrongPinCodeAlert }
        assertEquals(View.VISIBLE, wrong.visibility)
        assertFalse(views().first { it.id == R.id.actionButton }.isEnabled)
        typeView("2580")
        assertEquals(View.GONE, wrong.visibility)
        clickView(app.getString(R.string.continue_btn))
        at(R.id.parentalControlDestination)

        click(R.string.disable)
        click(R.string.disable_parental_control_confirm)
        assertFalse(app.prefs.isParentalControlEnabled)
    }

    @Test
    fun childNameStoredAndShownOnHome() {
        click(R.string.home_profile_card_title)
        at(R.id.profileFragment)
        type("Mia", done = true)
        assertEquals("Mia", app.prefs.username)
        back()
        at(R.id.homeFragment)
        waitFor("Mia") { texts().any { "Mia" in it } }
    }

    @Test
    fun helpsForgotPinOpensTheForgotPinScreen() {
        click(R.string.home_help_card_title)
        at(R.id.helpFragment)
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment as mpj.help.HelpFragment)
            .navigateToForgotPinCode(); idle()
        at(R.id.forgotPin)
    }
}
