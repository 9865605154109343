/*
 * One integer usage value over the span from startDate to endDate, exposed as a Record.
 */
package app.usage

data class UsageTimeDataInterval(
	override val value: Int,
	val startDate: Long,
	val endDate: Long
): Record<Int>() {
	override val startTime: Long
		get() = startDate
	override val endTime: Long
		get() = endDate
}
