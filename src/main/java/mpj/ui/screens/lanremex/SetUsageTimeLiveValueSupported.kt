/*
 * Builds a new model via copy with only isUsageTimeLiveValueSupported replaced; other fields carry
 * over.
 */
package mpj.ui.screens.lanremex

object SetUsageTimeLiveValueSupported :
    (LanreMexScreenModel, Boolean) -> LanreMexScreenModel {
    override operator fun invoke(self: LanreMexScreenModel, value: Boolean) = self.copy(
        isUsageTimeLiveValueSupported = value
    )
}
