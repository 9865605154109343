package app

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions.OnClick
import androidx.compose.ui.semantics.SemanticsActions.SetText
import androidx.compose.ui.semantics.getOrNull
import com.yalantis.ucrop.UCrop
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import preferences.isParentalControlEnabled

/** From home, the profile: parental control's PIN (set, asked for, edited, forgotten, disabled), the child's name and picture. */
class ParentalControlJourneyTest : Journey() {

    @Before
    fun setUp() = onboardedAndPaired()

    /**
     * The resource entry name only labels a failure; waitFor retries for up to 15 idle seconds,
     * then fails listing the texts on screen.
     */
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
        type("   ") // a blank answer: the greyed button goes nowhere
        click(R.string.pin_backup_question_title)
        assertEquals(R.id.pinBackupQuestion, destination())
        type("Rex")
        click(R.string.pin_backup_question_title)
        at(R.id.parentalControlDestination)
        // One pair assertion checks both stored values at once: the PIN and the backup answer,
        // each as it was typed.
        assertEquals("2580" to "Rex", app.prefs.pinCode to app.prefs.pinCodeAnswer)

        back()
        at(R.id.profileFragment)
        click(R.string.parental_control)
        at(R.id.askPinCode)
        // Four wrong digits are enough for the prompt to judge the PIN: the alert shows and the
        // action button stays disabled.
        typeView("1111")
        val wrong = views().first { it.id == R.id.wrongPinCodeAlert }
        assertEquals(View.VISIBLE, wrong.visibility)
        assertFalse(views().first { it.id == R.id.actionButton }.isEnabled)
        // The underline tells a wrong, an incomplete and a right PIN apart.
        val pin = views().first { it.id == R.id.pinCodeView } as mpj.widget.PinView
        // The set gathers the field colour after a wrong, a partial and a right PIN, so a size of
        // 3 means all three differ.
        val lines = mutableSetOf(pin.fieldColor)
        typeView("25"); lines += pin.fieldColor
        typeView("2580"); lines += pin.fieldColor
        assertEquals(3, lines.size)
        // Once the right PIN is typed, the wrong-PIN alert is hidden again.
        assertEquals(View.GONE, wrong.visibility)
        clickView(app.getString(R.string.continue_btn))
        at(R.id.parentalControlDestination)

