/*
 * Reads the PinLockedScreen held by a LanreMexScreenModel, usable wherever a one-argument function
 * is expected.
 */
package mpj.ui.screens.lanremex

import mpj.ui.model.PinLockedScreen

internal object PinLockedScreenGetter : (LanreMexScreenModel) -> PinLockedScreen {
    override fun invoke(lanreMexScreenModel: LanreMexScreenModel): PinLockedScreen {
        return lanreMexScreenModel.pinLockedScreen
    }
}
