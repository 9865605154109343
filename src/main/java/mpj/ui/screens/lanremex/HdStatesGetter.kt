/*
 * Exposes the model's hdStates pair as a one-argument function value.
 */
package mpj.ui.screens.lanremex

import hearing.HdStatePair

object HdStatesGetter : Function1<LanreMexScreenModel,HdStatePair> {
  override operator fun invoke(lanreMexScreenModel: LanreMexScreenModel): HdStatePair =
      lanreMexScreenModel.hdStates
}
