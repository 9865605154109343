/*
 * Wraps an ActivityTuningSecret as a singular device object tagged with the ACTIVITY_TUNING_SECRET
 * id; equality and hashing follow the content, whose own equals compares key contents, and
 * serialization uses the SingularDeviceObject default.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class ActivityTuningSecretDeviceObject(public override val content:
        ActivityTuningSecret): SingularDeviceObject {
    public override val id: DeviceObjectId = DeviceObjectId.ACTIVITY_TUNING_SECRET

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivityTuningSecretDeviceObject) return false
        other as ActivityTuningSecretDeviceObject
        if (content != other.content) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = content.hashCode()
        return result
    }

    public override fun toString(): String = "ActivityTuningSecretDeviceObject(content="+content+")"


    /**
     * Delegates to the SingularDeviceObject default implementation rather than generating its own
     * byte layout.
     */
    public override fun serialize(order: ByteOrder): Array<Byte> = super.serialize(order)
}
