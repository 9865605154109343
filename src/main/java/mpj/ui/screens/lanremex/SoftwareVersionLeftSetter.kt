/*
 * Sets softwareVersionLeft by returning the model's copy with that field replaced by value.
 */
package mpj.ui.screens.lanremex

object SoftwareVersionLeftSetter : (LanreMexScreenModel, String) -> LanreMexScreenModel {
    override fun invoke(
        lanreMexScreenModel: LanreMexScreenModel,
        value: String
    ): LanreMexScreenModel = lanreMexScreenModel.copy(softwareVersionLeft = value)
}
