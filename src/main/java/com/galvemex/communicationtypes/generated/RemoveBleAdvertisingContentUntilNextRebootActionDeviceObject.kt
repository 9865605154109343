package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Device object for the action that removes BLE advertising content until the next reboot.
 */
@Serializable
public data class RemoveBleAdvertisingContentUntilNextRebootActionDeviceObject(override val content: Void) : SingularDeviceObject {
    /**
     * Declared in the body, not the constructor, so every instance carries this same identifier
     * whatever its content.
     */
    override val id: DeviceObjectId = DeviceObjectId.REMOVE_BLE_ADVERTISING_CONTENT_UNTIL_NEXT_REBOOT_ACTION
}
