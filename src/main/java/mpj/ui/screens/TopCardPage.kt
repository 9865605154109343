/*
 * Renders one page of the top card pager: page zero shows faq and every other page shows
 * tutorialVideos with the showAll flag, both using one full-width modifier with 38dp bottom
 * padding.
 */
package mpj.ui.screens

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class TopCardPage(private val showAll: Boolean) {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun renderPage(pagerScope: PagerScope, page: Int) {
        // Remembered so the modifier chain is built once for this call site rather than on every
        // recomposition.
        val modifier = remember {
            Modifier
                .padding(bottom = 38.dp)
                .fillMaxWidth()
        }

        if (page == 0) {
            faq(modifier)
        } else {
            tutorialVideos(showAll, modifier)
        }
    }
}
