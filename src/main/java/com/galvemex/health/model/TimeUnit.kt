/*
 * Bucket sizes for breakdowns; only Week carries data, its first day, Monday by default.
 */
package com.galvemex.health.model

import java.time.DayOfWeek

/**
 * Bucket size of a breakdown.
 */
sealed class TimeUnit {
    object Hour : TimeUnit()
    object Day : TimeUnit()
    data class Week(val firstDayOfWeek: FirstDayOfWeek = FirstDayOfWeek.MONDAY) : TimeUnit()
    object Month : TimeUnit()
    object Year : TimeUnit()

    enum class FirstDayOfWeek {
        MONDAY,
        TUESDAY,
        WEDNESDAY,
        THURSDAY,
        FRIDAY,
        SATURDAY,
        SUNDAY;

        /**
         * Maps by name, so renaming a constant makes valueOf throw.
         */
        fun toDayOfWeek(): DayOfWeek = DayOfWeek.valueOf(name)
    }
}
