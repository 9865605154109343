/*
 * Listens for one return to the call fragment after navigateToCallEnded pops the dialog. On that
 * return it unregisters itself through the fragment's destinationListener field, then navigates to
 * the call-ended screen.
 */
package mpj.help

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.galvemex.phonak.junior.R

class DestinationChangedListener(private val navController: NavController, private val zaltaRoCallFragment: ZaltaRoCallFragment) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        if (destination.id == R.id.zaltaRoCallFragment) {
            navController.removeOnDestinationChangedListener(zaltaRoCallFragment.destinationListener)
            navController.navigate(R.id.nav_zaltaRoCall_to_zaltaRoCallEnded, Bundle())
        }
    }
}
