/*
 * Contract for the screen that advances onboarding when navigateNext is called.
 */
package app.onboarding

import app.MarkerInterface

interface OnboardingView : MarkerInterface {
    fun navigateNext()
}
