/*
 * Shows the parental control PIN step of first-time setup by passing three resource strings and
 * the caller's arguments to the shared PIN screen, wrapped in a named screen. The screen keeps no
 * state: each edit goes out through onPinCodeChanged and appears only once the caller passes it
 * back as pinCode.
 */
package mpj.ui.screens.onboarding.parentalcontrol

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import mpj.ui.R
import mpj.ui.theme.AppTheme
import mpj.ui.compose.CommonPinScreen
import mpj.ui.compose.DevicePreviews
import mpj.ui.compose.screen.NamedScreen

@Composable
fun FtuParentalControlPinCodeScreen(
    pinCode: String,
    onBackPressed: () -> Unit,
    onPinCodeChanged: (String) -> Unit,
    onContinueClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    NamedScreen("ftu_parental_control_pin_code") {
        CommonPinScreen(
            screenTitle = stringResource(R.string.parental_control_pin_code_title),
            pinTitle = stringResource(R.string.parental_control_pin_code_description),
            actionButtonTitle = stringResource(R.string.parental_control_pin_code_continue),
            pinCode = pinCode,
            onBackPressed = onBackPressed,
            onPinCodeChanged = onPinCodeChanged,
            onContinueClick = onContinueClick,
            modifier = modifier,
        )
    }
}

@DevicePreviews
@Composable
private fun FtuParentalControlPinCodeScreenPreview() {
    AppTheme {
        // The callbacks do nothing, so typing in the preview leaves the fixed "1234" unchanged.
        FtuParentalControlPinCodeScreen(
            pinCode = "1234",
            onBackPressed = { },
            onPinCodeChanged = { },
            onContinueClick = { },
        )
    }
}
