/*
 * Wraps a column in Material's pull-to-refresh. A drag that starts in the content moves a
 * remembered pull state, which calls onRefresh when the pull is released past its threshold. An
 * indicator is drawn over the top of the column. The caller owns isRefreshing and has to set it
 * back to false itself once the refresh is done.
 */
package mpj.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A column whose content can be pulled down to call [onRefresh] (while [enabled]); the indicator
 * shows at the top while [isRefreshing].
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PullRefresh(
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The state reads isRefreshing again on every recomposition, so the indicator keeps spinning
    // until the caller passes false.
    val state = rememberPullRefreshState(refreshing = isRefreshing, onRefresh = onRefresh)
    // With enabled false, pulls are ignored, but the indicator still shows while isRefreshing is
    // true.
    Box(modifier = modifier.pullRefresh(state, enabled)) {
        Column(modifier = Modifier.fillMaxSize(), content = content)
        // It is drawn after the column, so it sits on top of the content.
        PullRefreshIndicator(isRefreshing, state, Modifier.align(Alignment.TopCenter))
    }
}
