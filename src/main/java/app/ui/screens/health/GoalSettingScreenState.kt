/*
 * Holds the goal choices, the selected goal, and the health-support and bottom-sheet visibility
 * flags.
 */
package app.ui.screens.health

import mpj.domain.model.UsageTimeGoal

data class GoalSettingScreenState(
    val goalList: List<UsageTimeGoal>,
    val selectedGoal: UsageTimeGoal,
    val isHealthSupported: Boolean = true,
    val isBottomSheetVisible: Boolean = false
)
