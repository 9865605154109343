/*
 * Draws a Compose screen that asks the user for a four-digit PIN and compares it with the code
 * held in PinCodeGuideModel. Three remembered values (the typed text, an error flag and a match
 * flag) change only inside the PinCodeInput change callback. Those flags decide whether the
 * wrong-PIN message shows and what the confirm button receives. Each action that hands control
 * back to the caller (close, confirm, forgot-PIN link) clears focus first. A private preview shows
 * the screen with a sample model.
 */
package mpj.ui.screens.parentalcontrol

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import model.PinCodeGuideModel

import mpj.ui.R
import mpj.ui.compose.AppButton
import mpj.ui.compose.PinCodeInput
import mpj.ui.compose.ThemeColors
import mpj.ui.compose.TitleImage
import mpj.ui.compose.TopBar
import mpj.ui.compose.rememberMutableState
import mpj.ui.theme.AppTheme
import mpj.ui.compose.DevicePreviews

/**
 * onBackClick defaults to onCloseClick, so the back action acts like close unless the caller
 * passes its own handler. onWrongPinCodeEntered has no default and must be supplied.
 */
@Composable
fun AskPinCodeSingleGuideScreen(
    model: PinCodeGuideModel,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
    onConfirmClick: () -> Unit = {},
    onBackClick: () -> Unit = onCloseClick,
    onForgotPinClick: () -> Unit = {},
    onWrongPinCodeEntered: () -> Unit,
) {
    // The two flags are set only when the input changes, not recomputed on recomposition, so they
    // stay tied to the last edit.
    var pin by rememberMutableState("")
    var isPinError by rememberMutableState(false)
    // Starts false, so the confirm button gets false until a matching PIN has been typed.
    var isPinCorrect by rememberMutableState(false)
    val focusManager = LocalFocusManager.current

    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            TopBar(
                stringResource(R.string.ask_pin_code_guide_toolbar_title),
                true,
                {
                    // Focus is released before the caller's close handler runs, so the input does
                    // not keep focus while the screen is dismissed.
                    focusManager.clearFocus()
                    onCloseClick()
                },
                onBackClick,
                true,
            )
        },
        bottomBar = {
            AppButton(
                stringResource(R.string.ask_pin_code_guide_button),
                {
                    focusManager.clearFocus()
                    onConfirmClick()
                },
                Modifier.padding(
                    start = dimensionResource(R.dimen.screen_padding),
                    end = dimensionResource(R.dimen.screen_padding),
                    top = dimensionResource(R.dimen.screen_padding),
                    bottom = 30.dp,
                ),
                isPinCorrect,
            )
        },
    ) { paddingValues ->
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(paddingValues)
                .padding(horizontal = dimensionResource(R.dimen.screen_padding))
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.ask_pin_code_guide_title),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.c,
                modifier = Modifier.padding(top = dimensionResource(R.dimen.screen_padding)),
            )
            Text(
                text = stringResource(R.string.ask_pin_code_guide_description),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.j,
                modifier = Modifier.padding(top = 8.dp),
            )
            Text(
                text = stringResource(R.string.ask_pin_code_guide_pin_label).uppercase(),
                style = MaterialTheme.typography.j,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(top = 52.dp),
            )
            PinCodeInput(
                pin,
                isPinError,
                false,
                {
                    pin = it
                    // A complete PIN is checked against the model's code
                    if (pin.length == 4) {
                        // Focus is dropped as soon as the fourth digit arrives, ending editing
                        // before the result is shown.
                        focusManager.clearFocus()
                        // Example: if model.pinCode is "1234", typing "1234" sets isPinCorrect
                        // true and isPinError false. Typing "1235" sets isPinError true and calls
                        // onWrongPinCodeEntered once for that completed entry.
                        val isCorrect = it == model.pinCode
                        isPinCorrect = isCorrect
                        isPinError = !isCorrect
                        if (!isCorrect) onWrongPinCodeEntered()
                    } else {
                        // Any length other than four clears both flags. Deleting a digit after a
                        // wrong entry hides the error text, and deleting one after a match sends
                        // false to the button again.
                        isPinCorrect = false
                        isPinError = false
                    }
                },
                Modifier.padding(top = dimensionResource(R.dimen.screen_padding)),
            )
            // The message appears only after a complete mismatching PIN and lasts until the next
            // edit.
            if (isPinError) {
                Text(
                    text = stringResource(R.string.ask_pin_code_guide_wrong_pin),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.j,
                    color = ThemeColors.error,
                    modifier = Modifier.padding(top = 10.dp),
                )
            }
            // The whole text is clickable and serves as the forgot-PIN link. It clears focus
            // before calling onForgotPinClick.
            Text(
                text = stringResource(R.string.ask_pin_code_guide_link),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.j,
                modifier = Modifier
                    .padding(top = 42.dp)
                    .clickable {
                        focusManager.clearFocus()
                        onForgotPinClick()
                    },
            )
            TitleImage(
                painterResource(AppTheme.images.pinCodeGuide),
                Modifier.padding(top = 28.dp),
                244.dp,
                136.dp,
            )
        }
    }
}

@DevicePreviews
@Composable
private fun AskPinCodeSingleGuideScreenPreview() {
    // The preview uses the PIN "1234" with no-op close and wrong-PIN callbacks. The confirm, back
    // and forgot-PIN callbacks keep their defaults.
    AppTheme {
        AskPinCodeSingleGuideScreen(
            model = PinCodeGuideModel("1234"),
            onCloseClick = {},
            onWrongPinCodeEntered = {},
        )
    }
}
