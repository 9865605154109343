/*
 * Serializable single device object that carries a wireless-protocol box under one fixed
 * identifier.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class DisableWirelessProtocolsActionDeviceObject(
  override val content: WirelessProtocolBox,
): SingularDeviceObject {
  /**
   * Declared in the class body, so data-class equals, hashCode and copy ignore it.
   */
  override val id = DeviceObjectId.DISABLE_WIRELESS_PROTOCOLS_ACTION
}
