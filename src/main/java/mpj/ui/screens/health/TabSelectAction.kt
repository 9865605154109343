/*
 * On invoke, starts a pager scroll to page in scope and reports tab.item to onTabSelected.
 */
package mpj.ui.screens.health

import androidx.compose.foundation.pager.PagerState
import mpj.domain.msdk.services.health.HealthTimePeriod
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TabSelectAction(
    private val pagerState: PagerState,
    private val page: Int,
    private val scope: CoroutineScope,
    private val tab: TabRowViewItem,
    private val onTabSelected: (HealthTimePeriod) -> Unit
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        scope.launch {
            pagerState.scrollToTabPage(page)
        }
        // launch returns before the scroll animation finishes, so onTabSelected runs while the
        // pager may still be moving.
        onTabSelected(tab.item)
    }
}
