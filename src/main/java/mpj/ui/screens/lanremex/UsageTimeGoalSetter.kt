/*
 * Counterpart of UsageTimeGoalGetter that returns the model's copy with usageTimeGoal replaced by
 * the given value.
 */
package mpj.ui.screens.lanremex

import mpj.domain.model.UsageTimeGoal

object UsageTimeGoalSetter : (LanreMexScreenModel, UsageTimeGoal) -> LanreMexScreenModel {
    override fun invoke(
        lanreMexScreenModel: LanreMexScreenModel,
        value: UsageTimeGoal
    ): LanreMexScreenModel =
        lanreMexScreenModel.copy(usageTimeGoal = value)
}
