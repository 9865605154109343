/*
 * Shows the app instruction guides as swipeable pages under a top bar with a back icon, plus one
 * bottom button. A single pager state is shared by the pager, which draws each guide page, and by
 * the button, which reads the current page. On that basis the button either animates to the next
 * page or, on the last page, calls onLetsStartClick. After the scaffold, a fixed key is passed to
 * runEffect.
 */
package mpj.ui.screens.onboarding.welcome

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import mpj.ui.R
import mpj.ui.compose.DevicePreviews
import mpj.ui.compose.HorizontalPager
import mpj.ui.theme.AppTheme
import mpj.ui.compose.SmallBlackTopAppBar
import mpj.ui.compose.ButtonBigPrimaryDark
import mpj.ui.compose.BottomPaddingValues
import mpj.ui.compose.GuideContent
import mpj.ui.screens.runEffect
import mpj.ui.model.MultiGuideModel
import app.guide.pages
import kotlinx.coroutines.launch

@Composable
fun OnboardingAppInstructionsScreen(
    onLetsStartClick: () -> Unit,
    onNavIconClick: () -> Unit,
    modifier: Modifier = Modifier
) {

    val pages = MultiGuideModel.APP_INSTRUCTIONS.pages
    // The page count comes from the APP_INSTRUCTIONS pages list, and remembering the state keeps
    // the current page across recompositions.
    val pagerState = rememberPagerState { pages.count() }
    // A coroutine scope is needed because animateScrollToPage suspends, while the button's onClick
    // is a plain callback.
    val scope = rememberCoroutineScope()

    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            SmallBlackTopAppBar(
                title = stringResource(R.string.app_instructions_title),
                hasBackIcon = true,
                onBackIconClick = onNavIconClick
            )
        },
        content = {
            Column(
                modifier = Modifier.fillMaxSize().padding(it),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // The weight(1f) lets the pager fill the column's height that the other content
                // leaves free.
                HorizontalPager(
                    pagerState = pagerState,
                    modifier = Modifier.weight(1f)
                        .fillMaxHeight()
                        .padding(top = 10.dp, bottom = dimensionResource(R.dimen.screen_padding)),
                    pageContent = { page ->
                        with(pages[page]){
                            // Each page's guide model is passed as the receiver, along with h3 for
                            // headings and body2 for text.
                            GuideContent(
                                this,
                                Modifier.padding(horizontal = dimensionResource(R.dimen.screen_padding)),
                                MaterialTheme.typography.h3,
                                MaterialTheme.typography.body2
                            )
                        }

                    })


            }
        },
        bottomBar = {
            ButtonBigPrimaryDark(
                text = stringResource(
                    if (pagerState.currentPage == pagerState.pageCount - 1) {
                        // The last page is the one at index pageCount - 1; with three pages, index
                        // 2 shows this label.
                        R.string.lets_start
                    } else {
                        R.string.next
                    }
                ),
                onClick = {
                    if (pagerState.currentPage == pagerState.pageCount - 1) {
                        // Last page: finish the instructions
                        onLetsStartClick()
                    } else {
                        // Move on to the next page
                        scope.launch {
                            // The step is one page from the current one, so from page 0 it
                            // animates to page 1.
                            pagerState.animateScrollToPage(pagerState.currentPage + 1)
                        }
                    }
                },
                modifier = Modifier
                    .padding(BottomPaddingValues)
            )

        },

    )

    runEffect("ftu_app_instructions")
}

@DevicePreviews
@Composable
fun OnboardingGuideScreenPreview() {
    // The preview passes no-op callbacks, so the button and back icon do nothing there.
    AppTheme {
        OnboardingAppInstructionsScreen(
            onLetsStartClick = {},
            onNavIconClick = {}
        )
    }
}
