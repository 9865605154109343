/*
 * Pairs a TransferFunctionMeasurementInformation record with its fixed device object id, forming a
 * single device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * # Transfer Function Measurement (TFM) Information
 */
@Serializable
public data class TransferFunctionMeasurementInformationDeviceObject(
  override val content: TransferFunctionMeasurementInformation,
) : SingularDeviceObject {
  override val id: DeviceObjectId = DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_INFORMATION

}
