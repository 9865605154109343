/*
 * Holds fixed composable lambdas for four pairing screens, each stored as a @JvmField value in a
 * nested object. Each lambda is built once, when its object is first used, and the same instance
 * is reused after that. The top bar lambdas show a title from a string resource and no back icon.
 * The other lambdas call screen or dialog composables with empty callbacks, so taps on them do
 * nothing. No mutable state is shared, but every lambda must run inside a composition because it
 * reads resources and theme values.
 */
package mpj.ui.screens.pairing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import mpj.ui.AppResources
import mpj.ui.compose.SmallBlackTopAppBar
import mpj.ui.compose.TitleImage
import mpj.ui.theme.AppTheme

/**
 * Only groups the per-screen objects under one name and holds no values of its own.
 */
object PairingComposableSingletons {

    /**
     * Its one lambda uses the same title resource and settings as the top bar in
     * ActivateBluetoothScreenKt, so a title change there may need the same change here.
     */
    object PairingDevicesScreenKt {
        /**
         * Show a top app bar.
         */
        @JvmField
        val lambda1: @Composable () -> Unit = {
            SmallBlackTopAppBar(
                title = stringResource(AppResources.Strings.pairingTitle),
                hasBackIcon = false,
            )
        }
    }

    /**
     * Both lambda2 and lambda3 pass onButtonClick = {}, so their buttons render but clicking them
     * does nothing.
     */
    object ActivateBluetoothScreenKt {
        /**
         * Show a top app bar.
         */
        @JvmField
        val lambda1: @Composable () -> Unit = {
            SmallBlackTopAppBar(
                title = stringResource(AppResources.Strings.pairingTitle),
                hasBackIcon = false,
            )
        }

        /**
         * Show activate Bluetooth screen content.
         */
        @JvmField
        val lambda2: @Composable () -> Unit = {
            ActivateBluetoothScreenContent(onButtonClick = {})
        }

        /**
         * Show activate Bluetooth screen dialog.
         */
        @JvmField
        val lambda3: @Composable () -> Unit = {
            ActivateBluetoothDialog(onButtonClick = {})
        }
    }

    /**
     * The top bar here reads pairingConnectTitle, which PairingCompletedScreenKt also uses for its
     * own top bar.
     */
    object PairingConnectScreenKt {
        /**
         * Show a top app bar.
         */
        @JvmField
        val lambda1: @Composable () -> Unit = {
            SmallBlackTopAppBar(
                title = stringResource(AppResources.Strings.pairingConnectTitle),
                hasBackIcon = false,
            )
        }
        /**
         * Builds the connect screen from PairingConnectScreenModel(null, false), and all six
         * callbacks are empty lambdas, so the screen draws from that model but none of its buttons
         * or dialogs does anything.
         */
        @JvmField
        val lambda2: @Composable () -> Unit = {
            PairingConnectScreen(
                model = PairingConnectScreenModel(null, false),
                onNonRechargeableClick = {},
                onRechargeableClick = {},
                onContinueClick = {},
                onRequestPermissionsDialogConfirmClick = {},
                onRequestPermissionsDialogCancelClick = {},
                onActivateLocationClick = {}
            )
        }
    }

    /**
     * Its lambda2 takes PaddingValues from its caller and applies them before verticalScroll, so
     * the scrolling content starts inside that padding.
     */
    object PairingCompletedScreenKt {
        /**
         * Show a top app bar.
         */
        @JvmField
        val lambda1: @Composable () -> Unit = {
            SmallBlackTopAppBar(
                title = stringResource(AppResources.Strings.pairingConnectTitle),
                hasBackIcon = false,
            )
        }

        /**
         * Show pairing completed screen.
         */
        @JvmField
        val lambda2: @Composable (PaddingValues) -> Unit = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(it)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Centred text with the shared horizontal padding on both sides, placed above the
                // image.
                Text(
                    text = stringResource(AppResources.Strings.pairingCompletedText),
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(AppResources.Dimens.horizontalPadding)),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1
                )
                // weight(1f) gives the image the column height left over after the text. Padding
                // comes after fillMaxWidth, so the image is inset on every side within the full
                // width.
                TitleImage(
                    painter = painterResource(AppTheme.pictures.pairingCompleted()),
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .padding(dimensionResource(AppResources.Dimens.horizontalPadding))
                )
            }
        }
        /**
         * onContinueClick is empty, so continuing from this screen does nothing.
         */
        @JvmField
        val lambda3: @Composable () -> Unit = {
            PairingCompletedScreen(onContinueClick = {})
        }
    }
}
