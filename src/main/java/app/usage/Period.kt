package app.usage

import mpj.domain.msdk.services.common.DayOfWeek

/**
 * Defines how to calculate the beginning of a certain period.
 *
 * @property Yearly Yearly period.
 * @property Monthly Monthly period.
 * @property Week Weekly period starting on the specified week day.
 * @property Daily Daily period.
 */
sealed interface Period {

    /**
     * Only Week carries data; the other periods are singletons with no parameters.
     */
    object Yearly : Period

    object Monthly : Period

    data class Week(val beginningDayOfWeek: DayOfWeek) : Period

    object Daily : Period
}
