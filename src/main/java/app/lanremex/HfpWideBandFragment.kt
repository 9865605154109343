package app.lanremex

import androidx.compose.runtime.Composable
import mpj.ui.screens.lanremex.HfpWideBandScreen

@oh.b_2
class HfpWideBandFragment : HfpWideBandFragmentBase() {

    @Composable
    override fun Content() {
        HfpWideBandScreen()
    }
}
