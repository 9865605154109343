/*
 * Builds a new model via copy with only isUsageTimeDetailsRedBadgeVisible replaced; other fields
 * carry over.
 */
package mpj.ui.screens.lanremex

object SetUsageTimeDetailsRedBadgeVisible :
    (LanreMexScreenModel, Boolean) -> LanreMexScreenModel {
    override operator fun invoke(self: LanreMexScreenModel, value: Boolean) = self.copy(
        isUsageTimeDetailsRedBadgeVisible = value
    )
}
