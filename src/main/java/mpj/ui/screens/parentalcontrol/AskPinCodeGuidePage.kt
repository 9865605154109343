/*
 * Shows a scrollable page that asks for the parental-control PIN and checks the typed digits
 * against the PIN held in the model. Three pieces of remembered state drive the page: the typed
 * text, whether it matched, and whether it was wrong. Only the PinCode change callback writes that
 * state. The bottom button receives matchedPin, while both PinCode and the error text below it
 * read wrongPin. The close, button and forgot-PIN handlers clear keyboard focus before calling the
 * caller's lambda.
 */
package mpj.ui.screens.parentalcontrol

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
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
import app.guide.AskPinCodeModel
import mpj.ui.AppResources
import mpj.ui.compose.AppColors
import mpj.ui.compose.GuideTopAppBar
import mpj.ui.compose.DevicePreviews
import mpj.ui.compose.PinCode
import mpj.ui.compose.ButtonBigPrimaryDark
import mpj.ui.compose.TitleImage
import mpj.ui.compose.rememberMutableState
import mpj.ui.theme.AppTheme

/**
 * onBackClick defaults to onCloseClick, so a caller that supplies no back handler gets the close
 * action for back as well. onWrongPinCodeEntered has no default and runs each time the callback
 * receives a four-character entry that differs from model.pinCode.
 */
@Composable
fun AskPinCodeSingleGuidePage(
    model: AskPinCodeModel,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
    onButtonClick: () -> Unit = {},
    onBackClick: () -> Unit = onCloseClick,
    onForgotPinClick: () -> Unit = {},
    onWrongPinCodeEntered : () -> Unit
) {

    // Starts empty and is replaced by the whole text the PinCode field reports on each change.
    var enteredPin by rememberMutableState("")
    // Both flags start false and are never true at the same time. Both stay false while the entry
    // is not exactly four characters long.
    var matchedPin by rememberMutableState(false)
    var wrongPin by rememberMutableState(false)

    // Read once during composition so the click lambdas and the PIN callback can dismiss the
    // keyboard.
    val focusManager = LocalFocusManager.current


    Scaffold(
        modifier = modifier.fillMaxWidth(),
        topBar = {
            GuideTopAppBar(
                stringResource(id = AppResources.Strings.askPinCodeTitle),
                true,
                {
                    // Focus is cleared before the page is closed, so the keyboard does not stay
                    // open.
                    focusManager.clearFocus()
                    onCloseClick()
                },
                onBackClick,
                true,
            )
        },
        bottomBar = {
            ButtonBigPrimaryDark(
                stringResource(id = AppResources.Strings.askPinCodeButton),
                {
                    // The button receives matchedPin below, so its state follows whether the last
                    // four-character entry matched.
                    focusManager.clearFocus()
                    onButtonClick()
                },
                Modifier
                    .padding(
                        start = dimensionResource(id = AppResources.Dimens.defaultPadding),
                        top = dimensionResource(id = AppResources.Dimens.defaultPadding),
                        end = dimensionResource(id = AppResources.Dimens.defaultPadding),
                        bottom = 30.dp
                    ),
                matchedPin,
            )
        },
    ) { innerPadding ->
        Column(
            modifier = modifier
                .fillMaxHeight()
                .padding(innerPadding)
                .padding(horizontal = dimensionResource(id = AppResources.Dimens.defaultPadding))
                .verticalScroll(state = rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(id = AppResources.Strings.askPinCodeHeading),
                modifier = Modifier
                    .padding(top = dimensionResource(id = AppResources.Dimens.defaultPadding)),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h3,
            )

            Text(
                text = stringResource(id = AppResources.Strings.askPinCodeDescription),
                modifier = Modifier
                    .padding(top = 8.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2,
            )

            Text(
                text = stringResource(id = AppResources.Strings.askPinCodeLabel).uppercase(),
                modifier = Modifier.padding(top = 52.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2,
            )

            // The current text and wrongPin flow into the field, and its change callback is the
            // one place where the page's PIN state changes.
            PinCode(
                enteredPin,
                wrongPin,
                false,
                {
                    enteredPin = it
                    // The PIN is checked once all four digits are entered
                    if (enteredPin.length == 4) {
                        // Focus is dropped as soon as the fourth character arrives, which hides
                        // the keyboard whether or not the PIN matches.
                        focusManager.clearFocus()
                        // Example with model.pinCode "1234": typing "1234" sets matchedPin to true
                        // and wrongPin to false. Typing "1235" sets matchedPin to false, sets
                        // wrongPin to true and calls onWrongPinCodeEntered. The check is exact
                        // string equality, so a stored PIN that is not four characters long can
                        // never match.
                        matchedPin = it == model.pinCode
                        wrongPin = !matchedPin
                        if (wrongPin) {
                            onWrongPinCodeEntered()
                        }
                    } else {
                        // Editing after a result resets both flags, which hides the error text and
                        // withdraws the match from the button until four characters are entered
                        // again.
                        matchedPin = false
                        wrongPin = false
                    }
                },
                Modifier.padding(top = dimensionResource(id = AppResources.Dimens.defaultPadding)),
            )


            // The message is visible only while the last four-character entry was wrong, and it
            // disappears on the next edit.
            if (wrongPin) {
                Text(
                    text = stringResource(id = AppResources.Strings.askPinCodeWrongPin),
                    modifier = Modifier.padding(top = 10.dp),
                    color = AppColors.error,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body2,
                )
            }

            Text(
                text = stringResource(id = AppResources.Strings.askPinCodeForgotPin),
                modifier = Modifier
                    .padding(top = 42.dp)
                    .clickable {
                        // Focus is cleared first, as in the other handlers, so the keyboard does
                        // not linger over whatever the caller opens.
                        focusManager.clearFocus()
                        onForgotPinClick()
                    },
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2,
            )

            TitleImage(
                painterResource(id = AppTheme.pictures.parentalControlPage2Image()),
                Modifier.padding(top = 28.dp),
                244.dp,
                136.dp,
            )
        }
    }

}

/**
 * The preview uses PIN "1234" with empty lambdas and leaves the optional callbacks at their
 * defaults.
 */
@DevicePreviews
@Composable
private fun AskPinCodeSingleGuidePagePreview() {
    AppTheme {
        AskPinCodeSingleGuidePage(
            model = AskPinCodeModel(pinCode = "1234"),
            onCloseClick = {},
            onWrongPinCodeEntered = {},
        )
    }
}
