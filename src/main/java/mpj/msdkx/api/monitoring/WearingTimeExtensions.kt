package mpj.msdkx.api.monitoring

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import monitoring.WearingTimeInfo

/**
 * Calculates the average daily wearing time from a list of wearing time records.
 *
 * @param timeNowMillis The current time in milliseconds (used as a reference point for calculations).
 * @return A `Pair` where the first element is the number of whole hours and the second is the number of remaining minutes.
 */
@OptIn(ExperimentalTime::class)
fun List<WearingTimeInfo>.getAverageWearingTime(timeNowMillis: Long): Pair<Long, Long> {
    // Sums one minutes-per-day figure per record. Records with duration 0 or less add nothing and
    // are not counted.
    var totalInMinutes = 0.0 // Total accumulated wearing time in minutes
    // An empty or all-zero list leaves this at 0. It then becomes 1, so the result is the
    // 15-minute floor, (0, 15).
    var numberOfValidDays = 0 // Counter to track the number of days with valid data

    // Duration is read as seconds. For a record older than a day, 7200 s over 2 days gives 7200 /
    // 172800 * 1440 = 60 minutes. An average of 100 minutes rounds to 105, which returns (1, 45).
    forEach { info ->
        // Calculate elapsed time since the given timestamp in milliseconds
        val elapsedTimeInMillis = (timeNowMillis - info.timestamp).toDouble()

        // Only consider records with a valid duration
        if (info.duration > 0) {
            // Track the number of days with valid data
            numberOfValidDays++

            totalInMinutes += if (Duration.convert(elapsedTimeInMillis, DurationUnit.MILLISECONDS, DurationUnit.DAYS) > 1) {
                // Scale average usage time to 24 hours if elapsed time is more than a day
                (info.duration / Duration.convert(elapsedTimeInMillis, DurationUnit.MILLISECONDS, DurationUnit.SECONDS) * (24 * 60))
            } else {
                // Convert duration to minutes if elapsed time is less than a day
                Duration.convert(info.duration.toDouble(), DurationUnit.SECONDS, DurationUnit.MINUTES)
            }
        }
    }

    // Prevent division by zero by ensuring at least one valid day
    numberOfValidDays = numberOfValidDays.takeIf { it != 0 } ?: 1

    // Calculate the average daily wearing time in minutes
    val averageWearingTimeInMinutes = totalInMinutes / numberOfValidDays
    // Round the result to the nearest 15-minute interval
    val roundedAverageWearingTimeInMinutes =
        if (averageWearingTimeInMinutes > 15) averageWearingTimeInMinutes.roundToNearestStep(
            step = 15.0
        ) else 15.0

    // Return the rounded average wearing time as hours and remaining minutes
    return Pair(Duration.convert(roundedAverageWearingTimeInMinutes, DurationUnit.MINUTES, DurationUnit.HOURS).toLong(),
        (roundedAverageWearingTimeInMinutes % 60).toLong())
}

// Utility function to round a value to the nearest step, e.g., 15 minutes
// For example, with a step of 15 minutes, values like 13 -> 15 and 7 -> 0
internal fun Double.roundToNearestStep(step: Double): Double {
    // Ensure the step size is greater than zero to avoid invalid operations
    require(step > 0) { "Value $step is less than 0" }
    // Calculate the remainder when the input value is divided by the step size
    val remainder = this % step
    // Subtract the remainder to get the rounded lower bound
    val roundedDown = this - remainder
    // Add the step size (or negative step size if the input is negative) to get the upper bound
    val roundedUp = roundedDown + if (this >= 0) step else -step
    // If the value is closer to the lower bound than to the upper bound, return the lower bound
    return if (this - roundedDown < roundedUp - this) roundedDown else roundedUp
}
