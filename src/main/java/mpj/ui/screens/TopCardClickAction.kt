/*
 * Click callback that reads the pager's current page when invoked and runs one handler on page
 * zero and the other on any other page.
 */
package mpj.ui.screens

import androidx.compose.foundation.pager.PagerState

class TopCardClickAction(
    private val pagerState: PagerState,
    private val onFirstPage: () -> Unit,
    private val onOtherPages: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (pagerState.currentPage == 0) {
            onFirstPage()
        } else {
            onOtherPages()
        }
    }
}
