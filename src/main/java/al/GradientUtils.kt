package al

/**
 * Colour stops of the volume ring's sweep gradients. A sweep gradient covers the whole circle, while
 * the ring leaves a gap of startAngle degrees on each side of 6 o'clock.
 */
object GradientUtils {
    /**
     * The stops [positions] (0 to 1 along the ring) as fractions of the whole circle, for a shader
     * turned so that 0 lies at the ring's start: the ring covers (360 - 2 * startAngle) / 360 of it.
     * With startAngle 45, a stop at 1 (the ring's end) lands at 0.75.
     */
    fun offsetPositions(startAngle: Float, positions: FloatArray): FloatArray {
        val sweep = (360F - 2 * startAngle) / 360F
        return FloatArray(positions.size) { positions[it] * sweep }
    }
}
