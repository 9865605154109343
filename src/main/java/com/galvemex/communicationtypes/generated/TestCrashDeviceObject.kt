/*
 * Pairs a TestBlob252Bytes payload with the constant TEST_CRASH device object id. equals and
 * hashCode go only through content, so two instances match when their blobs hold the same
 * elements; id is never compared because it never varies.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class TestCrashDeviceObject(override val content: TestBlob252Bytes) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.TEST_CRASH

    override fun toString(): String = "TestCrashDeviceObject(content=$content)"
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TestCrashDeviceObject) return false
        if (this.content != other.content) return false
        return true
    }
    override fun hashCode(): Int {
        var hashCode = 0
        hashCode = hashCode * 31 + content.hashCode()
        return hashCode
    }
}
