/*
 * Reads the right RogerLicenseInfo2 from a LanreMexScreenModel, mirroring
 * RogerLicenseInfoLeftGetter for the other side.
 */
package mpj.ui.screens.lanremex

import monitoring.RogerLicenseInfo2

internal object RogerLicenseInfoRightGetter : (LanreMexScreenModel) -> RogerLicenseInfo2 {
    override fun invoke(lanreMexScreenModel: LanreMexScreenModel): RogerLicenseInfo2 {
        return lanreMexScreenModel.rogerLicenseInfoRight
    }
}
