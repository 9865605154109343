package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/** Controls whether or not wide band speech is supported for HFP calls. */
@Serializable
public data class HfpSupportWideBandSpeechDeviceObject(
    override val content: HfpSupportWideBandSpeech,
) : SingularDeviceObject {
    /**
     * The identifier is fixed for this class, whatever value the content holds.
     */
    override val id: DeviceObjectId = DeviceObjectId.HFP_SUPPORT_WIDE_BAND_SPEECH
}
