/*
 * Wraps a ClassifierProportionState as a serializable singular device object tagged with the
 * average-proportion-state id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class ConversationalClassifierAverageProportionStateDeviceObject(override val content: ClassifierProportionState) : SingularDeviceObject {
    /**
     * The id is initialised in the body rather than the constructor, so callers cannot pass a
     * different one.
     */
    override val id: DeviceObjectId = DeviceObjectId.CONVERSATIONAL_CLASSIFIER_AVERAGE_PROPORTION_STATE
}
