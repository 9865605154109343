package mathutil

/** The quotient and remainder of a 128-bit division (multiplyDivide). */
internal data class WideDivResult(val quotient: Long, val remainder: Long)
