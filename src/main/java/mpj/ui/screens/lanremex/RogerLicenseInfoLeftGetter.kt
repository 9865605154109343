/*
 * Reads the left RogerLicenseInfo2 from a LanreMexScreenModel; RogerLicenseInfoRightGetter reads
 * the matching right-hand field.
 */
package mpj.ui.screens.lanremex

import monitoring.RogerLicenseInfo2

internal object RogerLicenseInfoLeftGetter : (LanreMexScreenModel) -> RogerLicenseInfo2 {
    override fun invoke(lanreMexScreenModel: LanreMexScreenModel): RogerLicenseInfo2 {
        return lanreMexScreenModel.rogerLicenseInfoLeft
    }
}
