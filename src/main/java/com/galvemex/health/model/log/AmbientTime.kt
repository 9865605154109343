/*
 * Holds eight integer counters, seven for acoustic environment classes plus an input level, with
 * field-by-field HealthValue arithmetic. plus and minus pair matching counters, multiply scales
 * and rounds each counter, and intValue totals the environment counters for doubleValue and
 * isZeroValue to read. INITIAL is the all-zero starting value.
 */
package com.galvemex.health.model.log

import kotlin.math.roundToInt

data class AmbientTime(
    val speechInQuiet: Int,
    val quiet: Int,
    val speechInNoise: Int,
    val noise: Int,
    val reverberantSpeech: Int,
    val inCar: Int,
    val music: Int,
    val inputLevel: Int
) : HealthValue<AmbientTime> {

    /**
     * Counters can go negative when other holds the larger value, for example quiet 2 minus 6
     * gives -4.
     */
    override fun minus(other: AmbientTime) = AmbientTime(
        speechInQuiet - other.speechInQuiet,
        quiet - other.quiet,
        speechInNoise - other.speechInNoise,
        noise - other.noise,
        reverberantSpeech - other.reverberantSpeech,
        inCar - other.inCar,
        music - other.music,
        inputLevel - other.inputLevel
    )

    override fun plus(other: AmbientTime) = AmbientTime(
        other.speechInQuiet + speechInQuiet,
        other.quiet + quiet,
        other.speechInNoise + speechInNoise,
        other.noise + noise,
        other.reverberantSpeech + reverberantSpeech,
        other.inCar + inCar,
        other.music + music,
        inputLevel + other.inputLevel
    )

    /**
     * inputLevel is left out of the total, so isZeroValue is true when inputLevel is the only
     * nonzero counter.
     */
    override val intValue: Int
        get() = speechInQuiet + quiet + speechInNoise + noise + reverberantSpeech + inCar + music

    override val doubleValue: Double
        get() = intValue.toDouble()

    override fun isZeroValue(): Boolean {
        return intValue == 0
    }

    /**
     * Rounding is per counter, so for example noise 3 scaled by 0.5 gives 1.5, which becomes 2.
     */
    override fun multiply(multiplyValue: Double): AmbientTime {
        return AmbientTime(
            (speechInQuiet * multiplyValue).roundToInt(),
            (quiet * multiplyValue).roundToInt(),
            (speechInNoise * multiplyValue).roundToInt(),
            (noise * multiplyValue).roundToInt(),
            (reverberantSpeech * multiplyValue).roundToInt(),
            (inCar * multiplyValue).roundToInt(),
            (music * multiplyValue).roundToInt(),
            (multiplyValue * inputLevel).roundToInt()
        )
    }

    companion object {
        val INITIAL = AmbientTime(0, 0, 0, 0, 0, 0, 0, 0)
    }
}
