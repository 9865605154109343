/*
 * Debug-logging helpers for live tasks. One logs each device's live value or error, and the other
 * logs each device's persisted value, all under the caller's tag.
 */
@file:JvmName("SubscriptionTaskKt")

package com.galvemex.health.component.service.live.task

import com.galvemex.health.common.Result
import com.galvemex.health.logger.logD
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveValueInternal
import com.galvemex.health.model.log.HealthValue

/**
 * run only scopes the map, and the function returns the Unit from forEach.
 */
internal fun <T : HealthValue<T>> logLiveResults(results: Map<DeviceInfo, Result<LiveValueInternal<T>>>, tag: String) = results.run {
    forEach { (deviceInfo, result) ->
        result.successOrNull?.let { logD(tag, "Device: ${deviceInfo.serialNumber} has LIVE value ${it.result.value}") }
        // This check is separate from the success check above, so each line is written only when
        // its accessor is non-null.
        result.asFailure?.let { logD(tag, "Device: ${deviceInfo.serialNumber} LIVE value error: ${it.error}") }
    }
}

/**
 * Logs the persisted value through its string form, keyed by serial number like the live variant.
 */
internal fun <T : HealthValue<T>> logPersistedResult(results: Map<DeviceInfo, T>, tag: String) = results.run {
    forEach { (deviceInfo, result) ->
        logD(tag, "Device: ${deviceInfo.serialNumber} has PERSISTED value $result")
    }
}
