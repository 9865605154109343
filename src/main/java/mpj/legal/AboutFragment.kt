package mpj.legal

import about.AboutScreen
import androidx.compose.runtime.Composable
import mpj.ui.compose.ComposeFragment

/**
 * Only hosts AboutScreen and adds no state or arguments.
 */
class AboutFragment : ComposeFragment() {

    @Composable
    override fun Content() {
        AboutScreen()
    }

}
