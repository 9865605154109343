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

    /**
     * Persists the passed step in preferences, apart from any navigation.
     */
    fun markParentalControlStepPassed() {
        prefs.markStepPassed(OnboardingPassedStep.PARENTAL_CONTROL)
    }

    /**
     * Marks the step before navigating, so it is recorded even when no view is attached and
     * `view?` skips navigation.
     */
    fun onParentalControlNext() {
        markParentalControlStepPassed()
        view?.navigateNext()
    }

    /**
     * Question and answer are stored first; the flag is then set only if `hasSecurityQuestion()`
     * still reports false.
     */
    fun saveSecurityQuestion(question: String, answer: String) {
        prefs.setSecurityQuestion(question)
        prefs.setSecurityAnswer(answer)
        if (!prefs.hasSecurityQuestion()) {
            prefs.setSecurityQuestionRequired(true)
        }
    }

    fun trackPinSetupStarted() {
        logOnboardingParentalGuide(analytics)
    }

    fun savePin(pinText: String) {
        prefs.setPin(pinText)
    }

    fun trackSetupSkipped() {
        logOnboardingPinActivate(analytics)
    }

    /**
     * Same order as `onParentalControlNext`: log, persist the step, then navigate if a view is
     * attached.
     */
    fun onPinSaved() {
        logOnboardingPinSkip(analytics)
        markParentalControlStepPassed()
        view?.navigateNext()
    }
}
