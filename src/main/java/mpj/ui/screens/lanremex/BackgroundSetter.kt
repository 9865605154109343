/*
 * Builds a new model with copy, replacing only background and carrying every other field over
 * unchanged.
 */
package mpj.ui.screens.lanremex

import mpj.domain.customization.CustomBackground

object BackgroundSetter : Function2<LanreMexScreenModel,CustomBackground,LanreMexScreenModel> {
  override operator fun invoke(lanreMexScreenModel: LanreMexScreenModel, value: CustomBackground):
      LanreMexScreenModel = lanreMexScreenModel.copy(background = value)
}
