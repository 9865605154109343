/*
 * Builds SplashPresenter over a PreferencesRepository on SharedPreferences, a set-backed
 * BadgeStore, and reflective proxies. The proxies log every call as its name plus parenthesised
 * arguments and answer true for boolean methods and null otherwise. Attaching the router on a
 * fresh install must register every Badge and navigate only to the onboarding. A later
 * routeAfterVersionCheck must show only the privacy notice and store PRIVACY_NOTICE as the last
 * onboarding step.
 */
package mpj.splash

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.Platform
import app.badge.BadgeStore
import app.domain.EventBus
import app.domain.OnboardingPassedStep
import app.preferences.PreferenceStore
import com.russhwolf.settings.SharedPreferencesSettings
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import mpj.data.preferences.PreferencesRepository
import mpj.domain.badge.Badge
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashPresenterTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Shared by every proxy that fake makes, so calls on the view and on the other proxies mix in
     * one list; the assertions filter or clear it.
     */
    private val calls = mutableListOf<String>()
    private val badges = mutableSetOf<Badge>()
    private val prefs = PreferencesRepository(
        PreferenceStore(SharedPreferencesSettings(context.getSharedPreferences("splash", 0))), storage.PreferencesConfig())

    /**
     * Boolean::class.java is the primitive boolean type, so only methods declared to return
     * primitive boolean get true; null for any other primitive return type would make the proxy
     * throw.
     */
    private fun <T> fake(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args ->
        calls += m.name + (args?.joinToString(prefix = "(", postfix = ")") ?: ""); if (m.returnType == Boolean::class.java) true else null
    })

    private val view = fake(SplashView::class.java)
    private val presenter = SplashPresenter(Dispatchers.Unconfined, EventBus(), analytics.AnalyticsLogger2(fake(datalake.DataLake::class.java)),
        prefs, fake(sdk.HealthSdk::class.java), Platform(context), fake(datalake.DataLake::class.java),
        fake(app.ui.activitycontract.PermissionRequester::class.java),
        object : BadgeStore {
            override fun register(value: Badge) { badges += value }
            override fun contains(value: Badge) = value in badges
            // mutableSetOf keeps insertion order, so indexOf gives a badge's registration
            // position, or -1 if it is absent.
            override fun indexOf(value: Badge) = badges.indexOf(value)
        })

    @Test
    fun freshInstallRegistersTheBadgesAndOpensTheOnboarding() {
        presenter.attachRouter(view)
        assertEquals(Badge.entries.toSet(), badges)
        // Only navigation and show calls are compared; the expected string relies on the
        // argument's toString giving Onboarding.main.
        assertEquals(listOf("navigateTo(Onboarding.main)"), calls.filter { it.startsWith("navigateTo") || it.startsWith("show") })
    }

    @Test
    fun privacyNotAcceptedShowsTheNoticeAndStoresTheStep() {
        presenter.attachRouter(view)
        // Drops the calls made while attaching, so only those from routeAfterVersionCheck remain.
        calls.clear()
        presenter.routeAfterVersionCheck()
        assertEquals(listOf("showPrivacyNoticeScreen"), calls)
        assertEquals(OnboardingPassedStep.PRIVACY_NOTICE, prefs.lastOnboardingVisitedScreen)
    }
}
