/*
 * Pairs a ConfigTransactionActionBox with the fixed CONFIG_TRANSACTION_ACTION id as a
 * single-content device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class ConfigTransactionActionDeviceObject(
    override val content: ConfigTransactionActionBox
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.CONFIG_TRANSACTION_ACTION
}
