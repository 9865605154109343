/*
 * Builds the final customization screen in Compose: a back-enabled app bar, a start button and a
 * centered cover area sit in a transparent scaffold inside ScreenWithBackground. The greeting
 * inserts the username into a string resource, and the optional subtitle sits between two equally
 * weighted spacers, so it stays centered in the space below the greeting. The screen keeps no
 * state; the caller supplies the subtitle and both click callbacks.
 */
package mpj.ui.screens

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import mpj.ui.R
import mpj.ui.compose.AppBar
import mpj.ui.compose.FtuActionButton
import mpj.ui.compose.ScreenWithBackground
import mpj.ui.compose.screenPadding
import mpj.ui.compose.DevicePreviews
import mpj.ui.theme.AppTheme

@Composable
fun FtuCustomizationFinalScreen(
    username: String,
    subtitle: String?,
    onStartClick: () -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    ScreenWithBackground(background = {}) {
        // The caller's modifier goes to the scaffold, not to the outer ScreenWithBackground
        // wrapper.
        FtuCustomizationScaffold(
            modifier = modifier,
            appBar = {
                AppBar(
                    title = stringResource(R.string.ftu_customization_final_title),
                    canGoBack = true,
                    onBackClick = onBackClick
                )
            },
            actionButton = {
                FtuActionButton(
                    text = stringResource(R.string.ftu_customization_final_start),
                    onClick = onStartClick,
                    modifier = Modifier
                        .padding(screenPadding())
                )
            },
            background = Color.Transparent,
            coverContent = {
                Text(
                    text = stringResource(R.string.ftu_customization_final_message, username),
                    modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.screen_horizontal_padding)),
                    color = Color.White,
                    style = MaterialTheme.typography.h2,
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.weight(1f))

                Crossfade(targetState = subtitle) {
                    // Crossfade animates each subtitle change, including to or from null. A null
                    // subtitle becomes an empty string, so going from null to a message fades the
                    // text in where nothing was shown.
                    Text(
                        text = it.orEmpty(),
                        fontSize = 16.sp,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center
                    )
                }

                Spacer(modifier = Modifier.weight(1f))
            }
        )
    }
}

@DevicePreviews
@Composable
private fun FtuCustomizationFinalScreenPreview() {
    AppTheme {
        // A null subtitle here previews the screen with only the greeting and an empty centered
        // slot.
        FtuCustomizationFinalScreen(
            username = "Alex",
            subtitle = null,
            onStartClick = {},
            onBackClick = {}
        )
    }
}
