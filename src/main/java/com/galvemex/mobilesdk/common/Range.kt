package com.galvemex.mobilesdk.common

/**
 * A value range from [min] to [max] in [steps] steps.
 */
data class Range<T>(val min: T, val max: T, val steps: Int)
