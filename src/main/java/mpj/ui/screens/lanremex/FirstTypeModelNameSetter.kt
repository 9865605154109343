/*
 * Sets firstTypeModelName with copy; the parameter is a non-null String, so this cannot reset the
 * field to null.
 */
package mpj.ui.screens.lanremex

object FirstTypeModelNameSetter : Function2<LanreMexScreenModel,String,
    LanreMexScreenModel> {
  override operator fun invoke(lanreMexScreenModel: LanreMexScreenModel, value: String):
      LanreMexScreenModel = lanreMexScreenModel.copy(firstTypeModelName = value)
}
