/*
 * Models a span between two instants and provides set operations on spans: containment, connection
 * and overlap tests, intersection, and splitting a span around excluded spans. intersection wraps
 * intersectionOrNull and throws when there is no result. intersectionOrNull first checks
 * isConnected. split clips each excluded span with intersectionOrNull before sweeping across them.
 */
package com.galvemex.health.utils.datetime

import com.galvemex.health.utils.max
import java.time.DateTimeException
import java.time.Duration
import java.time.Instant

/**
 * Time interval between a start and an end instant.
 */
data class Interval(val start: Instant, val end: Instant) {
    fun toDuration(): Duration {
        return Duration.between(start, end)
    }

    companion object {
        fun of(startInclusive: Instant, endExclusive: Instant): Interval {
            return Interval(startInclusive, endExclusive)
        }
    }

    operator fun contains(other: Interval): Boolean {
        // Both ends are inclusive, so an interval contains itself.
        return other.start >= this.start && other.end <= this.end
    }

    fun intersection(other: Interval): Interval {
        val overlap = intersectionOrNull(other)
            ?: throw DateTimeException(
                "Intervals do not connect: $this and $other"
            )

        return overlap
    }

    internal fun intersectionOrNull(other: Interval): Interval? {
        // Check if we can attempt to calculate the intersection
        if (!isConnected(other)) {
            return null
        }

        // Calculate overlap only if necessary
        val startCompare = this.start.compareTo(other.start)
        val endCompare = this.end.compareTo(other.end)
        // Here this lies within other, so this itself is the overlap.
        if (startCompare >= 0 && endCompare <= 0) {
            // other encloses this
            return this

        }

        if (startCompare > 0 || endCompare < 0) {
            // overlap
            val start = if (startCompare >= 0) this.start else other.start
            val end = if (endCompare <= 0) this.end else other.end
            return of(start, end)

        } else {
            // this encloses other
            return other
        }
    }

    fun isConnected(other: Interval): Boolean {
        // Touching endpoints count as connected, so 10–20 and 20–30 intersect as the empty span
        // 20–20. overlaps uses strict comparisons and returns false for that pair.
        return (this == other) || (start <= other.end && other.start <= end)
    }

    /**
     * Returns true if this interval overlaps another interval.
     *
     * @param [other] the other interval to compare to, not null
     */
    infix fun overlaps(other: Interval): Boolean {
        return (other == this) || (start < other.end && other.start < end)
    }

    internal fun split(excludeIntervals: List<Interval>): List<Interval> {
        if (excludeIntervals.isNotEmpty() && start != end) {
            val intervals: MutableList<Interval> = ArrayList()

            // Example: this is 0–100 and the exclusions are 25–50 and 20–30. Sorted clips give
            // 20–30, then 25–50. The fold adds 0–20 and advances to 30, then to 50, and the final
            // step adds 50–100.
            excludeIntervals.mapNotNull { interval: Interval ->
                interval.intersectionOrNull(this)
            }.sortedBy {
                it.start
            }.fold(start) { earliest: Instant, curr: Interval ->
                val currentStart = curr.start
                if (currentStart > earliest) {
                    intervals.add(of(earliest, currentStart))
                }
                max(earliest, curr.end)
            }.also { latest ->
                if (latest < end) {
                    intervals.add(of(latest, end))
                }
            }

            return intervals
        }

        // This is reached with no exclusions, which returns this, or with a zero-length span,
        // which is dropped only if some exclusion contains it.
        return if (excludeIntervals.any { intersection -> intersection.contains(this) }) {
            emptyList()
        } else {
            listOf(this)
        }
    }
}
