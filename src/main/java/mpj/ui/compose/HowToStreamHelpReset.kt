/*
 * Click handler that animates the pager back to page 0 and leaves any guide selection as it is.
 */
package mpj.ui.compose

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HowToStreamHelpReset(
    private val scope: CoroutineScope,
    private val state: PagerState,
) : () -> Unit {
    override fun invoke() {
        scope.launch { state.animateScrollToPage(0) }
    }
}
