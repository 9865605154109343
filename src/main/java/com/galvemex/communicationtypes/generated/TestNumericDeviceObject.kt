/*
 * Wraps a TestNumeric value as a singular device object whose id is always
 * DeviceObjectId.TEST_NUMERIC.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class TestNumericDeviceObject(
  override val content: TestNumeric,
) : SingularDeviceObject {
  override val id: DeviceObjectId = DeviceObjectId.TEST_NUMERIC
}
