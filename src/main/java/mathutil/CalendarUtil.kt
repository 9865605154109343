/*
 * Time-unit constants, plus Gregorian rules for leap years and month lengths.
 */
package mathutil

internal const val SECONDS_PER_HOUR = 3600

internal const val SECONDS_PER_MINUTE = 60

internal const val MINUTES_PER_HOUR = 60

internal const val HOURS_PER_DAY = 24

internal const val SECONDS_PER_DAY = 86400

internal const val NANOS_PER_SECOND = 1000000000

internal const val NANOS_PER_MILLI = 1000000

internal const val MILLIS_PER_SECOND = 1000

internal const val NANOS_PER_DAY = 86400000000000L

internal const val NANOS_PER_MINUTE = 60000000000L

internal const val NANOS_PER_HOUR = 3600000000000L

internal const val MILLIS_PER_DAY = 86400000

internal fun isLeapYear(year: Int): Boolean {
    val yearLong = year.toLong()
    // `and 3` tests divisibility by 4. A century year is a leap year only when it divides by 400,
    // so 1900 is not a leap year and 2000 is.
    return (yearLong and 3) == 0L && (yearLong % 100 != 0L || yearLong % 400 == 0L)
}

/**
 * The receiver is a 1-based month number; any value outside the listed months falls through to 31.
 */
internal fun Int.daysInMonth(isLeapYear: Boolean): Int = when (this) {
    2 -> if (isLeapYear) 29 else 28
    4, 6, 9, 11 -> 30
    else -> 31
}
