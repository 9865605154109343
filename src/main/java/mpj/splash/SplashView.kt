/*
 * Declares the screen-routing actions a splash view provides; each method shows or navigates to
 * one screen or onboarding section and returns nothing.
 */
package mpj.splash

import app.MarkerInterface

interface SplashView : MarkerInterface {
    fun showLoading()
    fun showWelcome()
    fun showTerms()
    fun showPrivacyNoticeScreen()
    fun showPairing()
    fun showSignIn()
    fun showHome()
    fun showWhatsNew()

    /**
     * Opens a destination named by a string route, such as "Onboarding.main", instead of a
     * dedicated method.
     */
    fun navigateTo(destination: String)

    fun showFdaAgreement()

    fun showParentalControl()

    fun navigateToHome()
    fun navigateToPairing()
    fun showProfileSequence()
    fun navigateToOnboardingParentalControlSection()
    fun navigateToOnboardingPairingSection()
    fun navigateToWhatsNew()
    fun navigateToOnboardingPrivacyNoticeSection()
    fun navigateToOnboardingWelcomeSection(startDestination: String)
    fun navigateToOnboardingProfileSection()
}
