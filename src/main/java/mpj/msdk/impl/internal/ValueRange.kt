/*
 * Min and max bounds with a step count; UNIT spans 0 to 1 in one step.
 */
package mpj.msdk.impl.internal

data class ValueRange(val min: Double, val max: Double, val steps: Int) {
    companion object {
        val ZERO = ValueRange(0.0, 0.0, 0)
        val UNIT = ValueRange(0.0, 1.0, 1)
    }
}
