/*
 * Configuration error that carries a caller-supplied message; instances with equal messages are
 * equal.
 */
package mpj.domain.configuration

data class GetTokenError(override val message: String) : ConfigurationError
