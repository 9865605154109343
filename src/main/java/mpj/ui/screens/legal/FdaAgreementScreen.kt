/*
 * Displays the FDA agreement text as the only item of a third-level scaffold whose title comes
 * from a string resource, handing back presses and URL clicks to the caller. A preview draws it in
 * the app theme with empty callbacks.
 */
package mpj.ui.screens.legal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import mpj.ui.R
import mpj.ui.compose.DevicePreviews
import mpj.ui.compose.FdaAgreementText
import mpj.ui.theme.AppTheme
import mpj.ui.compose.ThirdLevelScreenScaffold
import mpj.ui.compose.screen.NamedScreen

/**
 * The caller's modifier goes to the scaffold, not to the agreement text.
 */
@Composable
fun FdaAgreementScreen(
  onBackPressed: () -> Unit,
  onUrlClick: (urlStringId: String) -> Unit,
  modifier: Modifier = Modifier,
) {
  // Tracks this screen under the "fda_information" name
  NamedScreen("fda_information") {
    ThirdLevelScreenScaffold(
      stringResource(R.string.fda_agreement_title),
      modifier,
      onNavigationClick = onBackPressed, topBarEnabled = true
    ) {
      item {
        // The white background and full width give the text a solid backdrop across the whole row.
        FdaAgreementText(
          onUrlClick = onUrlClick,
          modifier = Modifier
            .background(Color.White)
            .fillMaxWidth()
        )
      }
    }
  }
}

@DevicePreviews
@Composable
private fun FdaAgreementScreenPreview() {
  AppTheme {
    FdaAgreementScreen(
      onBackPressed = {},
      onUrlClick = {},
    )
  }
}
