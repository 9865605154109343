/*
 * Presents OptionalScenarioContexts as a singular device object whose id is fixed to
 * ADDED_OPTIONAL_SCENARIO_CONTEXTS, whatever the content.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class AddedOptionalScenarioContextsDeviceObject(
    override val content: OptionalScenarioContexts
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.ADDED_OPTIONAL_SCENARIO_CONTEXTS
}
