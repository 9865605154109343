/*
 * Builds the last step of the first-time customization flow. It is a named screen over a
 * background, with a title bar that has a back action, a start button at the bottom, and a body
 * that greets the user by name above a crossfading avatar. Both callbacks are passed straight
 * through to their controls, and the screen keeps no state of its own.
 */
package mpj.ui.screens

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import mpj.ui.R
import mpj.ui.theme.AppTheme
import mpj.ui.compose.DevicePreviews
import mpj.ui.compose.SmallWhiteTopAppBar
import mpj.ui.compose.ButtonBigPrimaryLight
import mpj.ui.compose.BottomPaddingValues
import mpj.ui.compose.screen.NamedScreen
import mpj.ui.compose.screen.ScreenWithBackground

/**
 * The avatar may be null, and null is passed to the crossfade like any other value.
 */
@Composable
fun FtuCustomizationEndScreen(
    username: String,
    avatar: String?,
    onStartClick: () -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    NamedScreen("ftu_customization_end") {
        // The scaffold below is given Color.Transparent, so the content supplied here as the
        // background shows through it.
        ScreenWithBackground(backgroundContent = ComposableSingletonsFtuCustomizationEndScreenKt.screenBackgroundContent) {
            FtuCustomizationScaffold(
                modifier,
                {
                    // This title bar is the only place that receives onBackClick.
                    SmallWhiteTopAppBar(
                        stringResource(R.string.ftu_customization_end_title),
                        true,
                        onBackClick
                    )
                },
                {
                    // The start button is the only caller of onStartClick, and BottomPaddingValues
                    // pads it.
                    ButtonBigPrimaryLight(
                        stringResource(R.string.ftu_customization_end_start),
                        onStartClick,
                        Modifier.padding(BottomPaddingValues)
                    )
                },
                Color.Transparent
            ) {
                // The username fills the format argument of the message resource, so that string
                // must declare a placeholder for it.
                Text(
                    text = stringResource(R.string.ftu_customization_end_message, username),
                    modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.screen_horizontal_padding)),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h2
                )
                // The two spacers carry equal weight and split the leftover space evenly, so the
                // avatar sits midway between the message and the end of the body.
                Spacer(Modifier.weight(1f))
                // Whenever the avatar changes, the old content fades into the new, and the content
                // lambda receives the current value.
                Crossfade(avatar, content = ComposableSingletonsFtuCustomizationEndScreenKt.nameContent)
                Spacer(Modifier.weight(1f))
            }
        }
    }
}

@DevicePreviews
@Composable
private fun FtuCustomizationFinalScreenPreview() {
    AppTheme(ComposableSingletonsFtuCustomizationEndScreenKt.defaultAvatarContent)
}
