/*
 * Exposes the model's customizationSpec as a function value; CustomizationSpecSetter is its write
 * counterpart.
 */
package mpj.ui.screens.lanremex

import mpj.ui.screens.customize.CustomizationSpec

object CustomizationSpecGetter : Function1<LanreMexScreenModel,CustomizationSpec> {
  override operator fun invoke(lanreMexScreenModel: LanreMexScreenModel): CustomizationSpec =
      lanreMexScreenModel.customizationSpec
}
