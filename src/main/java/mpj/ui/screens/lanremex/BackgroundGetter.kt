/*
 * Exposes reading a LanreMexScreenModel's background as a plain one-argument function value.
 */
package mpj.ui.screens.lanremex

import mpj.domain.customization.CustomBackground

object BackgroundGetter : Function1<LanreMexScreenModel,CustomBackground> {
  override operator fun invoke(lanreMexScreenModel: LanreMexScreenModel): CustomBackground =
      lanreMexScreenModel.background
}
