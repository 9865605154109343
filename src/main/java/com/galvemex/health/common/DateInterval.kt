package com.galvemex.health.common

import com.galvemex.health.utils.datetime.Interval
import java.util.Date

/**
 * A time range given as dates, as the public API takes it. [interval] is the same range as
 * instants, which the component computes with.
 */
data class DateInterval(val start: Date, val end: Date) {

    val interval: Interval
        get() = Interval(start.toInstant(), end.toInstant())

    companion object {
        fun create(start: Date, end: Date): DateInterval = DateInterval(start, end)
    }
}

fun DateInterval.toInterval(): Interval = interval
