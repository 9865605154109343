/*
 * Stores two reused composable lambdas: one renders the privacy notice HTML resource, and the
 * other shows PrivacyNoticeScreen with a callback that does nothing.
 */
package mpj.ui.screens.legal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import mpj.ui.R
import mpj.ui.compose.HTMLViewer

object PrivacyNoticeScreenSingletons {

    /**
     * Runs in a lazy list item scope and draws the raw HTML full width on a white background.
     */
    val privacyNoticeItemContent: @Composable LazyItemScope.() -> Unit = {
        HTMLViewer(R.raw.privacy_notice, Modifier.background(Color.White).fillMaxWidth())
    }

    val privacyNoticeContent: @Composable () -> Unit = {
        PrivacyNoticeScreen({})
    }

}
