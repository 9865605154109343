/*
 * Builds the directions from the onboarding profile screen to home, carrying whether the user came
 * from the pairing flow.
 */
package app.onboarding

import android.os.Bundle
import androidx.navigation.NavDirections
import app.AppResources

class OnboardingProfileNavGraph {
    data class NavOnboardingProfileToHome(
        val fromPairingFlow: Boolean
    ): NavDirections {
        override val actionId: Int = AppResources.ViewIds.ONBOARDING_TO_HOME

        /**
         * A fresh Bundle is built on each read, holding the flag under the key fromPairingFlow.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("fromPairingFlow", this.fromPairingFlow)
                return result
            }
    }

    companion object {
        fun toDestination(fromPairingFlow: Boolean): NavDirections   {
            return NavOnboardingProfileToHome(fromPairingFlow)
        }
    }
}
