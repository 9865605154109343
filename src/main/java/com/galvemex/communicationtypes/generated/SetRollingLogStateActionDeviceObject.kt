/*
 * Wraps a rolling-log mode selection as a singular device object whose id is always the
 * rolling-log state action.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Select module and state for rolling logs.
 */
@Serializable
public data class SetRollingLogStateActionDeviceObject(
    override val content: RollingLogsModeSelection,
) : SingularDeviceObject {
    /**
     * The id is set in the class body rather than taken as a constructor parameter, so every
     * instance carries the same id whatever its content.
     */
    override val id: DeviceObjectId = DeviceObjectId.SET_ROLLING_LOG_STATE_ACTION
}
