package mpj.ui.screens.lanremex

import roger.RogerLicenseInfo

/**
 * Left-side counterpart of RogerLicenseInfoRightGetter; never returns null.
 */
internal object RogerLicenseInfoLeftGetter : (LanreMexScreenModel) -> RogerLicenseInfo {
    override fun invoke(lanreMexScreenModel: LanreMexScreenModel): RogerLicenseInfo {
        return lanreMexScreenModel.rogerLicenseInfoLeft
    }
}
