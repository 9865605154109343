/*
 * Produces a new model with copy, with customizationSpec replaced and every other field taken from
 * the given model.
 */
package mpj.ui.screens.lanremex

import mpj.ui.screens.customize.CustomizationSpec

object CustomizationSpecSetter : Function2<LanreMexScreenModel,CustomizationSpec,
    LanreMexScreenModel> {
  override operator fun invoke(lanreMexScreenModel: LanreMexScreenModel, value: CustomizationSpec):
      LanreMexScreenModel = lanreMexScreenModel.copy(customizationSpec = value)
}
