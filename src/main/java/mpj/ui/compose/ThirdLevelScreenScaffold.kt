/*
 * Builds a screen frame from a Material Scaffold whose top slot always holds a BlackTopAppBar. The
 * body is a PullRefresh wrapper that contains a LazyColumn filled by the caller's
 * scrollableContent, followed by the header slot. The Scaffold's inner padding is applied to the
 * wrapper so the body starts below the bar, and clipToBounds keeps its drawing inside that area.
 */
package mpj.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The back icon is shown only when topBarEnabled is true, not when onNavigationClick is set, while
 * the info icon appears whenever onActionClick is non-null. To show snackbars, a caller passes its
 * own scaffoldState and uses its snackbarHostState, because that state feeds the SnackbarHost
 * below.
 */
@Composable
fun ThirdLevelScreenScaffold(
    title: String,
    modifier: Modifier = Modifier,
    containerColor: Color = AppColors.Background,
    onNavigationClick: (() -> Unit)? = null,
    onActionClick: (() -> Unit)? = null,
    header: @Composable () -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    isRefreshing: Boolean = false,
    pullRefreshEnabled: Boolean = false,
    topBarEnabled:Boolean = false,
    onRefresh: () -> Unit = { },
    scaffoldState: ScaffoldState = rememberScaffoldState(),
    scrollableContent: LazyListScope.() -> Unit
) {
    // The snackbarHost parameter goes into the bottomBar slot, while actual snackbars come from
    // the scaffold's own SnackbarHost bound to scaffoldState.
    Scaffold(
        modifier = modifier,
        scaffoldState = scaffoldState,
        topBar = {
            BlackTopAppBar(
                title = title,
                onBackIconClick = onNavigationClick,
                onInfoIconClick = onActionClick,
                hasBackIcon = topBarEnabled,
                hasInfoIcon = onActionClick != null
            )
        },
        bottomBar = snackbarHost,
        snackbarHost = { SnackbarHost(it) },
        backgroundColor = containerColor,
        content = { paddingValues ->

            // Основной контент с отступом от верхнего бара + PullRefresh
            PullRefresh(
                isRefreshing = isRefreshing,
                onRefresh = onRefresh,
                enabled = pullRefreshEnabled,
                modifier = Modifier
                    .padding(paddingValues) // Отступ от верхнего бара
                    .fillMaxSize()
                    .clipToBounds()
            ) {

                // weight(1f) compiles here only because the PullRefresh content lambda has a Row
                // or Column scope receiver. The 54.dp top content padding makes the first item
                // start 54.dp below the top of the list.
                LazyColumn(
                    modifier = Modifier
                        .weight(1f),
                    contentPadding = PaddingValues(top = 54.dp),
                    content = scrollableContent
                )

                // header is emitted after the list, so it is composed last inside the PullRefresh
                // content.
                header()
            }

        }
    )
}
