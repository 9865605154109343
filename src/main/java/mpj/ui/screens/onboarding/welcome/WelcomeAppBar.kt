/*
 * Shows the welcome screen's top app bar as a SmallWhiteTopAppBar with a title from string
 * resources and no back icon.
 */
package mpj.ui.screens.onboarding.welcome

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import mpj.ui.R
import mpj.ui.compose.SmallWhiteTopAppBar

object WelcomeAppBar {
  @Composable
  fun AppBar() {
    SmallWhiteTopAppBar(
      title = stringResource(id = R.string.welcome_app_bar_title),
      hasBackIcon = false
    )
  }
}
