/*
 * Chooses what each pager page shows, with every page filling its space inside horizontal page
 * padding.
 */
package mpj.ui.compose

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import mpj.ui.AppResources
import mpj.ui.model.GuidePageModel

/** Pager page content: wearing time guide first, then one page per guide model. */
class WearingTimePageContent(
  private val pages: List<GuidePageModel>,
) {

  @Composable
  operator fun PagerScope.invoke(page: Int) {
    val modifier = Modifier.fillMaxSize()
    val padded = modifier.padding(horizontal = dimensionResource(AppResources.Dimens.pagePadding))
    if (page == 0) {
      WearingTimeGuidePage(padded)
    } else {
      // Later pages index the model list shifted by one, so page 3 shows pages[2] and the pager
      // needs pages.size + 1 pages.
      GuideContent(pages[page - 1], padded)
    }
  }

}
