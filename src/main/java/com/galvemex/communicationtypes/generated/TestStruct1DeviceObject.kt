/*
 * Wraps a single TestStruct1 as a serializable device object with a fixed id, relying on
 * data-class equality because its content is not an array.
 */
package com.galvemex.communicationtypes.generated

/** Singular device object for [TestStruct1]. */
@kotlinx.serialization.Serializable
data class TestStruct1DeviceObject(
    override val content: com.galvemex.communicationtypes.generated.TestStruct1,
) : com.galvemex.communicationtypes.deviceobject.SingularDeviceObject {
    override val id: com.galvemex.communicationtypes.generated.DeviceObjectId = DeviceObjectId.TEST_STRUCT1
}
