/*
 * Hilt entry-point fragment that renders CustomizeScreen and routes its back action to the
 * injected OnBackPressedManager.
 */
package app.lanremex

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.compose.runtime.Composable
import app.OnBackPressedManager
import mpj.ui.screens.CustomizeScreen

/**
 * Fragment showing [CustomizeScreen].
 */
@AndroidEntryPoint
class CustomizeFragment : CustomizeFragmentBase() {

    @Inject
    lateinit var onBackPressedManager: OnBackPressedManager

    @Composable
    override fun Content() {
        // The bound method reference reads the lateinit manager here, so it must already be
        // injected when this composes.
        CustomizeScreen(onBackPressed = onBackPressedManager::goBack)
    }
}
