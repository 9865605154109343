/*
 * Function object that reads softwareVersionRight from the model, with no conversion or checks.
 */
package mpj.ui.screens.lanremex

object SoftwareVersionRightGetter : (LanreMexScreenModel) -> String {
    override fun invoke(
        lanreMexScreenModel: LanreMexScreenModel
    ): String = lanreMexScreenModel.softwareVersionRight
}
