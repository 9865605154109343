package mpj.ui.screens.lanremex

/**
 * Returns the model's isUsageTimeGoalsRedBadgeVisible flag as a reusable function object.
 */
object GetUsageTimeGoalsRedBadgeVisible :
    (LanreMexScreenModel) -> Boolean {
    override operator fun invoke(self: LanreMexScreenModel) =
        self.isUsageTimeGoalsRedBadgeVisible
}
