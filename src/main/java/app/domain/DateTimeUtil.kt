/*
 * Computes calendar boundaries and time windows in epoch milliseconds for the zone given by the
 * constructor lambda. Period starts (day, week, month, year) come from today's date through
 * getCurrentDate. The page-range methods step back from such a start by a number of periods
 * through rangeOfPeriod, and getHourRanges and getDayRanges split a span into consecutive buckets.
 * Ranges are inclusive pairs whose end is one millisecond before the next boundary. The other
 * methods compare timestamps with now, format them, and split or convert kotlin.time durations.
 */
package app.domain

import kotlinx.datetime.Clock
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.DateTimePeriod
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.isoDayNumber
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.todayIn
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.toDuration

/**
 * The zone lambda defaults to the system zone and is called again on every use, so later calls see
 * a change of zone.
 */
class DateTimeUtil(
    private val currentTimeZone: () -> TimeZone = { TimeZone.currentSystemDefault() }
) {
    companion object {
        const val TIMEOUT_MILLIS: Long = 25_920_000L
        const val HOUR_MILLIS: Long = 60 * 60 * 1000L
        const val DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss"
    }

    fun formatEpochMillis(millisSinceEpoch: Long, pattern: String = DEFAULT_PATTERN): String {
        return formatMillis(
            millisSinceEpoch = millisSinceEpoch,
            timeZoneId = currentTimeZone().id,
            pattern = pattern
        )
    }

    fun startOfCurrentWeek(): Instant {
        val currentDate = getCurrentDate()
        // isoDayNumber runs from Monday as 1 to Sunday as 7, so Thursday gives 4 - 1 = 3 days back
        // and Sunday gives 6; weeks start on Monday.
        val daysToSubtract = currentDate.dayOfWeek.isoDayNumber - DayOfWeek.MONDAY.isoDayNumber
        return currentDate.minus(
            DatePeriod(days = daysToSubtract)
        ).atStartOfDayIn(currentTimeZone())
    }

    fun currentEpochMillis(): Long {
        return Clock.System.now().toEpochMilliseconds()
    }

    fun startOfToday(): Long {
        // Takes the local date of now and returns that date's earliest instant in the zone.
        return Clock.System.now().toLocalDateTime(
            currentTimeZone()
        ).date.atStartOfDayIn(currentTimeZone()).toEpochMilliseconds()
    }

    fun startOfMonth(): Long {
        val currentDate = getCurrentDate()
        return LocalDate(
            currentDate.year,
            currentDate.monthNumber,
            1
        ).atStartOfDayIn(currentTimeZone()).toEpochMilliseconds()
    }

    fun startOfWeek(): Long {
        return startOfCurrentWeek().toEpochMilliseconds()
    }

    fun startOfYear(): Long {
        val currentDate = getCurrentDate()
        return LocalDate(currentDate.year, 1, 1).atStartOfDayIn(currentTimeZone())
            .toEpochMilliseconds()
    }

    fun isWithin(currentTime: Long, startDate: Long, endDate: Long): Boolean {
        // Both bounds are inclusive; if startDate is after endDate the range is empty and this
        // returns false.
        return (currentTime in startDate..endDate)
    }

    fun isToday(epochMilliseconds: Long): Boolean {
        val currentDate = getCurrentDate()
        // Compares calendar dates in the current zone, not elapsed time, so a moment at 23:59
        // yesterday is false even one minute later.
        val cmpDate = Instant.fromEpochMilliseconds(epochMilliseconds).toLocalDateTime(
            currentTimeZone()
        ).date
        return currentDate == cmpDate
    }

    fun isOlderThanHour(epochMilliseconds: Long): Boolean {
        // True from exactly 3,600,000 ms old; a future timestamp gives a negative difference and
        // false.
        return (currentEpochMillis() - epochMilliseconds) >= HOUR_MILLIS
    }

    internal fun getCurrentDate(): LocalDate {
        return Clock.System.todayIn(currentTimeZone())
    }

    fun getHourRanges(startDate: Long, endDate: Long): List<Pair<Long, Long>> {
        var start = Instant.fromEpochMilliseconds(startDate)
        val end = Instant.fromEpochMilliseconds(endDate)
        val result = mutableListOf<Pair<Long, Long>>()
        // Buckets start at startDate itself, not on hour boundaries, and go on while a bucket
        // starts at or before endDate, so the last one can run past endDate; e.g. 10:30 to 11:45
        // gives 10:30 to 11:29:59.999 and 11:30 to 12:29:59.999. A startDate after endDate gives
        // an empty list.
        while (start <= end) {
            val endOfHour = start.plus(
                DateTimePeriod(hours = 1),
                currentTimeZone()
            )
            result.add(
                Pair(
                    start.toEpochMilliseconds(),
                    endOfHour.toEpochMilliseconds() - 1
                )
            )
            start = endOfHour
        }
        return result
    }

    fun getDayRanges(startDate: Long, endDate: Long): List<Pair<Long, Long>> {
        // Both endpoints are first reduced to local dates, so every day the span touches is
        // covered in full, from its start of day to just before the next day's; a day with a DST
        // shift gives a 23- or 25-hour pair.
        var start = Instant.fromEpochMilliseconds(startDate)
            .toLocalDateTime(currentTimeZone()).date
        val end = Instant.fromEpochMilliseconds(endDate)
            .toLocalDateTime(currentTimeZone()).date
        val result = mutableListOf<Pair<Long, Long>>()
        while (start <= end) {
            val startOfDay = start.atStartOfDayIn(currentTimeZone())
            val startOfNextDay = start.plus(
                DatePeriod(days = 1)
            ).atStartOfDayIn(currentTimeZone())
            result.add(
                Pair(
                    startOfDay.toEpochMilliseconds(),
                    startOfNextDay.toEpochMilliseconds() - 1
                )
            )
            start = start.plus(DatePeriod(days = 1))
        }
        return result
    }

    // The window starts datePeriod before the given start date and spans the given
    // days/months/years; the end is the last millisecond before the following window.
    private fun rangeOfPeriod(
        startDateEpochMilliseconds: Long,
        datePeriod: DatePeriod,
        days: Int = 0,
        months: Int = 0,
        years: Int = 0
    ): Pair<Long, Long> {
        // Taking the local date drops the input's time of day.
        val startWindow = Instant.fromEpochMilliseconds(startDateEpochMilliseconds).toLocalDateTime(
            currentTimeZone()
        ).date.minus(datePeriod)
        val windowStartMs = startWindow.atStartOfDayIn(currentTimeZone()).toEpochMilliseconds()
        val windowEndMs = startWindow.plus(
            DatePeriod(days = days, months = months, years = years)
        ).atStartOfDayIn(currentTimeZone()).toEpochMilliseconds() - 1
        return Pair(windowStartMs, windowEndMs)
    }

    // timePage 0 is the day of the given start, 1 the day before, and so on; e.g. page 2 from a
    // Wednesday covers all of Monday.
    fun getDayPageRange(startOfDayEpochMilliseconds: Long, timePage: Int): Pair<Long, Long> {
        return rangeOfPeriod(
            startOfDayEpochMilliseconds,
            DatePeriod(days = timePage),
            days = 1
        )
    }

    // Steps back 7 days per page and spans 7 days; it does not align to Monday itself, so the
    // start passed in sets the week boundary.
    fun getWeekPageRange(startOfWeekEpochMilliseconds: Long, timePage: Int): Pair<Long, Long> {
        return rangeOfPeriod(
            startOfWeekEpochMilliseconds,
            DatePeriod(days = 7 * timePage),
            days = 7
        )
    }

    // Month arithmetic follows the calendar: page 1 from March 1 gives February 1 through the last
    // millisecond of February, whatever its length.
    fun getMonthPageRange(startOfMonthEpochMilliseconds: Long, timePage: Int): Pair<Long, Long> {
        return rangeOfPeriod(
            startOfMonthEpochMilliseconds,
            DatePeriod(months = timePage),
            months = 1
        )
    }

    // Page 1 from January 1 covers the whole previous calendar year.
    fun getYearPageRange(startOfYearEpochMilliseconds: Long, timePage: Int): Pair<Long, Long> {
        return rangeOfPeriod(
            startOfYearEpochMilliseconds,
            DatePeriod(years = timePage),
            years = 1
        )
    }

    @OptIn(ExperimentalTime::class)
    fun <T> applyDurationParts(
        value: Duration,
        action: (days: Long, hours: Int, minutes: Int, seconds: Int, nanoseconds: Int) -> T
    ): T {
        // toComponents splits the duration into whole units; e.g. 90,061 seconds gives 1 day, 1
        // hour, 1 minute, 1 second and 0 nanoseconds.
        return value.toComponents { days, hours, minutes, seconds, nanoseconds ->
            action(days, hours, minutes, seconds, nanoseconds)
        }
    }

    // E.g. 1.5 in HOURS converted to MINUTES gives 90.0.
    @OptIn(ExperimentalTime::class)
    fun convertDuration(
        value: Double,
        source: DurationUnit,
        target: DurationUnit
    ): Double = Duration.convert(value, source, target)

    // Wraps value as a Duration in unit; e.g. 2.5 with SECONDS gives a Duration of 2.5 seconds.
    @OptIn(ExperimentalTime::class)
    fun durationToMillis(value: Double, unit: DurationUnit): Duration =
        value.toDuration(unit)
}
