/*
 * Holds a composable lambda that renders CommonPinScreen with empty titles, a fixed pinCode and
 * callbacks that do nothing.
 */
package mpj.ui.compose

import androidx.compose.runtime.Composable

internal val commonPinScreenLambda1: @Composable () -> Unit = {
  CommonPinScreen(
    screenTitle       = "",
    pinTitle          = "",
    actionButtonTitle = "",
    pinCode           = "1234",
    onContinueClick   = {},
    onPinCodeChanged  = {},
    onBackPressed     = {},
  )
}
