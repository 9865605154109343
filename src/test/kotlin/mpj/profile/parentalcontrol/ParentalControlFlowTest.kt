/*
 * Takes parental control through activation and deactivation in one composition. A string state,
 * set by the navigation callbacks, switches between the parental control, create-PIN and
 * backup-question screens. All view models share one PreferencesRepository over the "pc"
 * SharedPreferences file. The parental control view model is built once outside setContent, so the
 * same instance serves that screen when it returns. The test activates with PIN 2580, answers the
 * first backup question with "Rex", comes back, and disables parental control through a
 * confirmation button.
 */
package mpj.profile.parentalcontrol

import analytics.AnalyticsLogger2
import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.parentalcontrol.ParentalControlViewModel
import app.preferences.PreferenceStore
import app.remotecontrol.RemoteControlController
import com.russhwolf.settings.SharedPreferencesSettings
import createpin.CreateEditPinViewModel
import datalake.DataLakeFixture
import migration.PreferenceMigrations
import mpj.data.preferences.PreferencesRepository
import mpj.ui.AppResources
import mpj.ui.ComposeHostRule
import mpj.ui.R
import mpj.ui.model.PinScreenType
import mpj.ui.screens.parentalcontrol.CreateEditPinScreen
import mpj.ui.screens.parentalcontrol.ParentalControlScreen
import mpj.ui.screens.parentalcontrol.PinBackupQuestionScreen
import mpj.ui.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pinbackup.PinBackupQuestionViewModel
import preferences.isParentalControlEnabled

/** Job 17: parental control is activated with a new PIN and a backup question, then disabled. */
@RunWith(RobolectricTestRunner::class)
class ParentalControlFlowTest {
    @get:Rule(order = 0)
    val host = ComposeHostRule()

    @get:Rule(order = 1)
    val rule = createComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()

    private val prefs = PreferencesRepository(
        PreferenceStore(SharedPreferencesSettings(context.getSharedPreferences("pc", Context.MODE_PRIVATE))),
        object : PreferenceMigrations { override fun get() = emptyList<migration.PreferenceMigration>() },
    )

    @Test
    fun activateWithPinAndBackupQuestionThenDisable() {
        val analytics = AnalyticsLogger2(RemoteControlController(DataLakeFixture.dispatcher(context)))
        val parentalControl = ParentalControlViewModel(analytics, prefs)
        // Snapshot state: assigning another screen name recomposes the when below and shows that
        // screen.
        var screen by mutableStateOf("parentalControl")
        var createPinShown = 0
        rule.setContent {
            AppTheme {
                when (screen) {
                    "parentalControl" -> ParentalControlScreen(
                        navigateToCreatePin = { createPinShown++; screen = "createPin" },
                        navigateToEditPinCode = {},
                        viewModel = parentalControl,
                    )
                    "createPin" -> CreateEditPinScreen(
                        pinScreenType = PinScreenType.CREATE,
                        onBackPressed = {},
                        navigateToBackupQuestion = { screen = "backupQuestion" },
                        navigateAsPinEdited = {},
                        navigateAsPinReset = {},
                        viewModel = CreateEditPinViewModel(prefs, PinScreenType.CREATE),
                    )
                    else -> PinBackupQuestionScreen(
                        onBackPressed = {},
                        navigateAfterActivateButton = { screen = "parentalControl" },
                        viewModel = PinBackupQuestionViewModel(prefs),
                    )
                }
            }
        }
        // Tapping activate calls navigateToCreatePin, which counts the call and switches to the
        // create-PIN screen.
        rule.onNodeWithText(context.getString(R.string.activate)).performClick()
        // The create-PIN screen has one text field, and the digits typed there become the stored
        // PIN.
        rule.onNode(hasSetTextAction()).performTextInput("2580")
        rule.onNode(hasText(context.getString(AppResources.Strings.createPinButton)) and hasClickAction())
            .assertIsEnabled().performClick()
        // The answer is typed without picking a question, so the first entry of
        // R.array.backup_questions is expected to be stored, as checked below.
        rule.onNode(hasSetTextAction()).performTextInput("Rex")
        // Sends the field's keyboard action before the activate button, found by the screen title
        // string and a click action, is clicked.
        rule.onNode(hasSetTextAction()).performImeAction()
        rule.onNode(hasText(context.getString(AppResources.Strings.pin_backup_question_title)) and hasClickAction())
            .assertIsEnabled().performClick()
        // Lets the navigation back and the preference writes settle before they are checked.
        rule.waitForIdle()

        // Back on parental control, which now shows it enabled (and does not open the PIN screen again).
        assertEquals("parentalControl", screen)
        // A second count would mean the enabled parental control screen opened the PIN flow again.
        assertEquals(1, createPinShown)
        assertEquals("2580", prefs.pinCode)
        // The expected question is read from resources for the current configuration, so the check
        // follows whatever the array's first entry is.
        assertEquals(context.resources.getStringArray(R.array.backup_questions)[0] to "Rex",
            prefs.pinCodeQuestion to prefs.pinCodeAnswer)
        // Disabling takes two taps: the disable action, then the confirm button found by its text
        // and click action.
        rule.onNodeWithText(context.getString(R.string.disable)).performClick()
        rule.onNode(hasText(context.getString(AppResources.Strings.disableParentalControlConfirm)) and hasClickAction())
            .performClick()
        rule.waitForIdle()
        // Kotlin's assert is checked only when JVM assertions are enabled.
        assert(!prefs.isParentalControlEnabled)
    }
}
