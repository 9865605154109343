/*
 * Cleanup result for a disposable effect that sends the pager back to page 0 when the effect is
 * disposed.
 */
package mpj.ui.compose

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.DisposableEffectResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DisposeScrollEffect(
    private val scope: CoroutineScope,
    private val state: PagerState,
) : DisposableEffectResult {
    override fun dispose() {
        // Launched as a coroutine because scrolling suspends and dispose cannot.
        scope.launch { state.scrollToPage(0) }
    }
}
