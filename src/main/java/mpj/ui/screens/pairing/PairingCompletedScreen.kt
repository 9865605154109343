/*
 * Renders the pairing-completed screen as a scaffold with an empty top bar, a continue button at
 * the bottom that forwards clicks to the caller's callback, and a body column holding only a
 * flexible spacer. After building the scaffold it calls runEffect with a fixed key. A preview
 * shows the screen inside the app theme with a no-op callback.
 */
package mpj.ui.screens.pairing

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import mpj.ui.R
import mpj.ui.theme.AppTheme
import mpj.ui.compose.DevicePreviews
import mpj.ui.compose.ButtonBigPrimaryDark
import mpj.ui.compose.BottomPaddingValues
import mpj.ui.screens.runEffect

@Composable
fun PairingCompletedScreen(
    onContinueClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Scaffold(
        modifier = modifier,
        topBar =  {
            Spacer(Modifier)
        },
        bottomBar = {
            ButtonBigPrimaryDark(
                text = stringResource(R.string.button_continue),
                onClick = onContinueClick,
                modifier = Modifier.padding(BottomPaddingValues),
            )
        },
    ) {
        // The scaffold's inner padding is applied before the fixed 16 dp vertical and 40 dp
        // horizontal insets, which keeps the body clear of the bottom button.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(it)
                .padding(vertical = 16.dp, horizontal = 40.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Weight 1f lets the spacer absorb all leftover vertical space in the column.
            Spacer(Modifier.weight(1f))
        }
    }

    runEffect("pairing_completed")
}

@DevicePreviews
@Composable
internal fun PairingCompletedScreenPreview() {
    AppTheme {
        PairingCompletedScreen(
            onContinueClick = {},
        )
    }
}
