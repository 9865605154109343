/*
 * Turns the remote control's last warning into calls to the service's handleRcWarning, with a side
 * where one applies. A missing target or warning leads only to a debug log entry. Combined
 * warnings are reported once with no side, while Individual ones are first checked for equal left
 * and right values.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.mobilesdk.common.Side
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.remotecontrol.interfacemodel.RegistrationCascade
import com.galvemex.remotecontrol.interfacemodel.RemoteControl
import com.galvemex.remotecontrol.interfacemodel.common.SideRelated

/**
 * Action for the [BasicRemoteControlServiceImpl]
 * The action handles warning events of the RemoteControl
 */
internal class LastWarningEventAction(
    private val cascade: RegistrationCascade<BasicRemoteControlServiceImpl, RemoteControl>,
    private val service: BasicRemoteControlServiceImpl,
) : () -> Unit {
    override fun invoke() {
        val warning = cascade.target?.lastWarning
        if (warning == null) {
            service.logger.debug(cascade.TAG, "handleWarningEvent: No warning to handle.")
        } else {
            when (warning) {
                is SideRelated.Individual ->
                    when {
                        warning.lvalue == warning.rvalue -> {
                            warning.lvalue?.let { service.handleRcWarning(it, null) }
                        }

                        else -> {
                            // The sides differ here, so each non-null side is reported on its own;
                            // a null side is skipped, such as the right side when only the left
                            // side warns.
                            warning.lvalue?.let { service.handleRcWarning(it, Side.LEFT) }
                            warning.rvalue?.let { service.handleRcWarning(it, Side.RIGHT) }
                        }
                    }

                is SideRelated.Combined -> service.handleRcWarning(warning.value, null)
            }
        }
    }
}
