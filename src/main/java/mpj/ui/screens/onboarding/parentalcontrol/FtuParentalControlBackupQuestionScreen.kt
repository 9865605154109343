/*
 * Builds the first-time-use backup question step on the shared backup question scaffold, passing
 * the caller's callbacks through unchanged with the parental control label, then calls runEffect
 * with this step's tag.
 */
package mpj.ui.screens.onboarding.parentalcontrol

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import mpj.ui.AppResources
import mpj.ui.compose.DevicePreviews
import mpj.ui.compose.ParentalControlBackupQuestionScaffold
import mpj.ui.screens.runEffect
import androidx.compose.ui.Modifier
import mpj.ui.theme.AppTheme

/**
 * Backup question screen for First Time Use (FTU) flow.
 * Directly delegates to ParentalControlBackupQuestionScaffold.
 */
@Composable
fun FtuParentalControlBackupQuestionScreen(
    onBackPressed: () -> Unit,
    onContinueClick: (question: String, answer: String) -> Unit,
    modifier: Modifier = Modifier
) {
    // This is the same string the activated screen shows on its button.
    val title = stringResource(AppResources.Strings.parentalControl)

    ParentalControlBackupQuestionScaffold(
        actionButtonTitle = title,
        onBackPressed = onBackPressed,
        onContinueClick = onContinueClick,
        modifier = modifier
    )
    // This tag differs from the function name, so anything matching on it must use this exact
    // string.
    runEffect("ftu_pin_backup_question")
}


@DevicePreviews
@Composable
fun FtuParentalControlBackupAnswerScreenPreview() {
    AppTheme {
    }
}
