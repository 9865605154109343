/*
 * A page of usage-time intervals whose page start and end come from startDate and endDate.
 */
package app.usage

data class UsageTimeDataBreakdown(
	override val items: List<UsageTimeDataInterval>,
	val startDate: Long,
	val endDate: Long
): Page<UsageTimeDataInterval>() {
	override val start: Long
		get() = startDate
	override val end: Long
		get() = endDate
}
