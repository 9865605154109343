/*
 * Builds navigation directions with no arguments for the actionZaltaRoCallEnded action, which
 * ZaltaRoCallFragment follows when a call ends.
 */
package app.help.zaltaro

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import mpj.ui.AppResources

class ZaltaRoCallNavigation {
    companion object {
        fun createCallAction(): NavDirections {
            return ActionOnlyNavDirections(AppResources.ViewIds.actionZaltaRoCallEnded)
        }
    }
}
