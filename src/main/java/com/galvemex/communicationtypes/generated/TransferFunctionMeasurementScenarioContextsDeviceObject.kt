/*
 * Wraps one TransferFunctionMeasurementScenarioContexts value as a singular device object whose id
 * is fixed to TRANSFER_FUNCTION_MEASUREMENT_SCENARIO_CONTEXTS.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class TransferFunctionMeasurementScenarioContextsDeviceObject(
  override val content: TransferFunctionMeasurementScenarioContexts
) : SingularDeviceObject {
  override val id: DeviceObjectId = DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_SCENARIO_CONTEXTS

  public companion object {
  }
}
