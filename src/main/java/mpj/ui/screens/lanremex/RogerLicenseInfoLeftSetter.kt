package mpj.ui.screens.lanremex

import roger.RogerLicenseInfo

/**
 * Touches only rogerLicenseInfoLeft; use RogerLicenseInfoRightSetter for the right side.
 */
internal object RogerLicenseInfoLeftSetter :
    (LanreMexScreenModel, RogerLicenseInfo) -> LanreMexScreenModel {
    override fun invoke(
        lanreMexScreenModel: LanreMexScreenModel,
        value: RogerLicenseInfo,
    ): LanreMexScreenModel {
        return lanreMexScreenModel.copy(rogerLicenseInfoLeft = value)
    }
}
