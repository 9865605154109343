/*
 * Wraps an AtomicAccessAction as a serializable singular device object identified by
 * ATOMIC_ACCESS_ACTION.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class AtomicAccessActionDeviceObject(
  override val content: AtomicAccessAction,
) : SingularDeviceObject {
  /**
   * Fixed for every instance, not a constructor parameter.
   */
  override val id: DeviceObjectId = DeviceObjectId.ATOMIC_ACCESS_ACTION
}
