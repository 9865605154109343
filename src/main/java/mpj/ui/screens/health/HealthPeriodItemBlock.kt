/*
 * Adds one lazy list item that holds the time period tab pager and passes the tabs, the coroutine
 * scope and the page selection callback through unchanged.
 */
package mpj.ui.screens.health

import androidx.compose.foundation.lazy.LazyListScope
import kotlinx.coroutines.CoroutineScope
import mpj.domain.msdk.services.health.HealthTimePeriod

internal fun LazyListScope.HealthPeriodItemBlock(
    tabs: List<TabRowViewItem>,
    scope: CoroutineScope,
    onPageSelected: (HealthTimePeriod) -> Unit,
) {
    item {
        showTabViewPagerContainer(
            items = tabs,
            onPageSelected = onPageSelected,
            scope = scope,
        )
    }
}
