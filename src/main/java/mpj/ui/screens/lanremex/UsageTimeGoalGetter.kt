/*
 * Function object that reads usageTimeGoal from the model and returns it unchanged.
 */
package mpj.ui.screens.lanremex

import mpj.domain.model.UsageTimeGoal

object UsageTimeGoalGetter : (LanreMexScreenModel) -> UsageTimeGoal {
    override fun invoke(lanreMexScreenModel: LanreMexScreenModel): UsageTimeGoal =
        lanreMexScreenModel.usageTimeGoal
}
