package app.usage

/**
 * Interval of a health record.
 *
 * @property bootCycleId Boot cycle the record belongs to.
 * @property duration Duration of the health record interval.
 * @property startTimeSinceBoot Start time of this interval since boot.
 */
data class HealthInterval(
    val bootCycleId: Long,
    val startTimeSinceBoot: Int,
    val duration: Int
)
