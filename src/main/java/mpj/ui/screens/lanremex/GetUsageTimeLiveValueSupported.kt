package mpj.ui.screens.lanremex

/**
 * Returns the model's isUsageTimeLiveValueSupported flag as a reusable function object.
 */
object GetUsageTimeLiveValueSupported :
    (LanreMexScreenModel) -> Boolean {
    override operator fun invoke(self: LanreMexScreenModel) = self.isUsageTimeLiveValueSupported
}
