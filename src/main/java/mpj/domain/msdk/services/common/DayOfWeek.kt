/*
 * Seven weekday constants declared Monday first, so MONDAY has ordinal 0.
 */
package mpj.domain.msdk.services.common

enum class DayOfWeek {
    MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY;
}
