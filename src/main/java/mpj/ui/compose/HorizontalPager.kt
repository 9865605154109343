/*
 * Shows a horizontal pager, optionally with a row of page markers under it, both driven by the
 * same PagerState. When the indicator is on, the pager and indicator are stacked in a Column that
 * receives the caller's modifier. The indicator draws one inactive marker per page and slides a
 * single active marker over them. The active marker's position comes from the current page plus
 * the fraction it is scrolled toward its neighbour.
 */
package mpj.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager as AccompHorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlin.math.sign

/**
 * HorizontalPager composable with simple indicator and some config.
 */
@Composable
fun HorizontalPager(
  pagerState: PagerState,
  modifier: Modifier = Modifier,
  indicatorColor: Color = AppColors.Muted,
  beyondBoundsPageCount: Int = 1,
  showIndicator: Boolean = true,
  userScrollEnabled: Boolean = true,
  weighted: Boolean = true,
  pageContent: @Composable PagerScope.(pageIndex: Int) -> Unit,
) {
  if (showIndicator) {
    Column(
      modifier = modifier,
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      // Weighting lets the pager take the Column's leftover height so the indicator below keeps
      // its own size; unweighted, the pager is measured at its natural height.
      @Suppress("NAME_SHADOWING")
      val modifier = if (weighted) Modifier.weight(weight = 1f) else Modifier
      AccompHorizontalPager(
        state = pagerState,
        modifier = modifier,
        beyondViewportPageCount = beyondBoundsPageCount,
        verticalAlignment = Alignment.Top,
        userScrollEnabled = userScrollEnabled,
        pageContent = pageContent,
      )
      // The indicator uses a fixed 7dp marker and 9dp gap here; only the active colour is
      // configurable from the pager call.
      HorizontalPagerIndicator(
        pagerState = pagerState,
        activeColor = indicatorColor,
        indicatorWidth = 7.dp,
        indicatorSpacing = 9.dp,
      )
    }
  } else {
    AccompHorizontalPager(
      state = pagerState,
      modifier = modifier,
      beyondViewportPageCount = beyondBoundsPageCount,
      verticalAlignment = Alignment.Top,
      pageContent = pageContent,
    )
  }
}

/**
 * Row of page markers for [pagerState] with an active marker that slides along with the scroll position.
 */
@Composable
fun HorizontalPagerIndicator(
  pagerState: PagerState,
  modifier: Modifier = Modifier,
  pageIndexMapping: (Int) -> Int = { it },
  activeColor: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
  inactiveColor: Color = activeColor.copy(alpha = ContentAlpha.disabled),
  indicatorWidth: Dp = 8.dp,
  indicatorHeight: Dp = indicatorWidth,
  indicatorSpacing: Dp = indicatorWidth,
  indicatorShape: Shape = CircleShape,
) {
  // Sizes are rounded to whole pixels because the offset lambda below places the active marker in
  // integer pixels.
  val indicatorWidthPx = LocalDensity.current.run { indicatorWidth.roundToPx() }
  val indicatorSpacingPx = LocalDensity.current.run { indicatorSpacing.roundToPx() }
  val pageCount = pagerState.pageCount

  // The Box overlays the active marker on the marker row; CenterStart makes x = 0 line up with the
  // first marker.
  Box(
    modifier = modifier,
    contentAlignment = Alignment.CenterStart,
  ) {
    Row(
      horizontalArrangement = Arrangement.spacedBy(indicatorSpacing),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // One inactive marker per page; with zero pages the row is empty.
      repeat(pageCount) {
        Box(
          modifier = Modifier
            .size(
              width = indicatorWidth,
              height = indicatorHeight,
            )
            .background(
              color = inactiveColor,
              shape = indicatorShape,
            ),
        )
      }
    }

    Box(
      modifier = Modifier
        .offset {
          // Example: currentPage 2 with fraction 0.3 gives sign 1, target page 3, offset 0.3 * (3
          // - 2) + 2 = 2.3; fraction -0.3 gives target 1 and 1.7; fraction 0 keeps the offset at
          // 2. The mapping lets callers translate pager indices to marker indices. The result is
          // clamped to 0..pageCount-1, or to 0 when there are no pages.
          val pageOffset = pagerState.currentPageOffsetFraction
          val selectedPageOffset = pageIndexMapping(pagerState.currentPage + pageOffset.sign.toInt())
          val scrollPosition = pageIndexMapping(pagerState.currentPage)
          val offset = (abs(pageOffset) * (selectedPageOffset - scrollPosition) + scrollPosition)
            .coerceIn(0f, (pageCount - 1).coerceAtLeast(0).toFloat())

          // One marker step is width plus spacing; at density 1 with 7dp and 9dp, offset 2.3 gives
          // 16 * 2.3 = 36.8, truncated to 36 px.
          IntOffset(
            x = ((indicatorSpacingPx + indicatorWidthPx) * offset).toInt(),
            y = 0,
          )
        }
        .size(
          width = indicatorWidth,
          height = indicatorHeight,
        )
        .then(
          if (pageCount > 0) {
            // With no pages the active marker keeps its size but is left unpainted.
            Modifier.background(
              color = activeColor,
              shape = indicatorShape,
            )
          } else {
            Modifier
          },
        ),
    )
  }
}
