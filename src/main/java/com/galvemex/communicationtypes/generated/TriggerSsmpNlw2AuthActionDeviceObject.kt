/*
 * Serializable singular device object that carries an Nlw2Certificate as its content under a fixed
 * id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class TriggerSsmpNlw2AuthActionDeviceObject(override val content: Nlw2Certificate) :
    SingularDeviceObject {
    /**
     * Body property, so it stays out of the data-class equals, hashCode and copy.
     */
    override val id: DeviceObjectId = DeviceObjectId.TRIGGER_SSMP_NLW2_AUTH_ACTION
}
