/*
 * Registers five remote control property handlers on a recurring handler, one per tracked
 * property, each built around the same service.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.remotecontrol.interfacemodel.RecurringHandler
import com.galvemex.remotecontrol.interfacemodel.RemoteControl
import com.galvemex.remotecontrol.interfacemodel.RemoteControlTrackableProperty

/** Handles events of the Remote Control */
internal class RemoteControlRecurringHandler(
    private val service: BasicRemoteControlServiceImpl
) : (RecurringHandler<BasicRemoteControlServiceImpl, RemoteControl, RemoteControlTrackableProperty>) -> Unit {

    /**
     * Each invocation creates new handler instances, and none are cached between calls.
     */
    override fun invoke(
        remoteControlRecurring: RecurringHandler<BasicRemoteControlServiceImpl,
        RemoteControl, RemoteControlTrackableProperty>
    ) {
        // Last error, last warning and device info are registered with handleNullable, while model
        // state and preset kit use handle.
        remoteControlRecurring.handleNullable(
            RemoteControlTrackableProperty.LAST_ERROR,
            LastErrorHandler(service)
        )
        remoteControlRecurring.handleNullable(
            RemoteControlTrackableProperty.LAST_WARNING,
            LastWarningHandler(service)
        )
        // Device info, unlike error and warning, is forwarded even while registering.
        remoteControlRecurring.handleNullable(
            RemoteControlTrackableProperty.DEVICE_INFO,
            DeviceInfoHandler(service)
        )
        remoteControlRecurring.handle(
            RemoteControlTrackableProperty.MODEL_STATE,
            ModelStateHandler(service)
        )
        remoteControlRecurring.handle(
            RemoteControlTrackableProperty.PRESET_KIT,
            PresetKitEventHandler(service)
        )
    }
}
