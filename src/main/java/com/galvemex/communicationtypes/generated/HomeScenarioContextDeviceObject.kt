/*
 * Wraps a HomeScenarioContext as a singular device object whose id is fixed to
 * DeviceObjectId.HOME_SCENARIO_CONTEXT, regardless of the wrapped key.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class HomeScenarioContextDeviceObject(override val content: HomeScenarioContext
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.HOME_SCENARIO_CONTEXT
}
