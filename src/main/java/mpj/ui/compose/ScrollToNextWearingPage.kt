/*
 * Animates the pager from its current page to the following one.
 */
package mpj.ui.compose

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToNextWearingPage(state: PagerState) {
  state.animateScrollToPage(state.currentPage.inc())
}
