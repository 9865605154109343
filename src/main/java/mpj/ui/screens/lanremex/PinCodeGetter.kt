/*
 * Reads the pinCode string from a LanreMexScreenModel as a plain function.
 */
package mpj.ui.screens.lanremex

internal object PinCodeGetter : (LanreMexScreenModel) -> String {
    override fun invoke(lanreMexScreenModel: LanreMexScreenModel): String {
        return lanreMexScreenModel.pinCode
    }
}
