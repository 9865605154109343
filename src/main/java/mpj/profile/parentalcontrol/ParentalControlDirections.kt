/*
 * Exposes one argument-free navigation action, built from an id in AppResources.ViewIds.
 */
package mpj.profile.parentalcontrol

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.AppResources

/**
 * The private constructor means the companion is the only entry point.
 */
class ParentalControlDirections private constructor() {
  companion object {
    fun toPinBackupQuestion(): NavDirections =
        ActionOnlyNavDirections(AppResources.ViewIds.actionToPinBackupQuestion)
  }
}
