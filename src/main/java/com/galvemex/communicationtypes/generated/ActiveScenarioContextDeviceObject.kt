/*
 * Wraps an ActiveScenarioContext as a singular device object, fixing its id so callers supply only
 * the content.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Device object holding the active scenario context.
 */
@Serializable
data class ActiveScenarioContextDeviceObject(
    override val content: ActiveScenarioContext
) : SingularDeviceObject {
    /**
     * The id is constant, so every instance reports the same device object.
     */
    override val id: DeviceObjectId = DeviceObjectId.ACTIVE_SCENARIO_CONTEXT
}
