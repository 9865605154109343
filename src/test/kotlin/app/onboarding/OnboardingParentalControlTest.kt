/*
 * Drives the onboarding's parental-control step through OnboardingPresenter, then checks the
 * stored PIN on the Compose PIN page. The presenter writes the PIN, the security question and the
 * passed step into a PreferencesRepository backed by real shared preferences. That same
 * repository's pinCode then seeds AskPinCodeModel, so the second half of the test depends on the
 * first half having stored the PIN. A counter on the router and counters in the page's callbacks
 * record what happened.
 */
package app.onboarding

import analytics.AnalyticsLogger2
import android.content.Context
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.domain.EventBus
import app.domain.OnboardingPassedStep
import app.guide.AskPinCodeModel
import app.preferences.PreferenceStore
import app.remotecontrol.RemoteControlController
import com.russhwolf.settings.SharedPreferencesSettings
import datalake.DataLakeFixture
import kotlinx.coroutines.Dispatchers
import migration.PreferenceMigrations
import mpj.data.preferences.PreferencesRepository
import mpj.ui.AppResources
import mpj.ui.ComposeHostRule
import mpj.ui.screens.parentalcontrol.AskPinCodeSingleGuidePage
import mpj.ui.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 3 and 17: the parental PIN set up in the onboarding, then asked for. */
@RunWith(RobolectricTestRunner::class)
class OnboardingParentalControlTest {
    /**
     * Order 0 makes ComposeHostRule the outer rule, so it is set up before the compose rule and
     * torn down after it.
     */
    @get:Rule(order = 0)
    val host = ComposeHostRule()

    @get:Rule(order = 1)
    val rule = createComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * The migrations answer an empty list, so no PreferenceMigration is offered for this store.
     * Every value the presenter sets is read back through this same instance.
     */
    private val prefs = PreferencesRepository(
        PreferenceStore(SharedPreferencesSettings(context.getSharedPreferences("pin", Context.MODE_PRIVATE))),
        object : PreferenceMigrations { override fun get() = emptyList<migration.PreferenceMigration>() },
    )

    @Test
    fun setThePinThenEnterIt() {
        // Work that the presenter starts on Dispatchers.Unconfined begins at once on the test's
        // thread, so its writes are in place when the assertions right after each call read them.
        val presenter = OnboardingPresenter(
            Dispatchers.Unconfined, EventBus(),
            AnalyticsLogger2(RemoteControlController(DataLakeFixture.dispatcher(context))), prefs,
        )
        var movedOn = 0
        // The router counts navigateNext calls. Exactly one is expected after the parental-control
        // step is finished.
        val router = object : OnboardingView { override fun navigateNext() { movedOn++ } }
        presenter.attachRouter(router)

        // The activation flow's callbacks: the PIN, the backup question, then "done".
        presenter.savePin("4711")
        presenter.saveSecurityQuestion("Pet?", "Rex")
        presenter.onParentalControlNext()
        assertEquals("4711", prefs.pinCode)
        assertEquals("Pet?" to "Rex", prefs.pinCodeQuestion to prefs.pinCodeAnswer)
        assertEquals(OnboardingPassedStep.PARENTAL_CONTROL, prefs.lastOnboardingVisitedScreen)
        assertEquals(1, movedOn)

        // Asked for it later: a wrong PIN is refused, the stored one lets the user through.
        var accepted = 0
        var wrong = 0
        // The page receives the PIN the presenter just stored, so the entries below are compared
        // against that saved value.
        rule.setContent {
            AppTheme {
                AskPinCodeSingleGuidePage(
                    model = AskPinCodeModel(prefs.pinCode!!),
                    onCloseClick = {},
                    onButtonClick = { accepted++ },
                    onWrongPinCodeEntered = { wrong++ },
                )
            }
        }
        // The button is found by its label text together with a click action. The text field is
        // found by its set-text action, which matches only while the page has a single editable
        // field.
        val ok = rule.onNode(hasText(context.getString(AppResources.Strings.askPinCodeButton)) and hasClickAction())
        val field = rule.onNode(hasSetTextAction())
        field.performTextInput("1234")
        // With "1234" entered against a stored "4711", the test expects the button to stay
        // disabled and onWrongPinCodeEntered to have been called at least once.
        ok.assertIsNotEnabled()
        assert(wrong > 0)
        // The field is cleared first because performTextInput adds to the text already there;
        // without the clearance the right digits would follow the wrong ones.
        field.performTextClearance()
        field.performTextInput("4711")
        ok.assertIsEnabled().performClick()
        assertEquals(1, accepted)
    }
}
