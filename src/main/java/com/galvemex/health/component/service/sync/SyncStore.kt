/*
 * Writes every per-device stash held by the keeper into dataStorage in a fixed order: boot cycles,
 * health records, sync dates, sequence numbers, then current-interval measurements. Stashes are
 * cleared only at the end.
 */
package com.galvemex.health.component.service.sync

import com.galvemex.health.MetricType

// Stores stashed data into database
internal suspend fun SynchronizedDataKeeper.syncStore() {
    bootCyclesStash.forEach { (deviceInfo, bootCycles) ->
        dataStorage.saveBootCyclesOfDevice(deviceInfo, bootCycles)
    }
    // Only usage items whose context device equals this entry's device supply boot cycle ids; with
    // no usage logs an empty list is passed.
    healthRecordsStash.forEach { (deviceInfo, healthLogs) ->
        // Delete usage time stored for the boot cycles this device reported before saving the new records
        dataStorage.deleteBootCycleMeasurementsOfType(
            healthLogs
                .usagePeriodLogs
                ?.usageTime
                ?.items
                ?.mapNotNull { if (it.context.deviceInfo == deviceInfo) it.context.interval else null }
                ?.map { it.bootCycleId }
                ?: listOf(),
            MetricType.USAGE_TIME,
            deviceInfo.serialNumber,
        )
        dataStorage.saveHealthRecords(healthLogs.usagePeriodLogs?.usageTime)
        // Each value goes through let without a safe call, so null reaches saveHealthRecords when
        // intervalLogs or the field is absent.
        healthLogs.intervalLogs?.stepCount.let { dataStorage.saveHealthRecords(it) }
        healthLogs.intervalLogs?.distance.let { dataStorage.saveHealthRecords(it) }
        healthLogs.intervalLogs?.streamingTime.let { dataStorage.saveHealthRecords(it) }
        healthLogs.intervalLogs?.ambientTime.let { dataStorage.saveHealthRecords(it) }
        healthLogs.intervalLogs?.activityLevelTime.let { dataStorage.saveHealthRecords(it) }
        healthLogs.intervalLogs?.energy.let { dataStorage.saveHealthRecords(it) }
        healthLogs.heartRateLog.let { dataStorage.saveHealthRecords(it) }
    }
    lastSyncDatesStash.forEach { (deviceInfo, syncDate) ->
        dataStorage.saveSyncDate(deviceInfo, syncDate)
    }
    lastSeqNumbersStash.forEach { (deviceInfo, seqNo) ->
        dataStorage.saveSyncedSeqNo(deviceInfo.serialNumber, seqNo)
    }
    // Deleting before saving makes each device's current-interval measurements a replacement
    // rather than an addition.
    currentIntervalMeasurementsStash.forEach { (deviceInfo, measurements) ->
        dataStorage.deleteCurrentIntervalMeasurements(deviceInfo.serialNumber)
        dataStorage.saveCurrentIntervalMeasurements(deviceInfo.serialNumber, measurements)
    }
    // An exception from any save above skips this call, leaving the stashes intact.
    clear()
}
