package mpj.ui.compose

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Finishes on the last page, otherwise moves the pager to the next page. */
class WearingTimeNextAction(
  private val state: PagerState,
  private val onFinish: () -> Unit,
  private val scope: CoroutineScope,
) : () -> Unit {

  override fun invoke() {
    // With zero pages, lastPage is -1 and isLast stays false, so a scroll is launched.
    val lastPage = state.pageCount - 1
    val isLast = state.currentPage == lastPage
    if (isLast) {
      onFinish()
    } else {
      // invoke is a plain callback, so the suspending scroll runs in scope.
      scope.launch { scrollToNextWearingPage(state) }
    }
  }

}
