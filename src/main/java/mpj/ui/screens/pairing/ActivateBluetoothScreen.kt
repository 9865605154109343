/*
 * Shows a prompt asking the user to turn on Bluetooth, either as a full screen or as a dialog
 * body, both built on one private layout with an image, title, description and a single button.
 * The screen variant wraps that layout in a Scaffold with an empty top bar and hands the
 * Scaffold's content padding down. The dialog variant instead sizes it to full width and minimum
 * intrinsic height. Each public entry point reports a different name through ScreenNameEffect, so
 * the two presentations can be told apart.
 */
package mpj.ui.screens.pairing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import mpj.ui.R
import mpj.ui.compose.DevicePreviews
import mpj.ui.compose.TitleImage
import mpj.ui.compose.ButtonBigPrimaryDark
import mpj.ui.compose.BottomPaddingValues
import mpj.ui.compose.effect.ScreenNameEffect
import mpj.ui.theme.AppTheme

@Composable
fun ActivateBluetoothScreen(
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    ActivateBluetoothScreenContent(onButtonClick, modifier)
    // This name differs from the dialog's, so the same layout is reported separately depending on
    // how it is shown.
    ScreenNameEffect("activate_bluetooth_screen")
}

@DevicePreviews
@Composable
private fun ActivateBluetoothScreenContentPreview() {
    AppTheme {
        ActivateBluetoothScreenContent(onButtonClick = {})
    }
}

@Composable
internal fun ActivateBluetoothScreenContent(
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The Scaffold's content padding is applied before fillMaxSize, so the layout fills only the
    // area left inside the Scaffold.
    Scaffold(
        modifier = modifier,
        topBar = {},
        content = { contentPadding ->
            ActivateBluetoothContent(
                onButtonClick,
                Modifier
                    .padding(contentPadding)
                    .fillMaxSize()
            )
        }
    )
}

@DevicePreviews
@Composable
private fun ActivateBluetoothDialogPreview() {
    AppTheme {
        ActivateBluetoothDialog(onButtonClick = {})
    }
}

@Composable
fun ActivateBluetoothDialog(onButtonClick: () -> Unit, modifier: Modifier = Modifier) {
    // Height is set to the content's minimum intrinsic height so the dialog wraps its content
    // instead of depending on an open-ended height from its container.
    ActivateBluetoothContent(
        onButtonClick,
        modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
    )
    ScreenNameEffect("activate_bluetooth_dialog")
}

@Composable
private fun ActivateBluetoothContent(onButtonClick: () -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) gives this column all the height left after the button, keeping the button at
        // the bottom. It comes before verticalScroll so the scroll area has a bounded height, and
        // the image and text scroll when they do not fit.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // There is no bottom padding here; the title's top padding alone sets the gap below
            // the image.
            TitleImage(
                painterResource(AppTheme.pictures.info()),
                Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(R.dimen.screen_padding),
                        top = dimensionResource(R.dimen.screen_padding),
                        end = dimensionResource(R.dimen.screen_padding)
                    )
            )
            Text(
                text = stringResource(R.string.activate_bluetooth_title),
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.screen_padding),
                    top = dimensionResource(R.dimen.screen_padding),
                    end = dimensionResource(R.dimen.screen_padding)
                ),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h3
            )
            // The smaller fixed 12.dp top gap keeps the description close to the title. Its bottom
            // padding separates the scrolling block from the button.
            Text(
                text = stringResource(R.string.activate_bluetooth_description),
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.screen_padding),
                    top = 12.dp,
                    end = dimensionResource(R.dimen.screen_padding),
                    bottom = dimensionResource(R.dimen.screen_padding)
                ),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2
            )
        }
        // The button sits outside the scrolling column, so it stays visible however long the text
        // is; it only invokes the supplied callback.
        ButtonBigPrimaryDark(
            stringResource(R.string.activate_bluetooth_button),
            onButtonClick,
            Modifier.padding(BottomPaddingValues)
        )
    }
}
