/*
 * Drives the forgot-PIN screen and then the reset-PIN screen in one composition, switched by a
 * state flag. Both work over a PreferencesRepository backed by SharedPreferences, with a
 * migrations provider that returns none. The stored answer is "Rex": a wrong answer leaves
 * continue disabled, and the lower-case right answer enables it. After continuing, a new PIN is
 * entered and confirmed, and the test checks the stored PIN and that the reset callback ran once.
 */
package mpj.profile.parentalcontrol

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import app.preferences.PreferenceStore
import com.russhwolf.settings.SharedPreferencesSettings
import createpin.CreateEditPinViewModel
import forgotpin.ForgotPinViewModel
import migration.PreferenceMigrations
import mpj.data.preferences.PreferencesRepository
import mpj.ui.AppResources
import mpj.ui.ComposeHostRule
import mpj.ui.R
import mpj.ui.model.PinScreenType
import mpj.ui.screens.parentalcontrol.CreateEditPinScreen
import mpj.ui.screens.parentalcontrol.ForgotPinScreen
import mpj.ui.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 17: a forgotten PIN is reset after the backup question is answered (in any letter case). */
@RunWith(RobolectricTestRunner::class)
class ForgotPinTest {
    @get:Rule(order = 0)
    val host = ComposeHostRule()

    @get:Rule(order = 1)
    val rule = createComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun rightAnswerLetsThePinBeReset() {
        // Values live in the "forgot" SharedPreferences file, wrapped by PreferenceStore.
        val prefs = PreferencesRepository(
            PreferenceStore(SharedPreferencesSettings(context.getSharedPreferences("forgot", Context.MODE_PRIVATE))),
            object : PreferenceMigrations { override fun get() = emptyList<migration.PreferenceMigration>() },
        )
        prefs.pinCode = "2580"
        prefs.pinCodeQuestion = "Name of your first pet?"
        prefs.pinCodeAnswer = "Rex"
        // Set by the forgot screen's continue callback; as snapshot state, the change recomposes
        // the content and swaps in the reset screen.
        var resetScreen by mutableStateOf(false)
        var reset = 0
        rule.setContent {
            AppTheme {
                if (!resetScreen) ForgotPinScreen(onContinueBtnClick = { resetScreen = true }, viewModel = ForgotPinViewModel(prefs))
                else CreateEditPinScreen(
                    pinScreenType = PinScreenType.RESET, onBackPressed = {}, navigateToBackupQuestion = {},
                    navigateAsPinEdited = {}, navigateAsPinReset = { reset++ },
                    viewModel = CreateEditPinViewModel(prefs, PinScreenType.RESET),
                )
            }
        }
        rule.onNodeWithText("Name of your first pet?").assertExists()
        val proceed = hasText(context.getString(R.string.forgot_pin_continue)) and hasClickAction()
        // performTextReplacement replaces the field's whole text, so "rex" below is judged alone
        // and not appended to "Max".
        rule.onNode(hasSetTextAction()).performTextReplacement("Max")
        rule.onNode(proceed).assertIsNotEnabled()
        // Matches the stored "Rex" except for letter case, and the button must turn enabled.
        rule.onNode(hasSetTextAction()).performTextReplacement("rex")
        rule.onNode(proceed).assertIsEnabled().performClick()

        // The reset screen shows a single text field again; "1470" must replace the stored "2580"
        // once the reset button is clicked.
        rule.onNode(hasSetTextAction()).performTextReplacement("1470")
        rule.onNode(hasText(context.getString(AppResources.Strings.resetPinButton)) and hasClickAction()).performClick()
        // Lets pending recomposition and effects finish before the stored PIN and the callback
        // count are read.
        rule.waitForIdle()
        assertEquals("1470", prefs.pinCode)
        assertEquals(1, reset)
    }
}
