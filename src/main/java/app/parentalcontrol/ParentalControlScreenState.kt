/*
 * Immutable state for the parental control screen; the defaults describe a disabled feature with
 * no PIN, no dialog and no pending navigation.
 */
package app.parentalcontrol

import mpj.ui.screens.profile.parentalcontrol.ParentalControlDestination

data class ParentalControlScreenState(
  val shouldShowParentalControlDisableDialog: Boolean = false,
  val shouldShowParentalControlDisabledSnackbar: Boolean = false,
  val navigateTo: ParentalControlDestination? = null,

  val parentalControlEnabled: Boolean = false,
  val pinCode: String = ""
)
