/*
 * Composes PinCode unselected and unfocused, with a change handler that drops each new value.
 */
package mpj.ui.compose

import androidx.compose.runtime.Composable

internal val pinCodeLambda: @Composable () -> Unit =
    @Composable {
        PinCode(
            pinCode = "",
            selected = false,
            requestFocus = false,
            onPinCodeChanged = { _ -> }
        )
    }