        click(R.string.disable)
        // Disabling asks for a confirmation first; only after it does the prefs flag read false.
        click(R.string.disable_parental_control_confirm)
        assertFalse(app.prefs.isParentalControlEnabled)
    }

    @Test
    fun childNameStoredAndShownOnHome() {
        click(R.string.home_profile_card_title)
        at(R.id.profileFragment)
        // The name field is the profile's last text field; the name is checked in prefs only after
        // the keyboard action has been pressed.
        type("Mia", done = true)
        assertEquals("Mia", app.prefs.username)
        back()
        at(R.id.homeFragment)
        // Home's greeting is built from the stored name.
        waitFor("Hi Mia!") { "Hi Mia!" in texts() }
    }

    /** A PIN with its backup question, as pinSetAskedForThenDisabled sets them. */
    private fun pinSet() = with(app.prefs) { pinCode = "2580"; pinCodeQuestion = "Pet's name?"; pinCodeAnswer = "Rex" }

    /**
     * Because a PIN is already stored, opening parental control from the profile leads to
     * askPinCode rather than straight to its screen.
     */
    private fun pinSheet() {
        pinSet()
        click(R.string.home_profile_card_title)
        click(R.string.parental_control)
        at(R.id.askPinCode)
    }

    @Test
    fun pinEdited() {
        pinSheet()
        typeView("2580")
        clickView(app.getString(R.string.continue_btn))
        at(R.id.parentalControlDestination)
        click(R.string.pin_code)
        at(R.id.createEditPin)
        type("1357")
        // Editing confirms with edit_pin_button rather than create_pin_button, and the new PIN
        // replaces the old one in prefs.
        click(R.string.edit_pin_button)
        at(R.id.parentalControlDestination)
        assertEquals("1357", app.prefs.pinCode)
    }

    @Test
    fun forgottenPinResetAfterTheBackupAnswer() {
        pinSheet()
        clickView(app.getString(R.string.ask_pin_code_forgot_pin))
        at(R.id.forgotPin)
        waitFor("the backup question") { "Pet's name?" in texts() }
        // The answer is typed in lower case while the stored one is capitalised, and the flow
        // still goes on to createEditPin.
        type("rex")
        click(R.string.forgot_pin_continue)
        at(R.id.createEditPin)
        type("4321")
        click(R.string.reset_pin_button)
        // A reset begun from the profile returns to profileFragment, not to parental control.
        at(R.id.profileFragment)
        assertEquals("4321", app.prefs.pinCode)
    }

    /** Help's PIN prompt guards remote support: a wrong PIN is told and opens nothing, the prompt closes; the stored PIN opens the start. */
    @Test
    fun helpsPinPromptChecksThePin() {
        // No profile visit is needed: help's prompt reads the same stored PIN.
        pinSet()
        click(R.string.home_help_card_title)
        click(R.string.help_remote_support_title)
        type("1111")
        see(R.string.ask_pin_code_wrong_pin)
        click(R.string.ask_pin_code_button)
        // After a wrong PIN and the button, the destination is still helpFragment, so nothing was
        // opened.
        assertEquals(name(R.id.helpFragment), name(destination()))
        // The prompt's close icon (its one clickable that is neither text nor field) leaves it; asked again, the right PIN.
        nodes().first { it.config.getOrNull(OnClick) != null && it.config.getOrNull(SetText) == null && texts(it).isEmpty() }.config[OnClick].action!!(); idle()
        click(R.string.help_remote_support_title)
        type("2580")
        click(R.string.ask_pin_code_button)
        at(R.id.zaltaRoDestination)
    }

    /** The PIN reset from help's prompt goes on to remote support's start, over help, whose prompt then takes the new PIN. */
    @Test
    fun pinResetFromHelpReturns() {
        pinSet()
        click(R.string.home_help_card_title)
        click(R.string.help_remote_support_title)
        // Here the forgot link is found through semantics with click, unlike pinSheet's View-based
        // prompt.
        click(R.string.ask_pin_code_forgot_pin)
        at(R.id.forgotPin)
        type("rex")
        click(R.string.forgot_pin_continue)
        at(R.id.createEditPin)
        type("4321")
        click(R.string.reset_pin_button)
        // A reset started from help carries on to remote support's start instead of going back to
        // the profile.
        at(R.id.zaltaRoDestination)
        back()
        at(R.id.helpFragment)
        click(R.string.help_remote_support_title)
        type("4321")
        click(R.string.ask_pin_code_button)
        at(R.id.zaltaRoDestination)
    }

    /** The picture from the camera, then from the gallery: each cropped, stored, and shown (the profile then offers to delete it). */
    @Test
    fun avatarFromCameraOrGallery() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Writes an 8 by 8 PNG at f, creating its directories; it serves both as the picked photo
        // and as the crop's output.
        fun png(f: File) = f.apply { parentFile!!.mkdirs(); outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        // The avatar is the first clickable square node wider than 100 dp in pixels; at a density
        // of 2.0, for example, it must exceed 200 px.
        fun avatar() = nodes().first { it.config.getOrNull(OnClick) != null && it.size.width == it.size.height && it.size.width > 100 * app.resources.displayMetrics.density }
            .config[OnClick].action!!().also { idle() }
        click(R.string.home_profile_card_title)
        at(R.id.profileFragment)
        // On each pass a source is chosen, then the picker's result is answered, then the crop's.
        for (source in listOf(R.string.camera, R.string.gallery)) {
            avatar()
            click(source)
            val picker = shadowOf(activity).nextStartedActivityForResult.intent
            shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png(File(app.filesDir, "photo.png")))))
            idle()
            // Receiving the photo makes the activity start a crop; its EXTRA_OUTPUT_URI names the
            // file, so a PNG is written there before that Uri is returned.
            val crop = shadowOf(activity).nextStartedActivityForResult.intent
            val out = crop.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
            png(File(out.path!!))
            shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out))
            idle()
            // The stored profileImage is the crop's output Uri, whichever source was used.
            assertEquals(out.toString(), app.prefs.profileImage)
        }
        // With a picture stored, opening the avatar again offers to delete it.
        avatar()
        see(R.string.delete)
    }
}
