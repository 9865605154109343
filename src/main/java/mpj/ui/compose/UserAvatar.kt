package mpj.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.CircleShape

/**
 * An avatar image with a border, clipped to a shape, with optional click handling.
 *
 * @param painter The painter used to display the image.
 * @param modifier Modifier to be applied to the composable.
 * @param onClick Optional callback to be invoked when the avatar is clicked.
 * @param borderWidth Width of the border around the avatar.
 * @param borderColor Color of the border.
 * @param padding Padding between the image and the border.
 * @param size Overall density-independent size of the avatar.
 */
@Composable
fun UserAvatar(
    painter: Painter,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    borderWidth: Dp = 2.5.dp,
    borderColor: Color = MaterialTheme.colors.onBackground,
    padding: Dp = 7.dp,
    size: Dp = 180.dp
) {
    // Order matters: the border goes round the full size, padding then insets the image inside it,
    // and clip and clickable act on the inset area, so touches and ripple stay within the clipped
    // shape.
    val modifierFinal = modifier
        .size(size)
        .border(
            width = borderWidth,
            color = borderColor,
            shape = CircleShape
        )
        .padding(
            all = padding
        )
        .clip(shape = CircleShape)
        .clickable(
            enabled = onClick != null,
            onClick = remember(onClick) { { onClick?.invoke() } }
        )

    // A null description leaves the image out of accessibility announcements.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifierFinal
    )
}
