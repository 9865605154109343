/*
 * Models streaming time split across seven sources. Arithmetic works source by source, while
 * doubleValue, intValue and the zero check use the total. Each operation returns a new instance,
 * so INITIAL, the all-zero value, can serve as the starting point for sums.
 */
package com.galvemex.health.model.log

import arithmetic.MathUtils

data class StreamingTime(
    val mediaStreamer: Int,
    val btA2dp: Int,
    val btHfpPhone: Int,
    val btHfpVoiceAssistance: Int,
    val rogerSchool: Int,
    val rogerAdult: Int,
    val airstreamMic: Int,
) : HealthValue<StreamingTime> {

    override val doubleValue: Double
        get() = intValue.toDouble()

    /**
     * Total of all seven fields; Int addition wraps silently if the sum exceeds Int.MAX_VALUE.
     */
    override val intValue: Int
        get() = mediaStreamer + btA2dp + btHfpPhone + btHfpVoiceAssistance +
            rogerSchool + rogerAdult + airstreamMic

    /**
     * Tests the total, not each field, so opposite-signed fields that cancel, such as 3 and -3,
     * also count as zero.
     */
    override fun isZeroValue(): Boolean {
        return intValue == 0
    }

    /**
     * Field-wise difference with no clamping, so subtracting a larger value leaves a negative
     * field.
     */
    override fun minus(other: StreamingTime): StreamingTime =
        StreamingTime(
            mediaStreamer = mediaStreamer - other.mediaStreamer,
            btA2dp = btA2dp - other.btA2dp,
            btHfpPhone = btHfpPhone - other.btHfpPhone,
            btHfpVoiceAssistance = btHfpVoiceAssistance - other.btHfpVoiceAssistance,
            rogerSchool = rogerSchool - other.rogerSchool,
            rogerAdult = rogerAdult - other.rogerAdult,
            airstreamMic = airstreamMic - other.airstreamMic,
        )

    /**
     * Scales each field separately and converts it with MathUtils.toInt, so the new total is built
     * from seven separately converted values and may differ from converting the scaled total once.
     */
    override fun multiply(multiplyValue: Double): StreamingTime =
        StreamingTime(
            mediaStreamer = MathUtils.toInt(mediaStreamer * multiplyValue),
            btA2dp = MathUtils.toInt(btA2dp * multiplyValue),
            btHfpPhone = MathUtils.toInt(btHfpPhone * multiplyValue),
            btHfpVoiceAssistance = MathUtils.toInt(btHfpVoiceAssistance * multiplyValue),
            rogerSchool = MathUtils.toInt(rogerSchool * multiplyValue),
            rogerAdult = MathUtils.toInt(rogerAdult * multiplyValue),
            airstreamMic = MathUtils.toInt(airstreamMic * multiplyValue),
        )

    override fun plus(other: StreamingTime): StreamingTime =
        StreamingTime(
            mediaStreamer = other.mediaStreamer + mediaStreamer,
            btA2dp = other.btA2dp + btA2dp,
            btHfpPhone = other.btHfpPhone + btHfpPhone,
            btHfpVoiceAssistance = other.btHfpVoiceAssistance + btHfpVoiceAssistance,
            rogerSchool = other.rogerSchool + rogerSchool,
            rogerAdult = other.rogerAdult + rogerAdult,
            airstreamMic = airstreamMic + other.airstreamMic,
        )

    companion object {
        val INITIAL = StreamingTime(
            mediaStreamer = 0,
            btA2dp = 0,
            btHfpPhone = 0,
            btHfpVoiceAssistance = 0,
            rogerSchool = 0,
            rogerAdult = 0,
            airstreamMic = 0,
        )
    }
}
