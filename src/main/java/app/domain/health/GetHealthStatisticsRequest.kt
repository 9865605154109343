/*
 * Holds the start and end bounds of a health statistics query.
 */
package app.domain.health

data class GetHealthStatisticsRequest(
    val startDate: Long,
    val endDate: Long,
)
