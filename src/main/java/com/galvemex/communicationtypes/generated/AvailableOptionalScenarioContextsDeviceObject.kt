/*
 * Wraps one OptionalScenarioContexts value as a singular device object whose id is always
 * AVAILABLE_OPTIONAL_SCENARIO_CONTEXTS.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class AvailableOptionalScenarioContextsDeviceObject(
    override val content: OptionalScenarioContexts,
) : SingularDeviceObject {

    override val id: DeviceObjectId = DeviceObjectId.AVAILABLE_OPTIONAL_SCENARIO_CONTEXTS
}
