package com.galvemex.health.model.log

import java.time.Instant

/**
 * Wall-clock time of a device measurement, rebuilt from the device's boot cycle time. The start
 * is unknown (null) when only the end could be placed.
 */
data class ReconstructedTime(
    val start: Instant?,
    val end: Instant,
    val accuracy: Accuracy,
) {
    enum class Accuracy {
        EXACT,
        APPROXIMATE,
    }

    /**
     * Applies [startTransform] to the start and [endTransform] to the end; the accuracy is kept.
     */
    fun update(startTransform: (Instant?) -> Instant?, endTransform: (Instant) -> Instant): ReconstructedTime =
        copy(start = startTransform(start), end = endTransform(end))

    fun updateEndTime(endTransform: (Instant) -> Instant): ReconstructedTime =
        copy(end = endTransform(end))

    companion object {
        fun createExactInterval(start: Instant, end: Instant): ReconstructedTime =
            ReconstructedTime(start, end, Accuracy.EXACT)

        fun createApproximateInterval(start: Instant, end: Instant): ReconstructedTime =
            ReconstructedTime(start, end, Accuracy.APPROXIMATE)

        fun createApproximateInterval(end: Instant): ReconstructedTime =
            ReconstructedTime(null, end, Accuracy.APPROXIMATE)
    }
}
