/*
 * Pairs a minimum and maximum heart rate with no check that min ≤ max.
 */
package com.galvemex.health.model.log

data class HeartRateRange(
    val min: Int,
    val max: Int
)
