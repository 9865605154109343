/*
 * Sealed error contract: implementations must share this module and package, each exposing a
 * message.
 */
package mpj.domain.configuration

sealed interface ConfigurationError {
    val message: String
}
