package mpj.ui.compose

import androidx.compose.runtime.Composable

/**
 * Composable with no parameters; everything it draws comes from renderContent.
 */
internal val buttonsLambda1: @Composable () -> Unit = {
  renderContent()
}
