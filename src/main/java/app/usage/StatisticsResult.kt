/*
 * Typed outcome of a statistics request; because T is covariant, the Failure typed Nothing fits
 * any StatisticsResult.
 */
package app.usage

import devices.Describable

sealed interface StatisticsResult<out T> {
	data class Success<out T>(val healthStatistics: T): StatisticsResult<T>
	data class Failure(val error: Describable): StatisticsResult<Nothing>
}
