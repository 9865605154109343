package com.galvemex.health.utils

import com.galvemex.health.utils.datetime.Interval
import java.time.DayOfWeek
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters
import java.util.Calendar
import java.util.Date

object DateTimeUtils {

    /**
     * Midnight at the start of the date's day, in the default time zone.
     */
    fun getStartOfDay(date: Date): Date = Calendar.getInstance().apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time

    /**
     * The last millisecond of the date's day, in the default time zone.
     */
    fun getEndOfDay(date: Date): Date = Calendar.getInstance().apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 23)
        set(Calendar.MINUTE, 59)
        set(Calendar.SECOND, 59)
        set(Calendar.MILLISECOND, 999)
    }.time

    /**
     * Widens the interval to whole weeks starting on [startDayOfWeek] in [zoneId]: the start goes
     * back to the start of its week, the end forward to the start of the following week.
     */
    fun createWeekNormalizeInterval(interval: Interval, startDayOfWeek: DayOfWeek, zoneId: ZoneId): Interval {
        val start = interval.start.atZone(zoneId).toLocalDate()
            .with(TemporalAdjusters.previousOrSame(startDayOfWeek))
            .atStartOfDay(zoneId)
        val endDay = interval.end.atZone(zoneId)
        var end = endDay.toLocalDate()
            .with(TemporalAdjusters.previousOrSame(startDayOfWeek))
            .atStartOfDay(zoneId)
        if (end.toInstant() < interval.end) {
            end = end.plusWeeks(1)
        }
        return Interval(start.toInstant(), end.toInstant())
    }
}
