/*
 * Holds the composable lambdas for the remote-support call-ended screen as properties of one
 * object, so each lambda is built once and reused on every composition instead of being recreated.
 * lambda1 draws the top bar, lambda2 draws the body inside the padding its caller passes in, and
 * lambda3 renders ZaltaRoCallEndedScreen with empty callbacks. The lambdas share no state, and the
 * body remembers only its scroll position.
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import mpj.ui.R
import mpj.ui.compose.AppColors
import mpj.ui.compose.SmallBlackTopAppBar
import mpj.ui.compose.TitleImage
import mpj.ui.theme.AppTheme

internal object ComposableSingletonsZaltaRoCallEndedScreenKt {
  /**
   * Takes no parameters, so it fits any slot that expects a plain composable.
   */
  val lambda1: @Composable () -> Unit = {
    SmallBlackTopAppBar(stringResource(R.string.remote_support_title), false)
  }

  /**
   * Modifiers apply from the outside in: the caller's padding comes first, the screen-padding
   * dimension is added inside it, and verticalScroll is last, so scrolling happens within the
   * padded area.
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
      // The title is centred and uses the theme's h2 style, so it changes with the theme's
      // typography.
      Text(
          text = stringResource(R.string.remote_support_call_ended_title),
          textAlign = TextAlign.Center,
          style = MaterialTheme.typography.h2
      )
      // Copying body2 replaces only its colour and keeps the rest of the style, and the 8dp top
      // padding separates the description from the title.
      Text(
          text = stringResource(R.string.remote_support_call_ended_description),
          modifier = Modifier.padding(top = 8.dp),
          textAlign = TextAlign.Center,
          style = MaterialTheme.typography.body2.copy(color = AppColors.secondaryText)
      )
      // The image resource is read from AppTheme.pictures on each composition, so the active theme
      // decides which picture appears 50dp below the description.
      TitleImage(painterResource(AppTheme.pictures.appFeedbackImage()), Modifier.padding(top = 50.dp))
    }
  }

  // Sample screen with no-op callbacks
  val lambda3: @Composable () -> Unit = {
    ZaltaRoCallEndedScreen({}, {})
  }
}
