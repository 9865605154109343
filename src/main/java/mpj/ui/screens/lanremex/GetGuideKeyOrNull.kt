package mpj.ui.screens.lanremex

import app.guide.GuideKey

/**
 * Returns the model's guideKey as is; a null key passes through unchanged.
 */
object GetGuideKeyOrNull : (LanreMexScreenModel) -> GuideKey? {
    override operator fun invoke(self: LanreMexScreenModel) = self.guideKey
}
