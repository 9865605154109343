/*
 * Common contract for device objects, which are byte-serializable and identified by a
 * DeviceObjectId.
 */
package com.galvemex.communicationtypes.deviceobject

import com.galvemex.communicationtypes.controller.ByteSerializable
import com.galvemex.communicationtypes.generated.DeviceObjectId

public interface DeviceObject : ByteSerializable {
    public val id: DeviceObjectId
}
