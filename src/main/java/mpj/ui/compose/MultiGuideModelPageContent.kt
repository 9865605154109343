/*
 * Lays out the multi-guide page body: the pager fills the available size inside the scaffold's
 * content padding, with an extra bottom gap of the page padding dimension.
 */
package mpj.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import mpj.ui.AppResources
import mpj.ui.model.MultiGuideModel

/** Screen content for the multi-guide page: the guide pager inside the given padding. */
class MultiGuideModelPageContent(
  private val state: PagerState,
  private val model: MultiGuideModel,
  private val showHeader: Boolean,
) {

  @Composable
  operator fun invoke(contentPadding: PaddingValues) {
    val modifier = Modifier
      .fillMaxSize()
      .padding(contentPadding)
    val gapAbove = dimensionResource(AppResources.Dimens.pagePadding)
    // This adds to the bottom inset rather than replacing it, so a 16dp content bottom plus a 12dp
    // page padding leaves 28dp below the pager.
    val back = modifier.padding(bottom = gapAbove)
    GuideViewPager(state, model, back, showHeader)
  }

}
