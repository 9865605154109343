package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.remotecontrol.interfacemodel.RegistrationCascade
import com.galvemex.remotecontrol.interfacemodel.RemoteControl

/**
 * Action for the [BasicRemoteControlServiceImpl]
 * The action logs received DeviceInfo of the RemoteControl and passes it to the persistency feature
 */
internal class DeviceInfoEventAction(
    private val cascade: RegistrationCascade<BasicRemoteControlServiceImpl, RemoteControl>,
    private val service: BasicRemoteControlServiceImpl,
) : () -> Unit {
    override fun invoke() {
        service.logger.debug(
            cascade.TAG,
            "Received DeviceInfo event, Left: ${cascade.target?.deviceInfo?.lvalue} Right: ${cascade.target?.deviceInfo?.rvalue}",
        )

        // A null target or deviceInfo is passed on as null rather than skipped, and the log line
        // then shows null for both sides.
        service._persistency.update(cascade.target?.deviceInfo)
    }
}
