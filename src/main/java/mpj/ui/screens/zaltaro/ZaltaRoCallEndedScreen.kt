package mpj.ui.screens.zaltaro

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import mpj.ui.AppResources
import mpj.ui.compose.DevicePreviews
import mpj.ui.compose.MyPhonakJuniorTheme
import mpj.ui.compose.buttonBigPrimaryDark
import mpj.ui.compose.buttonBigSecondary
import mpj.ui.compose.getBottomPaddingValues
import mpj.ui.screens.ScreenEffectHelper
import resources.StringResources

/**
 * Holds no state of its own; both button actions are left to the caller.
 */
@Composable
fun ZaltaRoCallEndedScreen(
    onHowDidWeDoButtonClick: () -> Unit,
    onNoThanksButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The two follow-up actions sit in the bottom bar. The body gets the scaffold padding so it is
    // not hidden behind either bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            appBarContent()
        },
        bottomBar = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(getBottomPaddingValues()),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                buttonBigPrimaryDark(
                    text = StringResources.getString(AppResources.Strings.howDidWeDo),
                    onClick = onHowDidWeDoButtonClick
                )
                // Top padding keeps the secondary button apart from the primary one above it.
                buttonBigSecondary(
                    text = StringResources.getString(AppResources.Strings.noThanks),
                    onClick = onNoThanksButtonClick,
                    modifier = Modifier.padding(top = 12.dp)
                )
            }
        },
    ) { paddingValues ->
        paddedContent(paddingValues)
    }

    ScreenEffectHelper.runEffect("remote_support_call_ended")
}

@DevicePreviews
@Composable
private fun ZaltaRoCallEndedScreenContent() {
    // The preview is wrapped in the app theme so colors and type match the running app.
    MyPhonakJuniorTheme {
        previewContent()
    }
}
