/*
 * Runs OnboardingFlow from "Onboarding.main" through the welcome screen, theme choice, six
 * instruction pages, the privacy notice, parental consent and the analytics prompt, using only
 * taps on localized texts. Every callback appends a tag to events. The final assertion fixes both
 * which callbacks fire and their order. The privacy callback navigates to the parental consent
 * route itself, so the flow goes on only because of the test's own navigate call.
 */
package mpj.ui.screens.onboarding.welcome

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import mpj.domain.customization.CustomBackground
import mpj.ui.ComposeHostRule
import mpj.ui.R
import mpj.ui.theme.AppTheme
import mpj.ui.theme.Theme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 1: the onboarding steps, from the welcome screen to the analytics consent. */
@RunWith(RobolectricTestRunner::class)
class OnboardingFlowTest {
    @get:Rule(order = 0)
    val host = ComposeHostRule()

    @get:Rule(order = 1)
    val rule = createComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Resolves a string resource so each lookup matches the text the screen renders.
     */
    private fun text(id: Int) = context.getString(id)

    @Test
    fun welcomeThemeGuidePrivacyConsentAndAnalytics() {
        // Collects callback tags in firing order; the FDA, URL and dialog callbacks add nothing.
        val events = mutableListOf<String>()
        rule.setContent {
            AppTheme {
                // showFdaDialog is false, so no FDA dialog should appear and "fda" is not
                // expected.
                OnboardingFlow(
                    onPrivacyNoticeAgreeClick = { navigate -> events += "privacy"; navigate("Onboarding.parental_consent") },
                    onHelpImproveClick = { events += "analytics=$it" },
                    onLetsStartClick = { events += "letsStart" },
                    onFdaAgreementProceedClick = { events += "fda" },
                    onFdaAgreementUrlClick = {},
                    onDialogConfirmButton = {},
                    onDialogCancelButton = {},
                    onBackgroundColorSelected = { events += "background=$it" },
                    onThemeSelected = { events += "theme=$it" },
                    showFdaDialog = false,
                    startDestination = "Onboarding.main",
                )
            }
        }
        rule.onNodeWithText(text(R.string.welcome_title)).assertExists()
        rule.onNodeWithText(text(R.string.discover_button)).performClick()

        // The customize button waits for a theme.
        val customize = rule.onNodeWithText(text(R.string.onboarding_theme_selection_customize))
        // The customize button stays disabled until a theme is tapped.
        customize.assertIsNotEnabled()
        rule.onNodeWithText(text(R.string.theme_leo_name)).performClick()
        // Enabled only after the tap on the theme name, which also records "theme=" with that
        // theme.
        customize.assertIsEnabled().performClick()

        // Six pages of app instructions, then "Let's start".
        repeat(5) { rule.onNodeWithText(text(R.string.next)).performClick(); rule.waitForIdle() }
        rule.onNodeWithText(text(R.string.lets_start)).performClick()

        // Accepting needs the box ticked.
        val accept = rule.onNodeWithText(text(R.string.privacy_notice_accept))
        accept.assertIsNotEnabled()
        // onNode needs exactly one toggleable node, so the privacy page must show a single
        // checkbox.
        rule.onNode(isToggleable()).performClick()
        accept.assertIsEnabled().performClick()

        rule.onNodeWithText(text(R.string.parental_consent_agree)).performClick()
        // OK on the analytics prompt is expected to report consent as true.
        rule.onNodeWithText(text(R.string.ok)).performClick()

        // The exact list also shows that onBackgroundColorSelected never fires on this path.
        assertEquals(listOf("theme=${Theme.LEO}", "letsStart", "privacy", "analytics=true"), events)
    }
}
