/*
 * Returns a copy with guideKey set; the non-null parameter means this setter cannot clear the key.
 */
package mpj.ui.screens.lanremex

import app.guide.GuideKey

object GuideKeySetter : Function2<LanreMexScreenModel,GuideKey,LanreMexScreenModel> {
  override operator fun invoke(lanreMexScreenModel: LanreMexScreenModel, value: GuideKey):
      LanreMexScreenModel = lanreMexScreenModel.copy(guideKey = value)
}
