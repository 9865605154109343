package app.pairing

import app.MarkerInterface

/**
 * Where the pairing complete screen leaves to: home through the safety information (after pairing
 * again from the app), or on with the onboarding.
 */
interface PairingCompleteView : MarkerInterface {
    fun navigateToHomeWithLogin()

    fun navigateToHome()
}
