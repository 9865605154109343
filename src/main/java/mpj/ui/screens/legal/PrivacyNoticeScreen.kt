/*
 * Shows the privacy notice as one list item inside a scaffold whose title comes from a string
 * resource. The back arrow calls the caller's onBackPressed, and runEffect gets a fixed name on
 * each composition.
 */
package mpj.ui.screens.legal

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import mpj.ui.R
import mpj.ui.theme.AppTheme
import mpj.ui.compose.DevicePreviews
import mpj.ui.compose.ThirdLevelScreenScaffold
import mpj.ui.screens.runEffect

@Composable
fun PrivacyNoticeScreen(
    onBackPressed: () -> Unit,
    modifier: Modifier = Modifier
) {
    ThirdLevelScreenScaffold(
        title = stringResource(R.string.privacy_notice_title),
        modifier = modifier,
        onNavigationClick = onBackPressed, topBarEnabled = true
    ) {
        // The whole notice is a single item, and its content comes from
        // PrivacyNoticeScreenSingletons.
        item(content = PrivacyNoticeScreenSingletons.privacyNoticeItemContent)
    }

    // Reports this screen under its tracking name
    runEffect("privacy_notice")
}

@DevicePreviews
@Composable
private fun PrivacyNoticeScreenPreview() {
    AppTheme {
        // The back handler does nothing, and modifier keeps its default.
        PrivacyNoticeScreen(onBackPressed = {})
    }
}
