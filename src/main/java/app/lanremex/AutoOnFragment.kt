package app.lanremex

import androidx.compose.runtime.Composable
import mpj.ui.screens.lanremex.AutoOnScreen

@oh.b_2
class AutoOnFragment : AutoOnFragmentBase() {

    @Composable
    override fun Content() {
        AutoOnScreen()
    }
}
