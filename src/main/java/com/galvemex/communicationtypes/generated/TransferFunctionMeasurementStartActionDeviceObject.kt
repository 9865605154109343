package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

/**
 * DeviceObject to start a transfer function measurement.
 *
 * @property id Id of the DeviceObject.
 * @property content Configuration of the Transfer Function Measurement.
 */
@Serializable
public data class TransferFunctionMeasurementStartActionDeviceObject(
    override val content: TransferFunctionMeasurementConfig
) : SingularDeviceObject {
  /**
   * The id is fixed for every instance rather than passed in, so only content varies between
   * objects.
   */
  override val id: DeviceObjectId = DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_START_ACTION
}
