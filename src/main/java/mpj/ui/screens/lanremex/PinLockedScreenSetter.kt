/*
 * Returns a copy of the screen model with pinLockedScreen replaced, and pairs with
 * PinLockedScreenGetter as the matching two-argument update function.
 */
package mpj.ui.screens.lanremex

import mpj.ui.model.PinLockedScreen

internal object PinLockedScreenSetter :
    (LanreMexScreenModel, PinLockedScreen) -> LanreMexScreenModel {
    override fun invoke(
        lanreMexScreenModel: LanreMexScreenModel,
        value: PinLockedScreen,
    ): LanreMexScreenModel {
        return lanreMexScreenModel.copy(pinLockedScreen = value)
    }
}
