/*
 * Builds the navigation actions that lead out of the splash screen. Two data classes each carry
 * one Boolean argument. The companion's factory methods return either one of those classes or an
 * ActionOnlyNavDirections that has an action id and no arguments.
 */
package mpj.splash

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.R

class SplashDirections {
  data class NavSplashToHome(val fromPairingFlow: Boolean) : NavDirections {
    override val actionId: Int = R.id.navSplashToHome
    override val arguments: Bundle
      get() = Bundle().apply {
        putBoolean("fromPairingFlow", fromPairingFlow)
      }
  }

  data class NavSplashToPairing(val isOnboardingFlow: Boolean) : NavDirections {
    override val actionId: Int = R.id.navSplashToPairing
    override val arguments: Bundle
      get() = Bundle().apply {
        putBoolean("isOnboardingFlow", isOnboardingFlow)
      }
  }

  companion object {
    fun whatsNew(): NavDirections = ActionOnlyNavDirections(R.id.navSplashToWhatsNew)

    fun splashToHome(fromPairingFlow: Boolean): NavDirections = NavSplashToHome(fromPairingFlow)

    fun splashToPairing(isOnboardingFlow: Boolean): NavDirections =
      NavSplashToPairing(isOnboardingFlow)

    fun parentalControlSection(): NavDirections =
      ActionOnlyNavDirections(R.id.navSplashToParentalControl)

    fun profileSection(): NavDirections = ActionOnlyNavDirections(R.id.navSplashToProfile)
  }
}
