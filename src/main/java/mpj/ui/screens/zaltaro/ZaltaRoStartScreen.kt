/*
 * Start screen for remote support, built on a Scaffold. The top bar and content are fixed
 * composables taken from ComposableSingletonsZaltaRoStartScreenKt. Only the bottom bar uses the
 * parameters: it shows a centered explanatory text and a large button that calls onStartClick.
 * After laying out the Scaffold, the screen calls runEffect with a fixed key.
 */
package mpj.ui.screens.zaltaro

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import mpj.ui.R
import mpj.ui.theme.AppTheme
import mpj.ui.compose.DevicePreviews
import mpj.ui.compose.ButtonBigPrimaryDark
import mpj.ui.compose.BottomPaddingValues
import mpj.ui.screens.runEffect

@Composable
fun ZaltaRoStartScreen(
    onStartClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier goes to the Scaffold only, so it shapes the whole screen rather than
    // the bottom bar.
    Scaffold(
        modifier = modifier,
        topBar = ComposableSingletonsZaltaRoStartScreenKt.lambda1,
        // The start text and button sit in the bottom bar
        bottomBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(BottomPaddingValues)
                    .padding(top = 10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.remote_support_start_text),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1
                )

                // The button sits 24dp below the text, and its click goes straight to
                // onStartClick.
                ButtonBigPrimaryDark(
                    text = stringResource(R.string.remote_support_start_button),
                    onClick = onStartClick,
                    modifier = Modifier.padding(top = 24.dp)
                )
            }
        },
        content = ComposableSingletonsZaltaRoStartScreenKt.lambda2
    )

    // This runs on each composition of the screen, after the Scaffold.
    runEffect("remote_support_start")
}

@DevicePreviews
@Composable
private fun ZaltaRoStartScreenPreview() {
    AppTheme {
        // The preview passes a click handler that does nothing and keeps the default modifier.
        ZaltaRoStartScreen({})
    }
}
