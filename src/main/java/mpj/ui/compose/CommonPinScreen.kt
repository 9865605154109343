/*
 * Renders a PIN entry screen with a top bar and back action, a scrollable header with a title and
 * an uppercase label, a PinCode input, and a continue button held at the bottom. The typed PIN
 * lives in local state seeded from pinCode. Each edit updates that state and is passed to
 * onPinCodeChanged, while a new pinCode from the caller overwrites it. The continue button is
 * enabled only while the local PIN has exactly four characters.
 */
package mpj.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import mpj.ui.R
import java.util.Locale
import mpj.ui.theme.AppTheme

@Composable
fun CommonPinScreen(
    screenTitle: String,
    pinTitle: String,
    actionButtonTitle: String,
    pinCode: String,
    onBackPressed: () -> Unit,
    onPinCodeChanged: (String) -> Unit,
    onContinueClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // A local copy lets the input and the button react to typing even if the caller never passes
    // the value back. It is seeded from pinCode on first composition; later changes arrive through
    // the effect below.
    var pinCodeText by rememberMutableStateOf(pinCode)
    // Keep the local text in sync when the caller passes a new pin code
    LaunchedEffect(pinCode) { pinCodeText = pinCode }

    Scaffold(
        modifier = modifier,
        topBar = {
            SmallBlackTopAppBar(
                title = screenTitle,
                onBackIconClick = onBackPressed
            )
        }
    ) { innerPadding ->
        Column(
            modifier = androidx.compose.ui.Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(horizontal = dimensionResource(R.dimen.content_padding)),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // Only the header texts and the PIN input scroll. The button sits outside this inner
            // column, so it never scrolls away with them.
            Column(
                modifier = androidx.compose.ui.Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    modifier = androidx.compose.ui.Modifier
                        .padding(top = 13.dp, start = 15.dp, end = 15.dp),
                    text = pinTitle,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h2
                )
                Text(
                    modifier = androidx.compose.ui.Modifier
                        .padding(top = 54.dp, start = 20.dp, end = 20.dp),
                    text = stringResource(R.string.pin_code_label).uppercase(Locale.ROOT),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body2
                )
                PinCode(
                    pinCode = pinCodeText,
                    selected = false,
                    requestFocus = true,
                    onPinCodeChanged = { pin ->
                        pinCodeText = pin
                        onPinCodeChanged(pin)
                    },
                    modifier = androidx.compose.ui.Modifier
                        .padding(horizontal = dimensionResource(R.dimen.content_padding))
                )
            }
            // The weighted spacer takes whatever height the outer column has left, which pushes
            // the button to the bottom edge. When the scrolling content already fills the screen,
            // the spacer gets no height.
            Spacer(modifier = androidx.compose.ui.Modifier.weight(1f))
            ButtonBigPrimaryDark(
                text = actionButtonTitle,
                onClick = onContinueClick,
                modifier = androidx.compose.ui.Modifier
                    .padding(vertical = dimensionResource(R.dimen.content_padding)),
                enabled = pinCodeText.length == 4
            )
        }
    }
}

@DevicePreviews
@Composable
fun CommonPinScreenPreview() {
    AppTheme {
        // The preview holds its own state and passes it back as pinCode, so edits round-trip
        // through the caller. Starting from "1234" shows the button enabled.
        var pin by rememberMutableStateOf("1234")
        CommonPinScreen(
            screenTitle = "Create PIN",
            pinTitle = "Enter PIN email\nd is the same.",
            actionButtonTitle = "Continue",
            pinCode = pin,
            onBackPressed = {},
            onPinCodeChanged = { pin = it },
            onContinueClick = {}
        )
    }
}
