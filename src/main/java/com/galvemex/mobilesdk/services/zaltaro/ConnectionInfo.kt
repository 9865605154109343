/*
 * Network details given to setConnectionInfo; signalStrength defaults to -1.0 when omitted.
 */
package com.galvemex.mobilesdk.services.zaltaro

data class ConnectionInfo (
    val connectionType: ConnectionType,
    val signalStrength: Double = -1.0,
    val carrier: String
)
