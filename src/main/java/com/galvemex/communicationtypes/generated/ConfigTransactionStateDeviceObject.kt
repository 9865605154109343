/*
 * Exposes a ConfigTransactionStateDescriptor as single-content device object content, with every
 * instance fixed to the CONFIG_TRANSACTION_STATE identifier.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class ConfigTransactionStateDeviceObject constructor(
    override val content: ConfigTransactionStateDescriptor
) : SingularDeviceObject
{
    override val id: DeviceObjectId = DeviceObjectId.CONFIG_TRANSACTION_STATE
}
