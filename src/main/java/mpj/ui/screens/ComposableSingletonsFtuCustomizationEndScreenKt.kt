/*
 * Keeps stored composable lambdas for the end step of customization. They are a sample render of
 * FtuCustomizationEndScreen, an avatar slot that turns an optional image URL into a painter, and a
 * full-height background image used as Box content. Each is a single val in an object, so every
 * reference gets the same lambda instance.
 */
package mpj.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import mpj.ui.R
import mpj.ui.compose.UserAvatar
import mpj.ui.theme.AppTheme

internal object ComposableSingletonsFtuCustomizationEndScreenKt {
    /**
     * Sample render with username "Leo", no avatar, and empty start and back callbacks.
     */
    @JvmField
    val defaultAvatarContent: @Composable (() -> Unit) =
        {
            FtuCustomizationEndScreen(
                username =
                    "Leo",
                avatar =
                    null,
                onStartClick =
                    {},
                onBackClick =
                    {},
            )
        }

    /**
     * Draws the chosen painter as a 250 dp avatar with space_xl padding on every side and a
     * transparent border.
     */
    @JvmField
    val nameContent: @Composable ((String?) -> Unit) =
        { url: String? ->
            // Falls back to the theme's demo avatar when there is no image URL
            val painter =
                when
                    (url) {
                        // Only this null branch reaches the elvis operator. A non-null URL goes to
                        // Coil's rememberAsyncImagePainter, which loads the image asynchronously
                        // and is kept across recompositions.
                        null ->
                            null

                        else ->
                            rememberAsyncImagePainter(
                                model =
                                    url,
                            )
                    }
                        ?: painterResource(
                            id =
                                AppTheme.pictures.demoAvatar(),
                        )
            UserAvatar(
                painter =
                    painter,
                modifier =
                    Modifier.padding(
                        all =
                            dimensionResource(
                                id =
                                    R.dimen.space_xl,
                            ),
                    ),
                borderColor =
                    Color.Transparent,
                size =
                    250.dp,
            )
        }

    /**
     * Draws the splash mipmap at full height, cropped to fill its bounds. The null content
     * description marks it as decorative for accessibility services. The BoxScope receiver lets it
     * be passed directly as Box content.
     */
    @JvmField
    val screenBackgroundContent:
        @Composable
        (
            BoxScope.() -> Unit
        ) =
        {
            Image(
                painter =
                    painterResource(
                        id =
                            R.mipmap.app_splash_icon,
                    ),
                contentDescription =
                    null,
                modifier =
                    Modifier.fillMaxHeight(),
                contentScale =
                    ContentScale.Crop,
            )
        }
}
