/*
 * Shows a hearing device picture by stacking two Coil images that fill the same box, with the
 * secondary image drawn over the primary. Both images are loaded through the shared imageRequest
 * extension. In the layout preview a placeholder drawable is shown instead, so no loading runs
 * there. A load failure in either image calls onStateChange.
 */
package mpj.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import coil.request.ImageRequest
import mpj.ui.AppResources

@Composable
fun HearingDeviceImage(
    model: Any?,
    secondaryModel: Any?,
    modifier: Modifier = Modifier,
    onStateChange: () -> Unit = {},
    contentDescription: String?,
    contentScale: ContentScale = ContentScale.FillBounds
) {
    Box(modifier = modifier) {
        // matchParentSize makes both images overlap exactly and take the box's size from the
        // modifier without setting it themselves.
        val imageModifier = Modifier.matchParentSize()
        if (LocalView.current.isInEditMode) {
            Image(
                painter = painterResource(AppResources.Drawables.hearingDevicePlaceholder),
                contentDescription = null,
                modifier = imageModifier,
            )
        } else {
            // Only the primary image falls back to the placeholder on error. A failed secondary
            // draws nothing, so the primary stays visible.
            AsyncImage(
                model = model.imageRequest(),
                contentDescription = contentDescription,
                modifier = imageModifier,
                error = painterResource(AppResources.Drawables.hearingDevicePlaceholder),
                onError = { onStateChange() },
                contentScale = contentScale
            )
            // The secondary image is drawn on top of the primary one
            AsyncImage(
                model = secondaryModel.imageRequest(),
                contentDescription = contentDescription,
                modifier = imageModifier,
                onError = { onStateChange() },
                contentScale = contentScale
            )
        }
    }
}

/**
 * Must be called during composition because it reads LocalContext. Requests a 300 pixel size with
 * crossfade for whatever data the receiver holds.
 */
@Composable
fun Any?.imageRequest(): ImageRequest =
    ImageRequest.Builder(LocalContext.current).data(this).crossfade(true).size(300).build()
