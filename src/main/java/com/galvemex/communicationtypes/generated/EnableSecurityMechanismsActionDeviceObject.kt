/*
 * Pairs a SecurityMechanismBox payload with the ENABLE_SECURITY_MECHANISMS_ACTION id as one
 * serializable device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
/**
 * Device object for enabling security mechanisms
 */
data class EnableSecurityMechanismsActionDeviceObject(
    override val content: SecurityMechanismBox
) : SingularDeviceObject {
    
    /**
     * Every instance carries this same id, because it is not a constructor parameter.
     */
    override val id: DeviceObjectId = DeviceObjectId.ENABLE_SECURITY_MECHANISMS_ACTION
    
}
