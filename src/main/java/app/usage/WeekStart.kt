package app.usage

import mpj.domain.msdk.services.common.DayOfWeek

/**
 * Defines how to calculate the beginning of a week.
 *
 * @property Default Use the default beginning of the week.
 * @property Week Calculate the beginning of the week by a specific week
 * day.
 */
sealed interface WeekStart {

    /**
     * Singleton carrying no day; only Week names the first day explicitly.
     */
    object Default : WeekStart

    data class Week(val beginningDayOfWeek: DayOfWeek) : WeekStart
}
