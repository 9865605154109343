/*
 * Finishes the pairing flow. On a coroutine from the presenter's job, it checks the
 * post-notifications permission and asks for it only when it is not granted, no rationale is due
 * and it is not marked never-ask-again. In every case it then sends platform command one and
 * navigates home. The onboarding flag, set before the flow runs, decides whether the onboarding
 * step is saved and which home route the router takes.
 */
package app.pairing

import analytics.AnalyticsLogger2
import app.di.MainDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.EmptyMarker
import app.Platform
import app.Presenter
import app.domain.EventBus
import app.domain.OnboardingPassedStep
import app.ui.activitycontract.PermissionAnnotations
import app.ui.activitycontract.PermissionRequester
import preferences.Preferences

class PairingCompletePresenter @Inject constructor(
        @MainDispatcher uiDispatcher: CoroutineDispatcher,
        eventBus: EventBus,
        analytics: AnalyticsLogger2,
        private val platform: Platform,
        private val prefs: Preferences,
        @PermissionAnnotations.Api33Permission private val postNotificationsPermissions: PermissionRequester,
) : Presenter<EmptyMarker, PairingCompleteView>(uiDispatcher, eventBus, analytics) {

    /**
     * Selects the exit route. True records PAIRING as the last onboarding screen and goes to plain
     * home; false, the default, goes to home with login.
     */
    var onboarding = false

    fun completeOnboardingPairingFlow() {
        // Router calls use a safe call, so with no router attached the command is still sent but
        // no navigation happens.
        requireJob().launch {
            // The checks run in order (granted, rationale, never-ask-again, then request), and the
            // first match wins. Every branch ends the same way, so the permission state only
            // decides whether a system request is made.
            when {
                postNotificationsPermissions.isAllGranted() -> {
                    platform.sendCommandOne()
                    if (onboarding) {
                        // Only the onboarding path writes this preference, and it is written
                        // before navigation; the login path leaves the stored step untouched.
                        prefs.lastOnboardingVisitedScreen = OnboardingPassedStep.PAIRING
                        router?.navigateToHome()
                    } else router?.navigateToHomeWithLogin()
                }
                postNotificationsPermissions.shouldShowRationale() -> {
                    platform.sendCommandOne()
                    if (onboarding) {
                        prefs.lastOnboardingVisitedScreen = OnboardingPassedStep.PAIRING
                        router?.navigateToHome()
                    } else router?.navigateToHomeWithLogin()
                }
                postNotificationsPermissions.isNeverAskAgain() -> {
                    platform.sendCommandOne()
                    if (onboarding) {
                        prefs.lastOnboardingVisitedScreen = OnboardingPassedStep.PAIRING
                        router?.navigateToHome()
                    } else router?.navigateToHomeWithLogin()
                }
                else -> {
                    // Request the permission, but continue either way
                    if (postNotificationsPermissions.requestGranted()) {
                        platform.sendCommandOne()
                        if (onboarding) {
                            prefs.lastOnboardingVisitedScreen = OnboardingPassedStep.PAIRING
                            router?.navigateToHome()
                        } else router?.navigateToHomeWithLogin()
                    } else {
                        platform.sendCommandOne()
                        if (onboarding) {
                            prefs.lastOnboardingVisitedScreen = OnboardingPassedStep.PAIRING
                            router?.navigateToHome()
                        } else router?.navigateToHomeWithLogin()
                    }
                }
            }
        }
    }

}
