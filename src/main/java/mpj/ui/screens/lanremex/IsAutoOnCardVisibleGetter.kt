/*
 * Exposes the isAutoOnCardVisible flag as a one-argument function value.
 */
package mpj.ui.screens.lanremex

object IsAutoOnCardVisibleGetter : Function1<LanreMexScreenModel,Boolean> {
  override operator fun invoke(lanreMexScreenModel: LanreMexScreenModel): Boolean =
      lanreMexScreenModel.isAutoOnCardVisible
}
