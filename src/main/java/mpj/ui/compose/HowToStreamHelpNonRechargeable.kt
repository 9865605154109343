/*
 * Click handler that selects the non-rechargeable help guide and then animates the pager to page
 * 1.
 */
package mpj.ui.compose

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mpj.ui.model.SingleGuideModel

internal class HowToStreamHelpNonRechargeable(
    private val scope: CoroutineScope,
    private val selectedGuide: MutableState<SingleGuideModel>,
    private val state: PagerState,
) : () -> Unit {
    override fun invoke() {
        // The state is written before the scroll is launched, so page 1 is reached with this guide
        // already selected.
        selectedGuide.value = SingleGuideModel.HELP_NON_RECHARGEABLE
        scope.launch { state.animateScrollToPage(1) }
    }
}
