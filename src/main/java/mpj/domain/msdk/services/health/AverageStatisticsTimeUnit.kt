/*
 * Two time units, DAY then WEEK, so DAY has ordinal 0.
 */
package mpj.domain.msdk.services.health

enum class AverageStatisticsTimeUnit {
    DAY,
    WEEK,
}
