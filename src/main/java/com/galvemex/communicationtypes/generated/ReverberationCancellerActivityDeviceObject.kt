/*
 * Wraps one FeatureActivity value as a serializable singular device object whose id is always the
 * reverberation canceller activity entry.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class ReverberationCancellerActivityDeviceObject(
    override val content: FeatureActivity,
) : SingularDeviceObject {
    override val id: DeviceObjectId =
        DeviceObjectId.REVERBERATION_CANCELLER_ACTIVITY
}
