/*
 * Draws a circular connection-status badge: an elevated circle with a coloured ring and an
 * optional centred glyph. Connectivity picks one of four badge composables from the connection
 * state, and each one calls ConnectivityView with its own colour and content. ConnectivityView
 * measures its own width against a 64 dp reference. It scales the padding and ring stroke by that
 * ratio and passes the same ratio to the content lambda. The ring itself is drawn by the
 * drawCircle modifier extension.
 */
package mpj.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bluetooth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import hearing.ConnectionState2 as ConnectionState
import mpj.ui.R
import mpj.ui.theme.AppTheme

/**
 * Status badge whose ring and tick image both use the theme's primary colour. The lambda's size
 * argument is the scale factor, and here it sets the image's alpha.
 */
@Composable
fun Connected(
    modifier: Modifier = Modifier,
    elevation: Dp = 4.dp,
) {
  val color = MaterialTheme.colors.primary

  ConnectivityView(
      modifier,
      elevation,
      color
  ) { size ->
        Image(
            painter = painterResource(id = R.drawable.ic_connected),
            contentDescription = null,
            modifier = Modifier
                .size(width = 21.dp, height = 16.dp)
                .alpha(alpha = size),
            colorFilter = ColorFilter.tint(color)
        )
      }
}

/**
 * Maps each connection state to exactly one badge, passing the caller's modifier through unchanged
 * so every variant gets the same sizing.
 */
@Composable
fun Connectivity(
    state: ConnectionState,
    modifier: Modifier = Modifier
) {
  when (state) {
    ConnectionState.ConnectedState -> Connected(modifier)
    ConnectionState.ConnectingState -> Searching(modifier)
    ConnectionState.DisconnectedState -> Disconnected(modifier)
    ConnectionState.NoneState -> None(modifier)
  }

}

/**
 * Reference badge diameter in dp. A badge this wide gets a scale factor of 1.
 */
const val iconSize = 64f
/**
 * Ring stroke width in dp at the reference size. It is multiplied by the scale factor before use.
 */
const val spacing = 4f

/**
 * Renders one badge per state from ItemPreviewProvider at the reference size, so the scale factor
 * is 1.
 */
@Preview
@Composable
private fun ConnectivityPreview(
    @PreviewParameter(ItemPreviewProvider::class)
    state: ConnectionState
) {
  AppTheme {
    Connectivity(
        state = state,
        modifier = Modifier.size(iconSize.dp)
    )
  }
}

/**
 * Shared frame for all badges. Example: a 128 dp wide badge gives factor 2, so 12 dp padding, an 8
 * dp ring, and factor 2 passed to the content.
 */
@Composable
private fun ConnectivityView(
    modifier: Modifier = Modifier,
    elevation: Dp,
    color: Color,
    content: (@Composable BoxScope.(size: Float) -> Unit)? = null
) {
  BoxWithConstraints(
      modifier = modifier,
      contentAlignment = Alignment.Center
  ) {

    // Scale relative to the reference icon size
    val factor = maxWidth / iconSize.dp

    Surface(
        shape = CircleShape,
        modifier = Modifier.fillMaxSize(),
        elevation = elevation
    ) {

      // The padded Box inset the ring from the Surface edge, and content is centred inside it. A
      // null content lambda leaves only the ring, as None uses.
      Box(
          modifier = Modifier
              .padding((6 * factor).dp)
              .matchParentSize()
              .drawCircle(
                  color = color,
                  strokeWidth = (factor * spacing).dp.toPx()
              ),
          contentAlignment = Alignment.Center,
          content = { content?.invoke(this, factor) }
      )
    }
  }
}

/**
 * Same frame as Connected, but the ring and the disconnected image are tinted with the theme's
 * error colour.
 */
@Composable
fun Disconnected(
    modifier: Modifier = Modifier,
    elevation: Dp = 4.dp
) {
  val color = MaterialTheme.colors.error

  ConnectivityView(
      modifier,
      elevation,
      color
  ) { size ->

        Image(
            painter = painterResource(id = R.drawable.ic_disconnected),
            contentDescription = null,
            modifier = Modifier
                .size(18.dp)
                .alpha(alpha = size),
            colorFilter = ColorFilter.tint(color)
        )
      }
}

/**
 * Peach ring with no glyph inside.
 */
@Composable
fun None(
    modifier: Modifier = Modifier,
    elevation: Dp = 4.dp
) {
  ConnectivityView(
      modifier,
      elevation,
      AppColors.Peach
  )
}

/**
 * Peach ring with a Bluetooth icon in the primary colour. The icon's required size is 24 dp times
 * the factor, so a 128 dp badge gives 48 dp.
 */
@Composable
fun Searching(
    modifier: Modifier = Modifier,
    elevation: Dp = 4.dp
) {
  ConnectivityView(
      modifier,
      elevation,
      AppColors.Peach
  ) { size ->
        Icon(
            painter = rememberVectorPainter(image = Icons.Filled.Bluetooth),
            contentDescription = null,
            modifier = Modifier
                .requiredSize((size * 24f).dp)
                .alpha(alpha = size),
            tint = MaterialTheme.colors.primary
        )
      }
}

// Draws a circular outline of the given stroke width that fits inside the bounds
fun Modifier.drawCircle(
    color: Color,
    strokeWidth: Float
): Modifier = drawBehind {
  // A stroke is centred on its path, so subtracting half the stroke keeps it inside the bounds. A
  // 100 px box with an 8 px stroke gets radius 46, and the ring spans 42 to 50 px from the centre.
  drawCircle(
      color = color,
      radius = size.minDimension * 0.5f - strokeWidth * 0.5f,
      style = Stroke(width = strokeWidth)
  )
}
