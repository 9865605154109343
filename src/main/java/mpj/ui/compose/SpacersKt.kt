/*
 * Holds small layout helpers: two deprecated fixed-size spacers and a rose divider, 2 dp thick,
 * that spans the full width.
 */
package mpj.ui.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import mpj.ui.AppResources

@Deprecated("Use horizontal padding instead")
@Composable
fun HorizontalSpacer(width: Dp) {
    Spacer(Modifier.width(width))
}

/**
 * The default inset is read from a dimension resource, so callers need only pass horizontalPadding
 * to change it.
 */
@Composable
fun MyDivider(
    modifier: Modifier = Modifier,
    horizontalPadding: Dp = dimensionResource(AppResources.Dimens.divider_horizontal_padding)
) {
    // Padding comes after fillMaxWidth, so the line is inset inside the full width on both sides.
    Divider(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding),
        color = AppColors.Rose,
        thickness = 2.dp
    )
}

@Deprecated("Use vertical padding instead")
@Composable
fun VerticalSpacer(height: Dp) {
    // Only the height is set, so the spacer adds vertical gap and no width of its own.
    Spacer(Modifier.height(height))
}
