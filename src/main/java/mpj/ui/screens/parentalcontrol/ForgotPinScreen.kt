/*
 * Shows a question taken from a ForgotPinState and a text field whose input is compared, ignoring
 * case, with that state's answer. The bottom continue button is enabled only while the latest
 * validation passed. The validate callback writes that result into a local flag, and the button
 * reads the same flag. The public entry point gets its state from the view model through Screen
 * and renders the private content with it.
 */
package mpj.ui.screens.parentalcontrol

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import forgotpin.ForgotPinState
import forgotpin.ForgotPinViewModel
import mpj.ui.R
import mpj.ui.theme.AppTheme
import mpj.ui.compose.ScrollableCenteredColumn
import mpj.ui.compose.TextStyles
import mpj.ui.compose.SmallTextField
import mpj.ui.compose.ButtonBigPrimaryDark
import mpj.ui.compose.rememberSaveableMutableStateOf
import mpj.ui.compose.screen.NamedScreen
import mpj.ui.compose.screen.Screen
import mpj.ui.compose.screenPadding
import mpj.ui.di.factory
import mpj.ui.compose.DevicePreviews

/**
 * The view model defaults to one built by its factory from the current context. The caller's click
 * handler is passed through unchanged, so the entered answer is never handed to it.
 */
@Composable
fun ForgotPinScreen(
    onContinueBtnClick: () -> Unit,
    viewModel: ForgotPinViewModel = viewModel(factory = ForgotPinViewModel.factory(LocalContext.current))
) {
    NamedScreen("forgot_pin_code") {
        Screen(viewModel) { state ->
            ForgotPinScreenContent(state = state, onContinueBtnClick = onContinueBtnClick)
        }
    }
}

@Composable
private fun ForgotPinScreenContent(
    state: ForgotPinState,
    onContinueBtnClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Enables the continue button once the entered answer is valid
    var flagState by rememberSaveableMutableStateOf(false)

    Scaffold(
        modifier = modifier,
        topBar = { },
        bottomBar = {
            ButtonBigPrimaryDark(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(screenPadding)
                    .padding(top = 14.dp),
                text = stringResource(R.string.forgot_pin_continue),
                onClick = onContinueBtnClick,
                enabled = flagState
            )
        }
    ){ paddingValues ->
        ScrollableCenteredColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(paddingValues)
                .padding(horizontal = dimensionResource(id = R.dimen.screen_padding))
                .padding(bottom = dimensionResource(id = R.dimen.screen_padding))
        ) {
            Text(
                text = state.question,
                modifier = modifier.padding(top = 20.dp, bottom = 56.dp),
                textAlign = TextAlign.Center,
                style = TextStyles.title
            )

            // These strings are resolved here because stringResource is composable and cannot be
            // called inside the plain validate lambda.
            val emptyPin = stringResource(R.string.forgot_pin_empty_answer)
            val incorrectPin = stringResource(R.string.forgot_pin_wrong_answer)
            SmallTextField(
                text = state.input,
                hint = stringResource(R.string.forgot_pin_answer_hint),
                onTextConfirmed = { },
                validate = {
                    val errorMessage = when {
                        // Blank input is checked first, so whitespace-only text gets the empty
                        // message, not the wrong-answer one.
                        it.isBlank() -> {
                            emptyPin
                        }
                        // Only case is ignored: "Paris" matches an answer of "paris", but " paris"
                        // with a leading space does not, since nothing trims the input.
                        !it.equals(state.answer, ignoreCase = true) -> {
                            incorrectPin
                        }
                        else -> {
                            null
                        }
                    }
                    flagState = errorMessage == null
                    errorMessage
                }
            )
        }
    }
}

@DevicePreviews
@Composable
private fun ForgotPinScreenPreview() {
    AppTheme {
        // The preview uses fixed state values and a no-op click handler.
        ForgotPinScreenContent(state = ForgotPinState(
            "likeTesting questionfita",
            ""
        ), onContinueBtnClick = { })
    }
}
