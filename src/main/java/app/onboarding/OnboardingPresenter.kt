/*
 * Presenter behind the onboarding screens. It records the parental-control step in preferences,
 * stores the PIN and the security question, logs analytics events, and asks the attached router to
 * move to the next screen.
 */
package app.onboarding

import analytics.AnalyticsLogger2
import analytics.logOnboardingParentalGuide
import analytics.logOnboardingPinActivate
import analytics.logOnboardingPinSkip
import app.di.MainDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import app.EmptyMarker
import app.Presenter
import app.domain.EventBus
import app.domain.OnboardingPassedStep
import preferences.Preferences
import javax.inject.Inject

class OnboardingPresenter @Inject constructor(
    @MainDispatcher
    uiDispatcher: CoroutineDispatcher,
    eventBus: EventBus,
    analytics: AnalyticsLogger2,
    private val prefs: Preferences
) : Presenter<EmptyMarker, OnboardingView>(uiDispatcher, eventBus, analytics) {

    fun markParentalControlStepPassed() {
        prefs.lastOnboardingVisitedScreen = OnboardingPassedStep.PARENTAL_CONTROL
    }

    /**
     * The step is saved before navigating, so it is recorded even when no router is attached and
     * the null-safe call does nothing.
     */
    fun onParentalControlNext() {
        markParentalControlStepPassed()
        router?.navigateNext()
    }

    fun saveSecurityQuestion(question: String, answer: String) {
        prefs.pinCodeQuestion = question
        prefs.pinCodeAnswer = answer
        if (prefs.pinCodeQuestion == null) {
            prefs.isParentalControlFirstLaunch = true
        }
    }

    fun trackPinSetupStarted() {
        analytics.logOnboardingParentalGuide()
    }

    fun savePin(pinText: String) {
        prefs.pinCode = pinText
    }

    fun trackSetupSkipped() {
        analytics.logOnboardingPinActivate()
    }

    /**
     * Logs the pin-skip event, then marks the step and navigates in the same order as
     * onParentalControlNext.
     */
    fun onPinSaved() {
        analytics.logOnboardingPinSkip()
        markParentalControlStepPassed()
        router?.navigateNext()
    }
}
