/*
 * Suspending pager extension that animates to pageIndex; call it from a coroutine.
 */
package mpj.ui.screens.health

import androidx.compose.foundation.pager.PagerState

internal suspend fun PagerState.scrollToTabPage(pageIndex: Int) {
    this.animateScrollToPage(pageIndex)
}
