/*
 * Returns a copy with isBtPhoneCallsCardVisible set to the given value, keeping every other field
 * as it was.
 */
package mpj.ui.screens.lanremex

object IsBtPhoneCallsCardVisibleSetter : Function2<LanreMexScreenModel,Boolean,
    LanreMexScreenModel> {
  override operator fun invoke(lanreMexScreenModel: LanreMexScreenModel, value: Boolean):
      LanreMexScreenModel = lanreMexScreenModel.copy(isBtPhoneCallsCardVisible = value)
}
