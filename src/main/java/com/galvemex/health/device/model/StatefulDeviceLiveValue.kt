/*
 * Pairs a live value with a charging state, and adds list lookups that return the first live value
 * of a requested subtype, or null when none matches.
 */
package com.galvemex.health.device.model

import com.galvemex.communicationtypes.generated.ChargingState
import com.galvemex.health.device.dto.DeviceLiveValue

data class StatefulDeviceLiveValue(val deviceLiveValue: DeviceLiveValue, val samChargingState: ChargingState)

fun List<StatefulDeviceLiveValue>.ambientTimeOrNull(): DeviceLiveValue.AmbientTime? = deviceLiveValueOrNull()

/**
 * List order decides which match wins, and the paired charging state is dropped from the result.
 */
inline fun <reified T : DeviceLiveValue> List<StatefulDeviceLiveValue>.deviceLiveValueOrNull(): T? =
        map { it.deviceLiveValue }
                .filterIsInstance<T>()
                .firstOrNull()

fun List<StatefulDeviceLiveValue>.streamingTimeOrNull(): DeviceLiveValue.StreamingTime? = deviceLiveValueOrNull()
