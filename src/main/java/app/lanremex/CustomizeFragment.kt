package app.lanremex

import androidx.compose.runtime.Composable
import app.OnBackPressedManager
import mpj.ui.screens.CustomizeScreen

/**
 * Fragment showing [CustomizeScreen].
 */
@oh.b_2
class CustomizeFragment : CustomizeFragmentBase() {

    @pj.a_2
    lateinit var onBackPressedManager: OnBackPressedManager

    @Composable
    override fun Content() {
        CustomizeScreen(onBack = onBackPressedManager::onBackPressed)
    }
}
