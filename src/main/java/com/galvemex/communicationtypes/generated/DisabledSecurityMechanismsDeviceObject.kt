/*
 * Serializable single device object that carries a security-mechanism box under one fixed
 * identifier.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class DisabledSecurityMechanismsDeviceObject(
  override val content: SecurityMechanismBox,
): SingularDeviceObject {
  /**
   * Kept out of the primary constructor, so callers cannot pass another identifier.
   */
  override val id = DeviceObjectId.DISABLED_SECURITY_MECHANISMS
}
