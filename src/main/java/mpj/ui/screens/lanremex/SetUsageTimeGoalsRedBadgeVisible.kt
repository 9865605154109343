/*
 * Builds a new model via copy with only isUsageTimeGoalsRedBadgeVisible replaced; other fields
 * carry over.
 */
package mpj.ui.screens.lanremex

object SetUsageTimeGoalsRedBadgeVisible :
    (LanreMexScreenModel, Boolean) -> LanreMexScreenModel {
    override operator fun invoke(self: LanreMexScreenModel, value: Boolean) = self.copy(
        isUsageTimeGoalsRedBadgeVisible = value
    )
}
