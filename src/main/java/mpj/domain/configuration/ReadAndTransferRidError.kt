/*
 * Singleton configuration error with a fixed message; its toString puts the type name before that
 * message.
 */
package mpj.domain.configuration

object ReadAndTransferRidError : ConfigurationError {
    override val message: String = "RIDs not found"
    override fun toString(): String {
        return "ReadAndTransferRidError: $message"
    }
}
