/*
 * Serializable singular device object for the impedance-measurement start action, whose content is
 * typed Void.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

@Serializable
public data class StartImplantImpedanceMeasurementActionDeviceObject(
  override val content: Void,
) : SingularDeviceObject {
  /**
   * Set in the class body, so callers cannot supply another identifier.
   */
  override val id: DeviceObjectId = DeviceObjectId.START_IMPLANT_IMPEDANCE_MEASUREMENT_ACTION
}
