/*
 * Builds a new model via copy with only guideKey replaced; null is accepted.
 */
package mpj.ui.screens.lanremex

import app.guide.GuideKey

object SetGuideKey : (LanreMexScreenModel, GuideKey?) -> LanreMexScreenModel {
    override operator fun invoke(self: LanreMexScreenModel, value: GuideKey?) = self.copy(
        guideKey = value
    )
}
