/*
 * Reads the nullable guideKey as an Arrow Either, with the same shape as FirstTypeModelNameGetter.
 */
package mpj.ui.screens.lanremex

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import app.guide.GuideKey

object GuideKeyGetter : Function1<LanreMexScreenModel,Either<LanreMexScreenModel,
    GuideKey>> {
  override operator fun invoke(lanreMexScreenModel: LanreMexScreenModel):
      Either<LanreMexScreenModel, GuideKey> {
    val guideKey : GuideKey? = lanreMexScreenModel.guideKey
    // A set key becomes Right; a null key gives the unchanged model back as Left.
    return if (guideKey != null) guideKey.right() else lanreMexScreenModel.left()
  }
}
