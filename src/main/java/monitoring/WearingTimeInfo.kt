package monitoring

/**
 * Wearing time of a device: [duration] seconds worn since the counter was reset at [timestamp]
 * (epoch milliseconds).
 */
data class WearingTimeInfo(
    val duration: Int,
    val timestamp: Long,
)
