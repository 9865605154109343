/*
 * When invoked with a recurring handler, registers the advanced service's reactions to three
 * tracked properties of the connected remote control. The last error and last warning may be null,
 * so they use handleNullable. The preset kit uses handle. Every handler object receives the same
 * service.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.remotecontrol.interfacemodel.RecurringHandler
import com.galvemex.remotecontrol.interfacemodel.RemoteControl
import com.galvemex.remotecontrol.interfacemodel.RemoteControlTrackableProperty

/**
 * Register to the connected remote control's events.
 */
internal class RegisterRemoteControlEventsHandler(
    private val service: AdvancedRemoteControlServiceImpl
) : (RecurringHandler<AdvancedRemoteControlServiceImpl, RemoteControl, RemoteControlTrackableProperty>) -> Unit {
    override fun invoke(recurring: RecurringHandler<AdvancedRemoteControlServiceImpl, RemoteControl, RemoteControlTrackableProperty>) {
        recurring.handleNullable(RemoteControlTrackableProperty.LAST_ERROR, LastErrorHandler(service))
        recurring.handleNullable(RemoteControlTrackableProperty.LAST_WARNING, LastWarningHandler(service))
        // The preset kit goes through handle, not handleNullable.
        recurring.handle(RemoteControlTrackableProperty.PRESET_KIT, PresetKitHandler(service))
    }
}
