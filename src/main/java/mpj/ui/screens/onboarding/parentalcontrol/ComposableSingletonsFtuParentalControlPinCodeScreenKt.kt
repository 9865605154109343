/*
 * Holds one composable lambda showing the PIN-code screen with the fixed string "1234" and three
 * empty callbacks.
 */
package mpj.ui.screens.onboarding.parentalcontrol

import androidx.compose.runtime.Composable

internal object ComposableSingletonsFtuParentalControlPinCodeScreenKt {
    @JvmField
    var lambda1: @Composable () -> Unit = {
        FtuParentalControlPinCodeScreen("1234", { }, { }, { })
    }
}
