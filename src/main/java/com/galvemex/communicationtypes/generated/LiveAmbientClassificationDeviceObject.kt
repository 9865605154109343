/*
 * Wraps a LiveAmbientClassification payload as one device object under a fixed id, leaving byte
 * encoding to the SingularDeviceObject default.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class LiveAmbientClassificationDeviceObject(override val content: LiveAmbientClassification) :
    SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.LIVE_AMBIENT_CLASSIFICATION

    /**
     * Only delegates, passing the byte order through unchanged.
     */
    override fun serialize(order: ByteOrder): Array<Byte> = super.serialize(order)
}
