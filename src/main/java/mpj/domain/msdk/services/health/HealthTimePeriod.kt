/*
 * Four periods in ascending length: DAY, WEEK, MONTH, then YEAR.
 */
package mpj.domain.msdk.services.health

enum class HealthTimePeriod {
    DAY,
    WEEK,
    MONTH,
    YEAR,
}
