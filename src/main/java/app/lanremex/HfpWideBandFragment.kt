/*
 * Hilt entry-point fragment whose composable Content renders HfpWideBandScreen with no arguments.
 */
package app.lanremex

import dagger.hilt.android.AndroidEntryPoint
import androidx.compose.runtime.Composable
import mpj.ui.screens.lanremex.HfpWideBandScreen

@AndroidEntryPoint
class HfpWideBandFragment : HfpWideBandFragmentBase() {

    @Composable
    override fun Content() {
        HfpWideBandScreen()
    }
}
