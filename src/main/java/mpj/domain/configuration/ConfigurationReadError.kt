/*
 * Error value carrying the text of a failed configuration read.
 */
package mpj.domain.configuration

data class ConfigurationReadError(override val message: String) : ConfigurationError
