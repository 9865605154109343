/*
 * Composes ParentalControlBackupQuestionScaffold labelled "Continue", with back and continue
 * callbacks that ignore their input.
 */
package mpj.ui.compose

import androidx.compose.runtime.Composable

internal val parentalControlLambda: @Composable () -> Unit =
    @Composable {
        ParentalControlBackupQuestionScaffold(
            "Continue",
            onBackPressed = {},
            onContinueClick = { _, _ -> }
        )
    }
