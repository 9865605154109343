/*
 * Wraps a ClassifierProportionState as a serializable singular device object tagged with the
 * remapped-average id; only that id sets it apart from the other two wrappers.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class ConversationalClassifierRemappedAverageProportionStateDeviceObject(override val content: ClassifierProportionState) : SingularDeviceObject {
    /**
     * The id is fixed for every instance of this class.
     */
    override val id: DeviceObjectId = DeviceObjectId.CONVERSATIONAL_CLASSIFIER_REMAPPED_AVERAGE_PROPORTION_STATE
}
