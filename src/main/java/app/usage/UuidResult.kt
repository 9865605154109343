/*
 * Outcome of a UUID lookup: the UUID as a string, or a describable error.
 */
package app.usage

import devices.Describable

sealed interface UuidResult {
	data class Success(val uuid: String): UuidResult
	data class Failure(val error: Describable): UuidResult
}
