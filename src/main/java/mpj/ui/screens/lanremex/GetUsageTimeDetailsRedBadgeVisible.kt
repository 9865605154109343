package mpj.ui.screens.lanremex

/**
 * Returns the model's isUsageTimeDetailsRedBadgeVisible flag as a reusable function object.
 */
object GetUsageTimeDetailsRedBadgeVisible :
    (LanreMexScreenModel) -> Boolean {
    override operator fun invoke(self: LanreMexScreenModel) =
        self.isUsageTimeDetailsRedBadgeVisible
}
