/*
 * Maps each UsageTimeGoal to its hour count, either 10 or 6.
 */
package app.domain.health

import mpj.domain.model.UsageTimeGoal

fun UsageTimeGoal.toHours(): Int = when (this) {
    UsageTimeGoal.HOURS_10 -> 10
    UsageTimeGoal.HOURS_6 -> 6
}
