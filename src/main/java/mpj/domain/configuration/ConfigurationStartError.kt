/*
 * Error value carrying the text of a configuration service start failure.
 */
package mpj.domain.configuration

data class ConfigurationStartError(override val message: String) : ConfigurationError
