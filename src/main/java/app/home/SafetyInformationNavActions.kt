/*
 * Supplies the single direction from safety information back to home, as an action id with no
 * arguments.
 */
package app.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.R

class SafetyInformationNavActions {
    companion object {
        fun toSafetyInformation(): NavDirections =
            ActionOnlyNavDirections(R.id.action_safetyInformationFragment_to_nav_home)
    }
}
