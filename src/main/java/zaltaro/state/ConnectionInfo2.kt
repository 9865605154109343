package zaltaro.state

import mpj.domain.msdk.services.rs.ConnectionType

/**
 * Represents information about the
 * current connection
 *
 * @property carrier A string value
 * representing the carrier supplying
 * the connection
 * @property connectionType an
 * enum value representing the type
 * or class of the connection
 */
data class ConnectionInfo2(
    val carrier: String,
    val connectionType: ConnectionType,
    val signalStrength: Double
) {
    /**
     * Output names the class "ConnectionInfo", without the 2; signalStrength is printed as given,
     * with no range check.
     */
    override fun toString(): String {
        return "ConnectionInfo(carrier=$carrier, connectionType=$connectionType, signalStrength=$signalStrength)"
    }
}
