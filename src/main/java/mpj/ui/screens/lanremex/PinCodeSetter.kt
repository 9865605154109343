/*
 * Returns a copy of the screen model in which only pinCode is replaced by the given value.
 */
package mpj.ui.screens.lanremex

internal object PinCodeSetter : (LanreMexScreenModel, String) -> LanreMexScreenModel {
    override fun invoke(
        lanreMexScreenModel: LanreMexScreenModel,
        value: String,
    ): LanreMexScreenModel {
        return lanreMexScreenModel.copy(pinCode = value)
    }
}
