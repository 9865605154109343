package com.galvemex.health.log

import com.galvemex.health.MetricType
import com.galvemex.health.common.DateInterval

/**
 * Used to expose information regarding the availability of Health Logs to the host app.
 *
 * @property metric the [MetricType] the cache states and time interval belong to
 * @property interval a given time interval in which the cache states have to be contained in order to be complete
 * @property syncedDateIntervals a list of time intervals during which a cache state (source) is available
 */
data class HealthLogMetadata internal constructor(
    public val metric: MetricType,
    public val interval: DateInterval,
    public val syncedDateIntervals: List<DateInterval>
) {
    /** Describes the availability of [HealthLog] presence */
    public enum class SyncStatus {
        /** A synced interval covers the whole requested interval */
        COMPLETE,

        /** Some intervals have been synced but none covers the whole requested interval */
        PARTIAL,

        /** No intervals have been synced */
        NONE
    }

    /**
     * This is recomputed on every read from syncedDateIntervals.
     */
    public val syncStatus: SyncStatus
        get() = when {
            syncedDateIntervals.isEmpty() -> SyncStatus.NONE
            // Completeness needs one interval that contains the whole request. Adjacent pieces
            // that only cover it together still give PARTIAL.
            syncedDateIntervals.containsInterval(interval) -> SyncStatus.COMPLETE
            else -> SyncStatus.PARTIAL
        }

    /**
     * Containment is checked on the wrapped interval values, not on DateInterval itself.
     */
    private fun List<DateInterval>.containsInterval(interval: DateInterval): Boolean =
        any { it.interval.contains(interval.interval) }
}
