/*
 * Returns a copy of the screen model with only rogerLicenseInfoLeft replaced, so the right-hand
 * license info stays as it was.
 */
package mpj.ui.screens.lanremex

import monitoring.RogerLicenseInfo2

internal object RogerLicenseInfoLeftSetter :
    (LanreMexScreenModel, RogerLicenseInfo2) -> LanreMexScreenModel {
    override fun invoke(
        lanreMexScreenModel: LanreMexScreenModel,
        value: RogerLicenseInfo2,
    ): LanreMexScreenModel {
        return lanreMexScreenModel.copy(rogerLicenseInfoLeft = value)
    }
}
