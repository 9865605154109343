/*
 * Builds a new model via copy with only isHealthFeatureSupported replaced; other fields carry
 * over.
 */
package mpj.ui.screens.lanremex

object SetHealthFeatureSupported :
    (LanreMexScreenModel, Boolean) -> LanreMexScreenModel {
    override operator fun invoke(self: LanreMexScreenModel, value: Boolean) = self.copy(
        isHealthFeatureSupported = value
    )
}
