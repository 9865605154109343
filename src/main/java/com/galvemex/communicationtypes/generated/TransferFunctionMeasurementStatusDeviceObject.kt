/*
 * Wraps a status-and-error structure as a singular device object tagged with the transfer function
 * measurement status identifier.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class TransferFunctionMeasurementStatusDeviceObject(override val content: TransferFunctionMeasurementStatusAndError): SingularDeviceObject {
    override val id = DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_STATUS
}
