/*
 * Exposes the isBtPhoneCallsCardVisible flag as a one-argument function value.
 */
package mpj.ui.screens.lanremex

object IsBtPhoneCallsCardVisibleGetter : Function1<LanreMexScreenModel,Boolean> {
  override operator fun invoke(lanreMexScreenModel: LanreMexScreenModel): Boolean =
      lanreMexScreenModel.isBtPhoneCallsCardVisible
}
