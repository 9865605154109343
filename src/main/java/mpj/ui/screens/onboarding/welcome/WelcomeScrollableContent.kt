/*
 * Lays out the welcome screen's scrollable body: an illustration, a title and a description
 * stacked in a ConstraintLayout. Each child's position comes from a constraint helper in this
 * package. The image pins to the parent top, the title hangs below the image, and the description
 * hangs below the title and takes the title's width. This chain only works because all three refs
 * are created before any constraint block runs.
 */
package mpj.ui.screens.onboarding.welcome

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import mpj.ui.R
import mpj.ui.compose.AppColors

object WelcomeScrollableContent {
  @Composable
  fun ScrollableContent(paddingValues: PaddingValues) {
    // Scroll comes before padding, so the padding sits inside the scrolled content and scrolls
    // with it. The caller's paddingValues are added on top of the horizontal screen padding.
    val modifier =
      Modifier
        .fillMaxHeight()
        .fillMaxWidth()
        .verticalScroll(rememberScrollState())
        .padding(
          horizontal = dimensionResource(id = R.dimen.screen_horizontal_padding)
        )
        .padding(paddingValues)
    ConstraintLayout(
      modifier = modifier
    ) {
      val (image, title, subtitle) = createRefs()
      Image(
        painter = painterResource(id = R.drawable.welcome_illustration),
        contentDescription = null,
        modifier = Modifier
          .padding(top = 93.dp)
          .constrainAs(image) {
            WelcomeApplyConstraints.applyConstraints(this)
          }
      )
      Text(
        text = stringResource(id = R.string.welcome_title),
        modifier =
          Modifier
            .padding(top = 48.dp)
            .constrainAs(title) {
              WelcomeConstrainBelowAnchor(image).constrainBelowAnchor(this)
            },
        color = AppColors.Black,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.body1
      )
      Text(
        text = stringResource(id = R.string.welcome_description),
        modifier =
          Modifier
            .padding(top = 15.dp)
            .constrainAs(subtitle) {
              // The description takes the title's measured width, so long text wraps within the
              // title's width rather than the screen's width.
              WelcomeConstrainBelowAnchorFill(title).constrainBelowAnchorFill(this)
            },
        color = AppColors.Black,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.button
      )
    }
  }
}
