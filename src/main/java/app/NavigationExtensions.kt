package app

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/** Navigates only while the current destination is the one the context was created for. */
/**
 * With no current destination, or with a mismatch, the call silently does nothing.
 */
fun PageCounter.navigateIfCurrent(navController: NavController, navDirection: NavDirections) {
  navController.currentDestination?.let {
    if (getDestinationId() == it.id) {
      navController.navigate(navDirection)
    }
  }
}
