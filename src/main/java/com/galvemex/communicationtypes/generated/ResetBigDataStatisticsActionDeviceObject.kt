/*
 * Defines a serializable singular device object carrying a fixed id for the reset big data
 * statistics action.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Device Object for Reset Big Data Statistics Action
 */
@Serializable
public data class ResetBigDataStatisticsActionDeviceObject(
    override val content: Void,
) : SingularDeviceObject {
    /**
     * As a body property rather than a constructor parameter, it never affects data-class
     * equality.
     */
    override val id: DeviceObjectId = DeviceObjectId.RESET_BIG_DATA_STATISTICS_ACTION
}
