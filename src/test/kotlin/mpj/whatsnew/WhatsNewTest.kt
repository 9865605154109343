/*
 * Reads the what's new pages and checks where the app goes next when no hearing devices are
 * paired. Preferences and badges are backed by separate SharedPreferences files. The SDK is a
 * proxy that answers null to every call. After the theme choice, Next and Continue, the continue
 * callback must report PAIRING, and the badge store must no longer contain the WHATS_NEW badge.
 */
package mpj.whatsnew

import analytics.AnalyticsLogger2
import android.content.Context
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.domain.OnboardingPassedStep
import app.preferences.PreferenceStore
import app.remotecontrol.RemoteControlController
import com.russhwolf.settings.SharedPreferencesSettings
import datalake.DataLakeFixture
import java.lang.reflect.Proxy
import migration.PreferenceMigrations
import mpj.data.badge.BadgeRepository
import mpj.data.preferences.PreferencesRepository
import mpj.domain.badge.Badge
import mpj.ui.ComposeHostRule
import mpj.ui.R
import mpj.ui.screens.whatisnew.WhatIsNewScreen
import mpj.ui.screens.whatisnew.WhatIsNewViewModel
import mpj.ui.screens.whatsnew.NavigateTo
import mpj.ui.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sdk.HealthSdk

/** Job 19: the what's new pages are read through; with no devices paired the app goes on to pairing. */
@RunWith(RobolectricTestRunner::class)
class WhatsNewTest {
    @get:Rule(order = 0)
    val host = ComposeHostRule()

    @get:Rule(order = 1)
    val rule = createComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * One empty migration list shared by both repositories.
     */
    private val noMigrations = object : PreferenceMigrations { override fun get() = emptyList<migration.PreferenceMigration>() }
    /**
     * Each name opens its own SharedPreferences file, so preferences and badges never share keys.
     */
    private fun store(name: String) = PreferenceStore(SharedPreferencesSettings(context.getSharedPreferences(name, Context.MODE_PRIVATE)))

    @Test
    fun readThePagesThenGoOnToPairing() {
        val prefs = PreferencesRepository(store("wn_prefs"), noMigrations)
        // The last visited onboarding step is set to PROFILE before the view model reads the
        // preferences.
        prefs.lastOnboardingVisitedScreen = OnboardingPassedStep.PROFILE
        val badges = BadgeRepository(store("wn_badges"), noMigrations)
        // No hearing devices paired: findHiGroup() answers null.
        val sdk = Proxy.newProxyInstance(HealthSdk::class.java.classLoader, arrayOf(HealthSdk::class.java)) { _, _, _ -> null } as HealthSdk
        val viewModel = WhatIsNewViewModel(prefs, sdk, AnalyticsLogger2(RemoteControlController(DataLakeFixture.dispatcher(context))), badges)
        // Stays null unless the continue callback fires, so a missing navigation fails the
        // assertion.
        var next: NavigateTo? = null
        rule.setContent { AppTheme { WhatIsNewScreen(onContinueClick = { next = it }, viewModel = viewModel) } }

        // Picks the theme option on the first page; the test then moves on with Next and Continue.
        rule.onNodeWithText(context.getString(R.string.what_is_new_themes_button_other)).performClick()
        rule.onNodeWithText(context.getString(R.string.button_next)).performClick()
        rule.onNodeWithText(context.getString(R.string.button_continue)).performClick()
        // Lets the continue handling and the badge write finish before the assertions.
        rule.waitForIdle()
        assertEquals(NavigateTo.PAIRING, next)
        // Reads the same badge repository the view model was given.
        assertFalse(badges.contains(Badge.WHATS_NEW))
    }
}
