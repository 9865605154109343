package mpj.splash

import analytics.AnalyticsLogger2
import analytics.disableAnalyticsLogging
import analytics.enableOnboardingAnalytics
import analytics.logAppColorChanged
import analytics.logAppThemeChanged
import app.badge.BadgeStore
import app.badge.registerAllBadges
import datalake.DataLake
import app.di.MainDispatcher
import sdk.HealthSdk
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import app.EmptyMarker
import app.Platform
import app.Presenter
import app.SdkVersion
import app.domain.EventBus
import app.domain.OnboardingPassedStep
import mpj.domain.badge.Badge
import mpj.domain.customization.CustomBackground
import mpj.sdk.api.common.hasNonCrosTx
import app.ui.activitycontract.PermissionAnnotations
import app.ui.activitycontract.PermissionRequester
import mpj.ui.theme.AppTheme
import mpj.ui.theme.Theme
import mpj.ui.theme.analyticsName
import preferences.Preferences
import preferences.isLegalAccepted
import preferences.isOnboardingComplete
import preferences.isPrivacyAccepted

/**
 * Routes the splash screen from stored onboarding preferences. Every navigation goes through the
 * nullable view, so a call without an attached view does nothing.
 */
class SplashPresenter @Inject constructor(
    @MainDispatcher uiDispatcher: CoroutineDispatcher,
    eventBus: EventBus,
    analytics: AnalyticsLogger2,
    private val prefs: Preferences,
    private val sdk: HealthSdk,
    private val platform: Platform,
    private val dataLake: DataLake,
    @PermissionAnnotations.Api31Permission private val permissionRequester: PermissionRequester,
    private val badgeRepository: BadgeStore,
) : Presenter<EmptyMarker, SplashView>(uiDispatcher, eventBus, analytics) {

    // region router

    override fun onRouterAttached() {
        when {
            prefs.lastOnboardingVisitedScreen == null -> {
                // No onboarding step passed yet - pre-register badges and show onboarding
                badgeRepository.registerAllBadges()
                router?.navigateTo("Onboarding.main")
                return
            }
            // Legal and onboarding are done: show whats new if there is one
            isLegalAccepted(prefs) && isOnboardingComplete(prefs) -> {
                // With no whats-new badge this branch ends the `when` without returning, so
                // control falls through to navigateToOnboardingStep below.
                if (hasWhatsNewBadge()) {
                    navigateToWhatsNew()
                    return
                }
            }
            !isLegalAccepted(prefs) -> {
                router?.showWelcome()
                return
            }
            isOnboardingComplete(prefs) -> return
            // Reached with legal accepted and onboarding incomplete. A step of WELCOME skips this
            // branch and falls through to showPairing through navigateToOnboardingStep.
            prefs.lastOnboardingVisitedScreen != OnboardingPassedStep.WELCOME -> {
                if (!prefs.userAgreedToReadFda) {
                    acceptFdaAgreement()
                } else {
                    router?.showLoading()
                }
                return
            }
        }
        // Reached only when the whats-new branch found no badge or the passed step is WELCOME.
        navigateToOnboardingStep()
    }

    fun resume() {
        routeAfterVersionCheck()
    }

    fun navigateToOnboardingStep() {
        when (prefs.lastOnboardingVisitedScreen) {
            OnboardingPassedStep.WELCOME -> router?.showPairing()
            OnboardingPassedStep.PRIVACY_NOTICE -> router?.showTerms()
            OnboardingPassedStep.PAIRING -> router?.showParentalControl()
            OnboardingPassedStep.PROFILE -> {
                // A paired watch goes to the home screen, otherwise to sign in
                if (sdk.findHiGroup()?.hasNonCrosTx == true) {
                    // Below Android S the command is always sent. From S on it is sent only when
                    // every requested permission is granted. Home is shown either way.
                    if (!SdkVersion.isAtLeastS() || permissionRequester.isAllGranted()) {
                        platform.sendCommandOne()
                    }
                    router?.showHome()
                } else {
                    router?.showSignIn()
                }
            }
            OnboardingPassedStep.PARENTAL_CONTROL -> router?.navigateToOnboardingProfileSection()
            // No step recorded yet: same destination as onRouterAttached uses for a fresh install.
            null -> router?.navigateTo("Onboarding.main")
        }
    }

    fun moveToWelcome() {
        prefs.lastOnboardingVisitedScreen = OnboardingPassedStep.WELCOME
    }

    fun navigateToWhatsNew() {
        router?.showWhatsNew()
    }

    fun hasWhatsNewBadge(): Boolean =
        badgeRepository.contains(Badge.WHATS_NEW)

    // end region

    // region user actions

    fun applyTheme(theme: Theme) {
        val themeId = theme.index
        // The early return keeps re-selecting the current theme from resetting the user's
        // background.
        if (prefs.themeIndex == themeId) return
        prefs.themeIndex = themeId
        AppTheme.selectedThemeState.value = theme
        // Any theme change resets the background to the default. setBackground skips the write
        // when it already matches.
        setBackground(CustomBackground.default)
    }

    /**
     * @param navigateTo if not null - used to navigate to the agreement screen instead of the Splash View
     * */
    fun acceptFdaAgreement(navigateTo: ((String) -> Unit)? = null) {
        // The agreement flag is stored before navigating, whichever destination is used.
        prefs.userAgreedToReadFda = true
        if (navigateTo != null) navigateTo.invoke("Onboarding.fda_agreement")
        else router?.showFdaAgreement()
    }

    /**
     * Stores that the FDA agreement is declined and continues routing.
     */
    fun declineFdaAgreement() {
        prefs.userAgreedToReadFda = false
        routeAfterVersionCheck()
    }

    /**
     * Updates preferences and determines the next step (Privacy Notice, Onboarding, or Whats New) based on state.
     */
    fun routeAfterVersionCheck() {
        // The version is recorded on every call, including each resume, before any routing
        // decision.
        prefs.lastVersion = "1.0.2"
        if (isPrivacyAccepted(prefs)) {
            if (hasWhatsNewBadge()) {
                navigateToWhatsNew()
            } else {
                navigateToOnboardingStep()
            }
        } else {
            showPrivacyNotice()
        }
    }

    fun setBackground(background: CustomBackground) {
        if (prefs.customBackground == background) return
        prefs.customBackground = background
        AppTheme.backgroundState.value = background
    }

    /**
     * Passes consent to analytics and data lake loggers and shows loading
     *
     * @param enabled true if user consent to collecting analytics data - user presses "Accept"
     */
    fun setAnalyticsConsent(enabled: Boolean) {
        prefs.helpUsImproveAgreed = enabled
        // The analytics choice closes the privacy notice step under the consent version given.
        prefs.privacyNoticeAgreedVersion = prefs.parentalConsentVersion
        if (enabled) {
            analytics.enableOnboardingAnalytics()
            // The current color and theme are logged right after enabling, so the log starts with
            // the present appearance. A null theme is not logged.
            analytics.logAppColorChanged(AppTheme.backgroundState.value)
            AppTheme.selectedThemeState.value?.analyticsName()?.let {
                analytics.logAppThemeChanged(it)
            }
        } else {
            analytics.disableAnalyticsLogging()
        }
        // The data lake receives the consent value in both cases, not only on accept.
        dataLake.enabled = enabled
        router?.showLoading()
    }

    /**
     * Marks the Privacy Notice step as passed and shows the Privacy Notice
     */
    fun showPrivacyNotice() {
        // The step is stored before the screen shows. A later navigateToOnboardingStep maps
        // PRIVACY_NOTICE to showTerms.
        prefs.lastOnboardingVisitedScreen = OnboardingPassedStep.PRIVACY_NOTICE
        router?.showPrivacyNoticeScreen()
    }

    /**
     * Navigates to parental consent while privacy is not accepted, otherwise continues the onboarding flow.
     *
     * @param navigateTo navigation callback for the destination screen
     */
    fun checkParentalConsentStep(navigateTo: (String) -> Unit) {
        // The parental version is stored on every call, before any branch runs.
        prefs.parentalConsentVersion = "1.3.0"
        if (isPrivacyAccepted(prefs)) {
            if (isOnboardingComplete(prefs)) {
                if (hasWhatsNewBadge()) {
                    navigateToWhatsNew()
                } else {
                    navigateToOnboardingStep()
                }
            } else {
                if (!prefs.userAgreedToReadFda) {
                    // Here the FDA screen is opened through the caller's callback, not the Splash
                    // view.
                    acceptFdaAgreement(navigateTo)
                } else {
                    router?.showLoading()
                }
            }
        } else {
            navigateTo.invoke("Onboarding.parental_consent")
        }
    }
    // end region
}
