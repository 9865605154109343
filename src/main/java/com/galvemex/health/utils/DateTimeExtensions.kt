package com.galvemex.health.utils

import com.galvemex.health.common.DateInterval
import com.galvemex.health.model.TimeUnit
import com.galvemex.health.utils.datetime.Interval
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import java.util.Date
import kotlin.math.ceil

val ZONE_UTC: ZoneId = ZoneOffset.UTC

fun Date.getInstant(): Instant = toInstant()

fun getDate(instant: Instant): Date = Date.from(instant)

@get:JvmName("instantOf")
val Date.instant: Instant
    get() = toInstant()

@get:JvmName("dateOf")
val Instant.date: Date
    get() = Date.from(this)

fun Instant.plusSeconds(seconds: Int): Instant = plusSeconds(seconds.toLong())

fun max(first: Instant, second: Instant): Instant = if (first >= second) first else second

fun Interval.toDateInterval(): DateInterval = DateInterval(getDate(start), getDate(end))

/**
 * The interval cut off at [now], so that time in the future does not count.
 */
fun Interval.normalize(now: Instant): Interval =
    if (end > now) Interval(start, if (start > now) start else now) else this

/**
 * Number of days the interval spans, a started day counting as a whole one.
 */
fun Interval.getDaysDuration(): Long =
    ceil(Duration.between(start, end).toMillis() / Duration.ofDays(1).toMillis().toDouble()).toLong()

/**
 * The start of the [unit] that contains this instant, in [zoneId].
 */
fun Instant.truncate(unit: TimeUnit, zoneId: ZoneId = ZONE_UTC): Instant {
    val zoned = atZone(zoneId)
    return when (unit) {
        TimeUnit.Hour -> zoned.truncatedTo(ChronoUnit.HOURS)
        TimeUnit.Day -> zoned.truncatedTo(ChronoUnit.DAYS)
        is TimeUnit.Week -> zoned.truncatedTo(ChronoUnit.DAYS)
            .with(TemporalAdjusters.previousOrSame(unit.firstDayOfWeek.toDayOfWeek()))
        TimeUnit.Month -> zoned.truncatedTo(ChronoUnit.DAYS).withDayOfMonth(1)
        TimeUnit.Year -> zoned.truncatedTo(ChronoUnit.DAYS).withDayOfYear(1)
    }.toInstant()
}

private fun Instant.next(unit: TimeUnit, zoneId: ZoneId): Instant {
    val zoned = atZone(zoneId)
    return when (unit) {
        TimeUnit.Hour -> zoned.plusHours(1)
        TimeUnit.Day -> zoned.plusDays(1)
        is TimeUnit.Week -> zoned.plusWeeks(1)
        TimeUnit.Month -> zoned.plusMonths(1)
        TimeUnit.Year -> zoned.plusYears(1)
    }.toInstant()
}

/**
 * Splits the interval into consecutive calendar buckets of [unit] in [zoneId]. The first and last
 * buckets are cut to the interval, so the buckets cover it exactly.
 */
fun Interval.createBuckets(unit: TimeUnit, zoneId: ZoneId = ZoneId.systemDefault()): List<Interval> {
    val buckets = mutableListOf<Interval>()
    var bucketStart = start
    while (bucketStart < end) {
        val bucketEnd = minOf(bucketStart.truncate(unit, zoneId).next(unit, zoneId), end)
        buckets += Interval(bucketStart, bucketEnd)
        bucketStart = bucketEnd
    }
    return buckets
}

fun java.time.LocalDate.toInstant(zoneId: ZoneId = ZoneId.systemDefault()): Instant = atStartOfDay(zoneId).toInstant()
