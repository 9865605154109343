package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

@Serializable
data class BtClassicHfpTxSideSwitchThresholdsDeviceObject(override val content: BtClassicHfpTxSideSwitchThresholds) : SingularDeviceObject {
    // Fixed id; serialized, but not part of copy, equals or hashCode
    override val id: DeviceObjectId = DeviceObjectId.BT_CLASSIC_HFP_TX_SIDE_SWITCH_THRESHOLDS
}
