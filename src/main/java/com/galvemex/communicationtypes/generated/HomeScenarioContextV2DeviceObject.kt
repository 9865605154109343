package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * HomeScenarioContextV2 device object.
 */
@Serializable
data class HomeScenarioContextV2DeviceObject(
    /**
     * Indication of current home scenario
     */
    override val content: HomeScenarioContext
) : SingularDeviceObject {
    /**
     * Device object id
     */
    override val id = DeviceObjectId.HOME_SCENARIO_CONTEXT_V2
}
