/*
 * Pairs a boot cycle identifier with the time elapsed since that boot.
 */
package com.galvemex.health.device.model

data class BootCycleState(val bootCycleId: Long, val timeSinceBoot: Long)
