/*
 * Exposes the isHealthFeatureSupported flag as a one-argument function value.
 */
package mpj.ui.screens.lanremex

object IsHealthFeatureSupportedGetter : Function1<LanreMexScreenModel,Boolean> {
  override operator fun invoke(lanreMexScreenModel: LanreMexScreenModel): Boolean =
      lanreMexScreenModel.isHealthFeatureSupported
}
