/*
 * Shows the privacy notice's agree button with bottom padding and reports taps through
 * onAgreeClick.
 */
package mpj.ui.screens.onboarding.welcome

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import mpj.ui.R
import mpj.ui.compose.ButtonBigPrimaryDark
import mpj.ui.compose.BottomPaddingValues

@Composable
fun PrivacyNoticeFooter(
    onAgreeClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The button text comes from string resources, so it follows the device locale.
    ButtonBigPrimaryDark(
        text = stringResource(R.string.privacy_notice_agree),
        onClick = onAgreeClick,
        modifier = Modifier.padding(BottomPaddingValues)
    )
}
