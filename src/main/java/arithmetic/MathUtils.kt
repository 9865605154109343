package arithmetic

import kotlin.math.roundToInt

/**
 * Rounding of scaled measurement values to whole numbers.
 */
object MathUtils {

    /**
     * Rounds half away from zero; NaN gives 0 and values outside the Int range are clamped.
     */
    fun toInt(value: Double): Int = if (value.isNaN()) 0 else value.roundToInt()

    fun roundToInt(value: Float): Int = if (value.isNaN()) 0 else value.roundToInt()
}
