/*
 * Shows the screen after a remote support call ends and offers two choices, both handled by the
 * caller through callbacks. A Scaffold lays out a top bar, the body content that receives the
 * scaffold's inner padding, and a bottom bar that stacks two buttons centred horizontally. Nothing
 * here holds state. A preview function renders the screen's content inside the app theme.
 */
package mpj.ui.screens.zaltaro

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import mpj.ui.AppResources
import mpj.ui.compose.DevicePreviews
import mpj.ui.compose.MyPhonakJuniorTheme
import androidx.compose.ui.res.stringResource
import mpj.ui.compose.ButtonBigPrimaryDark
import mpj.ui.compose.ButtonBigSecondary
import mpj.ui.compose.BottomPaddingValues
import mpj.ui.screens.runEffect

@Composable
fun ZaltaRoCallEndedScreen(
    onHowDidWeDoButtonClick: () -> Unit,
    onNoThanksButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The body lambda receives paddingValues so its content is not covered by the top and bottom
    // bars.
    Scaffold(
        modifier = modifier,
        topBar = {
            ComposableSingletonsZaltaRoCallEndedScreenKt.lambda1()
        },
        bottomBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(BottomPaddingValues),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The primary action sits on top, and both labels come from string resources.
                ButtonBigPrimaryDark(
                    text = stringResource(AppResources.Strings.howDidWeDo),
                    onClick = onHowDidWeDoButtonClick
                )
                // The 12dp top padding separates this button from the primary button above it.
                ButtonBigSecondary(
                    text = stringResource(AppResources.Strings.noThanks),
                    onClick = onNoThanksButtonClick,
                    modifier = Modifier.padding(top = 12.dp)
                )
            }
        },
    ) { paddingValues ->
        ComposableSingletonsZaltaRoCallEndedScreenKt.lambda2(paddingValues)
    }

    // Called from the composable body with this screen's fixed identifier, after the Scaffold.
    runEffect("remote_support_call_ended")
}

/**
 * This function exists only for previews and wraps the content in the app theme.
 */
@DevicePreviews
@Composable
private fun ZaltaRoCallEndedScreenContent() {
    MyPhonakJuniorTheme {
        ComposableSingletonsZaltaRoCallEndedScreenKt.lambda3()
    }
}
