/*
 * Request size bounds: an inclusive range of 1 to 50, with a default of 25 inside it.
 */
package com.galvemex.health.component

import kotlin.ranges.ClosedRange

object HealthDeviceRequestSize {
    val allowedRange: ClosedRange<Int> = 1..50

    const val default = 25
}
