/*
 * Returns a copy of the screen model with only rogerLicenseInfoRight replaced; copy carries the
 * left-hand license info over unchanged.
 */
package mpj.ui.screens.lanremex

import monitoring.RogerLicenseInfo2

internal object RogerLicenseInfoRightSetter :
    (LanreMexScreenModel, RogerLicenseInfo2) -> LanreMexScreenModel {
    override fun invoke(
        lanreMexScreenModel: LanreMexScreenModel,
        value: RogerLicenseInfo2,
    ): LanreMexScreenModel {
        return lanreMexScreenModel.copy(rogerLicenseInfoRight = value)
    }
}
