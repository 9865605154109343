/*
 * Hilt entry-point fragment whose composable Content renders AutoOnScreen with no arguments.
 */
package app.lanremex

import dagger.hilt.android.AndroidEntryPoint
import androidx.compose.runtime.Composable
import mpj.ui.screens.lanremex.AutoOnScreen

@AndroidEntryPoint
class AutoOnFragment : AutoOnFragmentBase() {

    @Composable
    override fun Content() {
        AutoOnScreen()
    }
}
