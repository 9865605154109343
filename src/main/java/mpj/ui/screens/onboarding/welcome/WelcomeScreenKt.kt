package mpj.ui.screens.onboarding.welcome

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import mpj.ui.AppResources
import mpj.ui.theme.AppTheme
import mpj.ui.compose.DevicePreviews
import mpj.ui.compose.ButtonBigPrimaryLight
import mpj.ui.compose.screen.ScreenWithBackground
import mpj.ui.screens.runEffect

@DevicePreviews
@Composable
fun WelcomeScreenPreview() {
    AppTheme {
        // The preview passes a no-op click handler.
        WelcomeScreen(
            onDiscoverClick = {},
        )
    }
}

/**
 * The caller's modifier applies only to the outer ScreenWithBackground, not to the Scaffold or
 * button.
 */
@Composable
fun WelcomeScreen(
    modifier: Modifier = Modifier,
    onDiscoverClick: () -> Unit,
) {
    ScreenWithBackground(
        modifier = modifier.fillMaxWidth(),
        backgroundContent = ComposableSingletons.WelcomeScreenKt.`lambda-1`,
    ) {
        // The transparent Scaffold paints nothing, so whatever ScreenWithBackground draws stays
        // visible. The top bar, the scrolling texts and the bottom-bar button are drawn over it;
        // the button's bottom inset is a fixed 30.dp, while the other sides use screenPadding.
        Scaffold(
            backgroundColor = Color.Transparent,
            modifier = Modifier.fillMaxWidth(),
            topBar = ComposableSingletons.WelcomeScreenKt.`lambda-2`,
            bottomBar = {
                ButtonBigPrimaryLight(
                    text = stringResource(AppResources.Strings.discoverButton),
                    modifier = Modifier.padding(
                        start = dimensionResource(AppResources.Dimens.screenPadding),
                        top = dimensionResource(AppResources.Dimens.screenPadding),
                        end = dimensionResource(AppResources.Dimens.screenPadding),
                        bottom = 30.dp,
                    ),
                    onClick = onDiscoverClick
                )
            },
            content = ComposableSingletons.WelcomeScreenKt.`lambda-3`,
        )
    }

    // Reports that the "welcome" screen is being shown
    runEffect("welcome")
}
