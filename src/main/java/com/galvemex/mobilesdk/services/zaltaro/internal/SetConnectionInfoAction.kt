/*
 * Pushes the signal strength, plus a reachability status converted from the connection info, to
 * the underlying service.
 */
package com.galvemex.mobilesdk.services.zaltaro.internal

import com.galvemex.mobilesdk.common.internal.toInternetReachabilityStatus
import com.galvemex.mobilesdk.services.zaltaro.ConnectionInfo
import com.galvemex.zaltaro.model.factory.Factory

internal class SetConnectionInfoAction(
    private val connectionInfo: ConnectionInfo
) : () -> Unit {

    override operator fun invoke() {
        // One lookup covers both setters, so either both apply or, on null, neither does.
        Factory.getZaltaRoService()?.apply {
            setConnectionStrength(connectionInfo.signalStrength)
            setInternetReachability(connectionInfo.toInternetReachabilityStatus())
        }
    }
}
