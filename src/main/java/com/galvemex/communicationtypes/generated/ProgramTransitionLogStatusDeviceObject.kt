/*
 * Pairs one ProgramTransitionLogStatus content with the fixed PROGRAM_TRANSITION_LOG_STATUS id, so
 * every such object reports that type.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class ProgramTransitionLogStatusDeviceObject(

    override val content: ProgramTransitionLogStatus
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.PROGRAM_TRANSITION_LOG_STATUS

}
