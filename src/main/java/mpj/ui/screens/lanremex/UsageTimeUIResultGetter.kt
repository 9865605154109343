/*
 * Function object that returns the model's usageTimeUIResult, typed as UsageTimeState.
 */
package mpj.ui.screens.lanremex

object UsageTimeUIResultGetter : (LanreMexScreenModel) -> UsageTimeState {
    override fun invoke(lanreMexScreenModel: LanreMexScreenModel): UsageTimeState =
        lanreMexScreenModel.usageTimeUIResult
}
