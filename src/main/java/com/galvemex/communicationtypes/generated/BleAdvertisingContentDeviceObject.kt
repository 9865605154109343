/*
 * Wraps a BleAdvertisingContent as a serializable singular device object whose id is always
 * BLE_ADVERTISING_CONTENT.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class BleAdvertisingContentDeviceObject(
    override val content: BleAdvertisingContent
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.BLE_ADVERTISING_CONTENT
}
