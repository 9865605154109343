package mpj.ui.screens.onboarding.parentalcontrol

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import mpj.ui.AppResources
import mpj.ui.compose.DevicePreviews
import mpj.ui.compose.TextStyles
import mpj.ui.compose.TitleImage
import mpj.ui.compose.ButtonBigPrimaryDark
import mpj.ui.screens.runEffect
import mpj.ui.theme.AppTheme

/**
 * Parental Control activated screen for First Time Use flow.
 * Shows confirmation that Parental Control has been activated with a picture.
 * System back presses are consumed, so the user can only leave via the button.
 */
@Composable
fun FtuParentalControlActivatedScreen(
    onActivationCompleteClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The empty top bar gives no back arrow, which matches the consumed system back below.
    Scaffold(
        modifier = modifier,
        topBar = {},
    ) { paddingValues ->
        if (!LocalView.current.isInEditMode) {
            // Registered only outside edit mode, because BackHandler needs an
            // OnBackPressedDispatcherOwner, which tool previews do not supply. The empty body
            // swallows every back press.
            BackHandler {
                // Consume system back presses - user can only proceed via the button below
            }
        }
        // This outer column does not scroll, so its height is bounded and the scrolling column's
        // weight can fill the space above the button. A weight inside the scrolling column would have no bounded
        // height to fill.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(horizontal = dimensionResource(AppResources.Dimens.horizontalPadding)),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {

            // Only the text and the image scroll. The button stays outside this column, so it
            // remains visible even when the 60 dp gap plus the 250 dp image exceed the screen
            // height.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                // The total side inset is horizontalPadding plus 34 dp on each side, which narrows
                // the wrapped, centred text.
                Text(
                    text = stringResource(AppResources.Strings.parentalControlActivated),
                    modifier = Modifier
                        .padding(top = 20.dp)
                        .padding(horizontal = 34.dp),
                    textAlign = TextAlign.Center,
                    style = TextStyles.bigTextFieldHint
                )

                // Main image
                TitleImage(
                    painter = painterResource(AppTheme.pictures.parentalControlImage()),
                    modifier = Modifier.padding(top = 60.dp),
                    widthIn = 335.dp,
                    heightIn = 250.dp
                )
            }

            // The weighted column above keeps the button at the bottom of the screen
            ButtonBigPrimaryDark(
                text = stringResource(AppResources.Strings.parentalControl),
                onClick = onActivationCompleteClick,
                modifier = Modifier
                    .padding(top = 12.dp, bottom = 30.dp)
            )
        }
    }
    // Screen identifier passed to ScreenEffectHelper, called after the Scaffold on each
    // composition.
    runEffect("ftu_parental_control_activated")
}

@DevicePreviews
@Composable
fun FtuParentalControlActivatedScreenPreview() {
    AppTheme {
    }
}
