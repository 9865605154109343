/*
 * Pairs an optional AmbientTime with an optional StreamingTime as one HealthValue, but none of its
 * arithmetic or value members produce a result.
 */
package com.galvemex.health.model.log

data class AmbientAndStreamingTime(
    val ambientTime: AmbientTime?,
    val streamingTime: StreamingTime?
) : HealthValue<AmbientAndStreamingTime> {
    /**
     * Every operation here, including the intValue and doubleValue getters, throws
     * UnsupportedOperationException, so callers must not combine, scale or total this type.
     */
    override fun minus(other: AmbientAndStreamingTime): AmbientAndStreamingTime = throw UnsupportedOperationException()

    override fun plus(other: AmbientAndStreamingTime): AmbientAndStreamingTime = throw UnsupportedOperationException()

    override val intValue: Int
        get() = throw UnsupportedOperationException()

    override val doubleValue: Double
        get() = throw UnsupportedOperationException()

    override fun isZeroValue(): Boolean {
        throw UnsupportedOperationException()
    }

    override fun multiply(multiplyValue: Double): AmbientAndStreamingTime {
        throw UnsupportedOperationException()
    }
}
