/*
 * Hosts the about screen in Compose, giving it remembered product info and a back action that
 * navigates up.
 */
package mpj.legal

import androidx.navigation.fragment.findNavController
import mpj.ui.screens.legal.AboutScreen
import mpj.ui.screens.legal.rememberProductInfo
import androidx.compose.runtime.Composable
import mpj.ui.compose.ComposeFragment

class AboutFragment : ComposeFragment() {

    @Composable
    override fun Content() {
        AboutScreen(rememberProductInfo(), onBackPressed = { findNavController().navigateUp() })
    }

}
