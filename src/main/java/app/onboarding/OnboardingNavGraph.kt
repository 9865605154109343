/*
 * Builds the directions that start onboarding: an action-only hop that carries no arguments.
 */
package app.onboarding

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.AppResources

class OnboardingNavGraph {
    companion object {
        fun createGraph(): NavDirections {
            return ActionOnlyNavDirections(AppResources.ViewIds.ONBOARDING_START)
        }
    }
}
