/*
 * Replaces the whole hdStates pair with copy, not one side of the pair, leaving other fields as
 * they were.
 */
package mpj.ui.screens.lanremex

import hearing.HdStatePair

object HdStatesSetter : Function2<LanreMexScreenModel,HdStatePair,LanreMexScreenModel> {
  override operator fun invoke(lanreMexScreenModel: LanreMexScreenModel, value: HdStatePair):
      LanreMexScreenModel = lanreMexScreenModel.copy(hdStates = value)
}
