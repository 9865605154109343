/*
 * Configuration error holding a caller-supplied message; as a data class, equality compares that
 * message.
 */
package mpj.domain.configuration

data class TransferRidError(override val message: String) : ConfigurationError
