/*
 * Turns the remote control's last error into calls to the service's handleRcError, tagged by side.
 * With no target or no error, it only writes a debug log entry. A Combined error is reported once
 * without a side, while an Individual one is split by comparing its left and right values.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.mobilesdk.common.Side
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.remotecontrol.interfacemodel.RegistrationCascade
import com.galvemex.remotecontrol.interfacemodel.RemoteControl
import com.galvemex.remotecontrol.interfacemodel.common.SideRelated

/**
 * Action for the [BasicRemoteControlServiceImpl]
 * The action handles error events of the RemoteControl
 */
internal class LastErrorEventAction(
    private val cascade: RegistrationCascade<BasicRemoteControlServiceImpl, RemoteControl>,
    private val service: BasicRemoteControlServiceImpl,
) : () -> Unit {
    override fun invoke() {
        val error = cascade.target?.lastError
        if (error == null) {
            service.logger.debug(cascade.TAG, "handleLastErrorEvent: No Error to handle.")
        } else {
            when (error) {
                is SideRelated.Individual ->
                    when {
                        // Equal sides count as one device-wide error, so both sides holding the
                        // same error give a single call with side null; if both are null, nothing
                        // is reported.
                        error.lvalue == error.rvalue -> {
                            error.lvalue?.let { service.handleRcError(it, null) }
                        }

                        else -> {
                            error.lvalue?.let { service.handleRcError(it, Side.LEFT) }
                            error.rvalue?.let { service.handleRcError(it, Side.RIGHT) }
                        }
                    }

                is SideRelated.Combined -> service.handleRcError(error.value, null)
            }
        }
    }
}
