/*
 * Holds seven Int time counts, one per ambient environment class, and implements HealthValue
 * arithmetic on them field by field. intValue collapses the seven counts into one total, which
 * both doubleValue and isZeroValue read. plus, minus and multiply each return a new instance and
 * leave both operands unchanged. INITIAL is the all-zero value that sums start from.
 */
package com.galvemex.health.model.log

import kotlin.math.roundToInt

/**
 * Contains time values per ambient environment class.
 *
 * @property speechInQuiet Speech in quiet.
 * @property quiet Quiet.
 * @property speechInNoise Speech in noise.
 * @property noise Noise.
 * @property reverberantSpeech Reverberant speech.
 * @property inCar In car.
 * @property music Music.
 */
data class AmbientTimeStatistics(
    val speechInQuiet: Int,
    val quiet: Int,
    val speechInNoise: Int,
    val noise: Int,
    val reverberantSpeech: Int,
    val inCar: Int,
    val music: Int
) : HealthValue<AmbientTimeStatistics>
{
    /**
     * Total over all seven classes, e.g. 10, 5, 0, 0, 0, 0, 3 gives 18; the Int addition has no
     * overflow check.
     */
    override val intValue: Int
        get() = this.speechInQuiet + this.quiet + this.speechInNoise + this.noise + this.reverberantSpeech + this.inCar + this.music

    override val doubleValue: Double
        get() = this.intValue.toDouble()

    /**
     * Tests only the total, so after minus a value with fields 5 and -5 also counts as zero.
     */
    override fun isZeroValue(): Boolean
    {
        return this.intValue == 0
    }

    override operator fun plus(other: AmbientTimeStatistics): AmbientTimeStatistics
    {
        return AmbientTimeStatistics(
            other.speechInQuiet + this.speechInQuiet, other.quiet + this.quiet,
            other.speechInNoise + this.speechInNoise, other.noise + this.noise,
            other.reverberantSpeech + this.reverberantSpeech, other.inCar + this.inCar,
            this.music + other.music)
    }

    /**
     * Field-wise difference with no clamping, so a field goes negative wherever other exceeds
     * this.
     */
    override operator fun minus(other: AmbientTimeStatistics): AmbientTimeStatistics
    {
        return AmbientTimeStatistics(
            this.speechInQuiet - other.speechInQuiet, this.quiet - other.quiet,
            this.speechInNoise - other.speechInNoise, this.noise - other.noise,
            this.reverberantSpeech - other.reverberantSpeech, this.inCar - other.inCar,
            this.music - other.music)
    }

    /**
     * Each field is scaled and rounded separately, so fields 1 and 1 times 0.5 round to 1 and 1
     * (ties round up), giving a total of 2 rather than 1.
     */
    override fun multiply(multiplyValue: Double): AmbientTimeStatistics
    {
        return AmbientTimeStatistics(
            (this.speechInQuiet * multiplyValue).roundToInt(),
            (this.quiet * multiplyValue).roundToInt(),
            (this.speechInNoise * multiplyValue).roundToInt(),
            (this.noise * multiplyValue).roundToInt(),
            (this.reverberantSpeech * multiplyValue).roundToInt(),
            (this.inCar * multiplyValue).roundToInt(),
            (multiplyValue * this.music).roundToInt())
    }

    companion object
    {
        val INITIAL : AmbientTimeStatistics = AmbientTimeStatistics(0, 0, 0,
            0, 0, 0, 0)
    }
}
