/*
 * Returns the model's copy with usageTimeUIResult set to the given UsageTimeState;
 * UsageTimeUIResultGetter reads that field.
 */
package mpj.ui.screens.lanremex

object UsageTimeUIResultSetter : (LanreMexScreenModel, UsageTimeState) -> LanreMexScreenModel {
    override fun invoke(lanreMexScreenModel: LanreMexScreenModel, value: UsageTimeState): LanreMexScreenModel =
        lanreMexScreenModel.copy(usageTimeUIResult = value)
}
