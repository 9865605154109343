/*
 * Click handler that selects the rechargeable help guide and then animates the pager to page 1.
 */
package mpj.ui.compose

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mpj.ui.model.SingleGuideModel

internal class HowToStreamHelpRechargeable(
    private val scope: CoroutineScope,
    private val selectedGuide: MutableState<SingleGuideModel>,
    private val state: PagerState,
) : () -> Unit {
    override fun invoke() {
        // The selection is set first, so the guide is already chosen while the pager is scrolling.
        selectedGuide.value = SingleGuideModel.HELP_RECHARGEABLE
        scope.launch { state.animateScrollToPage(1) }
    }
}
