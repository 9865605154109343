package app

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/** Navigates only while the current destination is the one the context was created for. */
context(PageCounter)
/**
 * With no current destination, or with a mismatch, the call silently does nothing.
 */
fun NavController.navigateIfCurrent(navDirection: NavDirections) {
  currentDestination?.let {
    if (getItemCount() == it.id) {
      navigate(navDirection)
    }
  }
}
