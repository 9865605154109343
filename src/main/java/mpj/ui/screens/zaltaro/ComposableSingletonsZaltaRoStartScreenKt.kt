/*
 * Holds the composable lambdas for the remote-support start screen as properties of one object, so
 * each lambda is built once and reused on every composition. lambda1 draws the titled top bar,
 * lambda2 lays out the body inside the padding its caller passes in, and lambda3 renders
 * ZaltaRoStartScreen with an empty callback. The body reads strings, dimensions and drawables from
 * resources on each composition and keeps only its scroll position.
 */
package mpj.ui.screens.zaltaro

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import mpj.ui.R
import mpj.ui.compose.AppColors
import mpj.ui.compose.SmallBlackTopAppBar
import mpj.ui.compose.ItemRow

internal object ComposableSingletonsZaltaRoStartScreenKt {
  /**
   * Takes no parameters, so it fits any slot that expects a plain composable.
   */
  val lambda1: @Composable () -> Unit = {
    SmallBlackTopAppBar(stringResource(R.string.remote_support_title), false)
  }

  /**
   * The caller's padding is applied first, the screen-padding dimension is added inside it, and
   * verticalScroll comes last, so the content scrolls within the padded area.
   */
  val lambda2: @Composable (PaddingValues) -> Unit = { paddingValues ->
    // Vertically scrollable column with its content centered
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .padding(horizontal = dimensionResource(R.dimen.screen_padding))
            .padding(bottom = dimensionResource(R.dimen.screen_padding))
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // The centred title uses the theme's h2 style.
      Text(
          text = stringResource(R.string.remote_support_start_title),
          textAlign = TextAlign.Center,
          style = MaterialTheme.typography.h2
      )
      // Copying body2 changes only its colour to the secondary text colour, and the 8dp gap
      // separates the description from the title.
      Text(
          text = stringResource(R.string.remote_support_start_description),
          modifier = Modifier.padding(top = 8.dp),
          textAlign = TextAlign.Center,
          style = MaterialTheme.typography.body2.copy(color = AppColors.secondaryText)
      )
      // Each row takes a drawable id and a string id; the first row sits 52dp below the
      // description.
      ItemRow(R.drawable.ic_remote_support_guide_first, R.string.remote_support_guide_first,
          Modifier.padding(top = 52.dp))
      // The second row uses a smaller 36dp gap, so the two guide rows read as a group.
      ItemRow(R.drawable.ic_remote_support_guide_second, R.string.remote_support_guide_second,
          Modifier.padding(top = 36.dp))
    }
  }

  // Sample screen with a no-op callback
  val lambda3: @Composable () -> Unit = {
    ZaltaRoStartScreen({})
  }
}
