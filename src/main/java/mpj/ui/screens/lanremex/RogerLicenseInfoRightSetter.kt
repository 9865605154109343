package mpj.ui.screens.lanremex

import roger.RogerLicenseInfo

/**
 * Touches only rogerLicenseInfoRight; the left license info keeps its value.
 */
internal object RogerLicenseInfoRightSetter :
    (LanreMexScreenModel, RogerLicenseInfo) -> LanreMexScreenModel {
    override fun invoke(
        lanreMexScreenModel: LanreMexScreenModel,
        value: RogerLicenseInfo,
    ): LanreMexScreenModel {
        return lanreMexScreenModel.copy(rogerLicenseInfoRight = value)
    }
}
