/*
 * Holds four mutable last sequence numbers, each -1 by default.
 */
package com.galvemex.health.device.dto

data class LastSeqNumbers(
        var chargingLastSeqNumber: Int = -1,
        var usageLastSeqNumber: Int = -1,
        var loggingLastSeqNumber: Int = -1,
        var heartRateLastSeqNumber: Int = -1
) {
    companion object {
        fun create(from: List<Int>): LastSeqNumbers {

            // Maps list positions 0 to 3 in order; extra elements are ignored, and a shorter list
            // throws.
            return LastSeqNumbers(from[0], from[1], from[2], from[3])
        }
    }
}
