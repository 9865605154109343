/*
 * Shows a paged onboarding guide with one bottom button that moves to the next page or, on the
 * last page, calls onLetsStartClick. The button and the pager share one pager state: the button
 * reads currentPage and pageCount to choose its label and its action, while
 * ViewPagerWithIndicators draws each page from MultiGuideModel.APP_INSTRUCTIONS. A preview renders
 * the screen inside AppTheme with an empty callback.
 */
package mpj.ui.screens.onboarding.welcome

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.rememberPagerState
import guides.allValues
import kotlinx.coroutines.launch
import mpj.ui.AppResources
import mpj.ui.theme.AppTheme
import mpj.ui.compose.GuidePage
import mpj.ui.compose.PrimaryButton
import mpj.ui.compose.ThemeColors
import mpj.ui.compose.ViewPagerWithIndicators
import mpj.ui.model.MultiGuideModel
import mpj.ui.compose.DevicePreviews

@OptIn(ExperimentalPagerApi::class)
@Composable
fun OnboardingGuideScreen(
    onLetsStartClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Created here rather than inside the pager so the bottom bar can see the same state. For
    // example, with 3 pages, currentPage 2 equals pageCount - 1, so the button shows letsStart.
    val pagerState = rememberPagerState()
    // Needed because animateScrollToPage is a suspend function and onClick is a plain callback.
    val coroutineScope = rememberCoroutineScope()

    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {},
        bottomBar = {
            // The last page finishes the guide, every other page moves on to the next one
            val buttonText = stringResource(
                if (pagerState.currentPage == pagerState.pageCount - 1) AppResources.Strings.letsStart
                else AppResources.Strings.next
            )
            PrimaryButton(
                text = buttonText,
                onClick = {
                    if (pagerState.currentPage == pagerState.pageCount - 1) {
                        // Uses the same last-page test as the label, so the text shown and the
                        // action taken stay in step.
                        onLetsStartClick()
                    } else {
                        // Moves from page n to n + 1; the last page takes the other branch, so
                        // this never targets an index past the end.
                        coroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
                    }
                },
                modifier = Modifier
                    .padding(
                        start = dimensionResource(AppResources.Dimens.screenPadding),
                        top = dimensionResource(AppResources.Dimens.screenPadding),
                        end = dimensionResource(AppResources.Dimens.screenPadding),
                        bottom = 30.dp
                    )
            )
        }
    ) { paddingValues ->
        val model = MultiGuideModel.APP_INSTRUCTIONS
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            // The count and pageContent both come from model.allValues(), so each page index
            // passed in falls inside that list.
            ViewPagerWithIndicators(
                count = model.allValues().size,
                pagerState = pagerState,
                indicatorColor = ThemeColors.pagerIndicator,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(top = 10.dp),
                pageContent = { page ->
                    val page = model.allValues()[page]
                    GuidePage(
                        model = page,
                        titleStyle = MaterialTheme.typography.h5,
                        bodyStyle = MaterialTheme.typography.body1
                    )
                }
            )
        }
    }
}

/**
 * The preview passes a no-op callback, so the letsStart action does nothing here.
 */
@DevicePreviews
@Composable
fun OnboardingGuideScreenPreview() {
    AppTheme {
        OnboardingGuideScreen(onLetsStartClick = {})
    }
}
