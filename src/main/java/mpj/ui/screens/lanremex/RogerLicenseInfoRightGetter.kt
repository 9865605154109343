package mpj.ui.screens.lanremex

import roger.RogerLicenseInfo

/**
 * Right-side counterpart of RogerLicenseInfoLeftGetter; never returns null.
 */
internal object RogerLicenseInfoRightGetter : (LanreMexScreenModel) -> RogerLicenseInfo {
    override fun invoke(lanreMexScreenModel: LanreMexScreenModel): RogerLicenseInfo {
        return lanreMexScreenModel.rogerLicenseInfoRight
    }
}
