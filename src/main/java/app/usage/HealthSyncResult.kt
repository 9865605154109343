/*
 * Reports a health sync as either the synced data or a describable error.
 */
package app.usage

import devices.Describable

sealed interface HealthSyncResult {
	data class Success(val data: HealthSyncData): HealthSyncResult
	data class Failure(val error: Describable): HealthSyncResult
}
