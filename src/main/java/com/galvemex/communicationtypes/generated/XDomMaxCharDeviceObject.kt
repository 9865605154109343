/*
 * Wraps one XDomChar as a singular device object whose id is fixed to X_DOM_MAX_CHAR.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class XDomMaxCharDeviceObject (

  public override val content: XDomChar,
) : SingularDeviceObject {
  public override val id: DeviceObjectId = DeviceObjectId.X_DOM_MAX_CHAR
}
