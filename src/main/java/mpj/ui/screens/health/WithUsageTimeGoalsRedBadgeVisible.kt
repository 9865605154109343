/*
 * Builds a new screen state via copy, changing only the red badge visibility flag.
 */
package mpj.ui.screens.health

fun HealthDetailsScreenState.withUsageTimeGoalsRedBadgeVisible(
    value: Boolean
) = copy(
    isUsageTimeGoalsRedBadgeVisible = value
)
