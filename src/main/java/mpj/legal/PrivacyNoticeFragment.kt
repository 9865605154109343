/*
 * Hosts the privacy notice Compose screen, whose back action navigates up with the fragment's
 * navigation controller.
 */
package mpj.legal

import androidx.compose.runtime.Composable
import mpj.ui.compose.ComposeFragment
import androidx.navigation.fragment.findNavController
import mpj.ui.screens.legal.PrivacyNoticeScreen

class PrivacyNoticeFragment : ComposeFragment() {
    @Composable
    override fun Content() {
        PrivacyNoticeScreen(onBackPressed = { findNavController().navigateUp() })
    }
}
