/*
 * Returns a copy of the screen state with only its usage time goal replaced.
 */
package app.ui.screens.health

import mpj.domain.model.UsageTimeGoal

object UsageTimeGoalCopy {
    operator fun invoke(
        healthDetailsScreenState: HealthDetailsScreenState,
        value: UsageTimeGoal
    ) = healthDetailsScreenState.copy(usageTimeGoal = value)
}
