/*
 * Lists streaming source kinds keyed by Short codes 0 to 7, serialized under those codes as text;
 * the companion looks entries up from codes.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class StreamingType(val value: Short) {
    @SerialName("0")
    NONE(0),
    @SerialName("1")
    BT_A2DP(1),
    @SerialName("2")
    BT_HFP_PHONE(2),
    @SerialName("3")
    BT_HFP_VOICE_ASSISTANCE(3),
    @SerialName("4")
    DM_AIR_STREAM_MIC(4),
    @SerialName("5")
    DM_MEDIA_STREAMER(5),
    @SerialName("6")
    DM_ROGER_ADULT(6),
    @SerialName("7")
    DM_ROGER_SCHOOL(7);

    companion object {
        fun createFromValue(value: Short): StreamingType {
            // Throws NoSuchElementException for unknown codes such as 8.
            return values().first { it.value == value }
        }
    
        fun createFromValues(values: Array<Short>): Array<StreamingType> {
            // One unknown code throws, so no partial array is returned.
            return values.map { createFromValue(it) }.toTypedArray()
        }
    }
}
