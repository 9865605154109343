/*
 * Bundles the boot cycle, live values and device info that every request-based
 * CurrentIntervalMapper method reads.
 */
package com.galvemex.health.log.mappers

import com.galvemex.health.device.model.LiveValuesResult
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.bootcycle.BootCycle

internal class CurrentIntervalMappingRequest(
    val currentBootCycle: BootCycle,
    val liveValuesResult: LiveValuesResult,
    val deviceInfo: DeviceInfo
)
