/*
 * Builds navigation directions with no arguments for the actionZaltaRoStarted action, which
 * ZaltaRoStartFragment follows from start().
 */
package app.help.zaltaro

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import mpj.ui.AppResources

class ZaltaRoEndNavigation {
    companion object {
        fun createEndAction(): NavDirections {
            return ActionOnlyNavDirections(AppResources.ViewIds.actionZaltaRoStarted)
        }
    }
}
