/*
 * Wraps a ClassifierProportionState as a serializable singular device object tagged with the plain
 * proportion-state id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class ConversationalClassifierProportionStateDeviceObject(override val content: ClassifierProportionState) : SingularDeviceObject {
    /**
     * The id is set in the body, so neither the constructor nor copy() can change it.
     */
    override val id: DeviceObjectId = DeviceObjectId.CONVERSATIONAL_CLASSIFIER_PROPORTION_STATE
}
