/*
 * Reads the usage time goal from a health details screen state.
 */
package app.ui.screens.health

import mpj.domain.model.UsageTimeGoal

object UsageTimeGoalGetter {
    operator fun invoke(healthDetailsScreenState: HealthDetailsScreenState): UsageTimeGoal =
        healthDetailsScreenState.usageTimeGoal
}
