/*
 * Draws the guide's big primary button as a composable lambda whose label and click action follow
 * the pager's current page. On the last page a click calls onNext. On any other page it animates
 * one page forward in the given scope, so the label and the action change as the user moves
 * through the pager.
 */
package mpj.ui.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.guide.getActionButtonTextRes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mpj.ui.R
import mpj.ui.model.MultiGuideModel

private class GuideActionButtonContent(
    private val showStart: Boolean,
    private val state: PagerState,
    private val model: MultiGuideModel,
    private val onNext: () -> Unit,
    private val scope: CoroutineScope,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ButtonBigPrimaryDark(
            text = stringResource(
                when {
                    // This case is checked first, so a one-page pager with showStart set shows
                    // Start, yet its click still calls onNext.
                    showStart && state.currentPage == 0 -> R.string.startButton
                    state.currentPage == state.pageCount - 1 -> model.getActionButtonTextRes()
                    else -> R.string.nextButton
                }
            ),
            onClick = {
                if (state.currentPage == state.pageCount - 1) {
                    onNext()
                } else {
                    // For example, on page 1 of 3 this scrolls to page 2, and that page then shows
                    // the model's action text.
                    scope.launch { state.animateScrollToPage(state.currentPage + 1) }
                }
            },
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.buttonPadding),
                end = dimensionResource(R.dimen.buttonPadding),
                bottom = 30.dp
            )
        )
    }
}
