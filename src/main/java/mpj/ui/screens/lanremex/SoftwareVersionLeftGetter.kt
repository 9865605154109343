/*
 * Reads the softwareVersionLeft string from a LanreMexScreenModel as a plain function.
 */
package mpj.ui.screens.lanremex

internal object SoftwareVersionLeftGetter : (LanreMexScreenModel) -> String {
    override fun invoke(lanreMexScreenModel: LanreMexScreenModel): String {
        return lanreMexScreenModel.softwareVersionLeft
    }
}
