/*
 * Collects a PIN backup question and answer from the user. The scaffold gathers both values; on
 * continue they go to the view model's setBackupQuestion, then the caller's navigation callback
 * runs. The content is wrapped in NamedScreen and Screen with the same view model.
 */
package mpj.ui.screens.parentalcontrol

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import mpj.ui.AppResources
import mpj.ui.theme.AppTheme
import mpj.ui.compose.DevicePreviews
import mpj.ui.compose.ParentalControlBackupQuestionScaffold
import mpj.ui.compose.screen.Screen
import mpj.ui.compose.screen.NamedScreen
import mpj.ui.di.provideSingleDependencyFactory
import pinbackup.PinBackupQuestionViewModel

/**
 * The default view model comes from a factory built with the current composition's context, so
 * callers can pass their own instance instead.
 */
@Composable
fun PinBackupQuestionScreen(
    onBackPressed: () -> Unit,
    navigateAfterActivateButton: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: PinBackupQuestionViewModel = viewModel(
        factory = PinBackupQuestionViewModel.provideSingleDependencyFactory(LocalContext.current),
    ),
) {
    // Tracks this screen under the "pin_backup_question" name
    NamedScreen("pin_backup_question") {
        Screen(viewModel) {
            val title = stringResource(AppResources.Strings.pin_backup_question_title)

            // The title string doubles as the action button's label. Continue saves the question
            // and answer before navigating, so they are stored before the screen moves on.
            ParentalControlBackupQuestionScaffold(
                actionButtonTitle = title,
                onBackPressed = onBackPressed,
                onContinueClick = { question: String, answer: String ->
                    viewModel.setBackupQuestion(question, answer)
                    navigateAfterActivateButton()
                },
                modifier = modifier,
            )
        }
    }
}

@DevicePreviews
@Composable
private fun PinBackupQuestionScreenPreview() = AppTheme {
    // The callbacks do nothing, so back and continue taps have no effect in the preview.
    PinBackupQuestionScreen(
        onBackPressed = {},
        navigateAfterActivateButton = {},
    )
}
