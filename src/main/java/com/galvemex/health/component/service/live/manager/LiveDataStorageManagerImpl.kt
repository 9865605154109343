/*
 * Stores live health readings from devices as "current interval" items tied to each device's boot
 * cycle. The public storeLiveValue walks a map of per-device results, drops failures and values
 * without service data, and passes the rest to a private overload. That overload holds the shared
 * mutex while it builds the boot cycle, either updating the stored one or creating a new one, and
 * then picks a per-metric helper by the value's runtime type. Each helper deletes existing
 * measurements of its metric for that boot cycle and device, reads the remaining log items for the
 * same scope, has CurrentIntervalMapper build the new item from them, and saves it.
 */
package com.galvemex.health.component.service.live.manager

import com.galvemex.health.MetricType
import com.galvemex.health.common.Result
import com.galvemex.health.common.isFailure
import com.galvemex.health.component.service.sync.BootCycleUtils
import com.galvemex.health.device.model.ExtBootCycleState
import com.galvemex.health.log.mappers.CurrentIntervalMapper
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveServiceData
import com.galvemex.health.model.LiveValueInternal
import com.galvemex.health.model.bootcycle.BootCycle
import com.galvemex.health.model.device.HCBatteryChargingState
import com.galvemex.health.model.log.ActivityLevelTime
import com.galvemex.health.model.log.AmbientAndStreamingTime
import com.galvemex.health.model.log.AmbientTime
import com.galvemex.health.model.log.Distance
import com.galvemex.health.model.log.Energy
import com.galvemex.health.model.log.HealthValue
import com.galvemex.health.model.log.StepCount
import com.galvemex.health.model.log.StreamingTime
import com.galvemex.health.model.log.WearingTime
import com.galvemex.health.storage.reader.DataStorage
import java.time.Instant
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class LiveDataStorageManagerImpl(private val dataStorage: DataStorage) : LiveDataStorageManager {
    /**
     * One lock per instance, held for one device's whole lookup-and-store. Calls through the same
     * instance therefore never interleave their delete, read and save steps. A kotlinx Mutex is
     * not reentrant, so nothing called inside the locked block may take it again.
     */
    private val mutex = Mutex()

    override suspend fun <T : HealthValue<T>> storeLiveValue(
        resultMap:
        Map<DeviceInfo, Result<LiveValueInternal<T>>>,
    ) {
        // Entries are handled one at a time, and each takes and releases the lock separately. A
        // second caller can therefore get in between two devices of the same map.
        for (entry in resultMap) {
            // A failed result for one device is skipped without any error, and the other devices
            // are still stored.
            if (!entry.value.isFailure()) {
                val liveValue = entry.value.success.result
                // The boot cycle id and time since boot both come from the service data, so a
                // value without it cannot be placed in a boot cycle and is skipped.
                liveValue.serviceData ?: continue
                storeLiveValue(entry.key, liveValue.serviceData, liveValue.value)
            }
        }
    }

    private suspend fun <T : HealthValue<T>> storeLiveValue(
        deviceInfo: DeviceInfo,
        serviceData: LiveServiceData,
        liveValue: T,
    ) {
        mutex.withLock {
            // The state built here is always marked DISCHARGING, whatever the device reported.
            val extBootCycleState = serviceData.toExtBootCycleState()

            // Looked up by the id the device sent; a null means no cycle with that id is stored
            // yet.
            val storedCurrentBootCycle = dataStorage.getBootCycle(serviceData.bootCycleId)
            val currentBootCycle = if (storedCurrentBootCycle == null)
                // A new cycle uses the current wall-clock time, read once here, as its time
                // reference. This method does not write the resulting BootCycle back to storage;
                // it only hands the cycle to the chosen helper.
                BootCycleUtils.createCurrentBootCycle(extBootCycleState, null, Instant.now())
            else
                BootCycleUtils.updateCurrentBootCycle(storedCurrentBootCycle, extBootCycleState, null)

            // This is a statement with no else branch, so a HealthValue of any type not listed
            // matches nothing and is not stored.
            when (liveValue) {
                is Distance -> storeLiveDistance(deviceInfo, currentBootCycle, liveValue)
                is Energy -> storeLiveEnergy(deviceInfo, currentBootCycle, liveValue)
                is StepCount -> storeLiveStepCount(deviceInfo, currentBootCycle, liveValue)
                is WearingTime -> storeWearingTime(deviceInfo, currentBootCycle, liveValue)
                is ActivityLevelTime -> storeLiveActivityLevelTime(deviceInfo, currentBootCycle, liveValue)
                is AmbientTime -> storeLiveAmbientTime(deviceInfo, currentBootCycle, liveValue)
                is StreamingTime -> storeLiveStreamingTime(deviceInfo, currentBootCycle, liveValue)
                is AmbientAndStreamingTime -> {
                    // The combined value is split into two separate stores. A null part is
                    // skipped, and each part only deletes and replaces rows of its own metric.
                    liveValue.ambientTime?.let { ambientTime -> storeLiveAmbientTime(deviceInfo, currentBootCycle, ambientTime) }
                    liveValue.streamingTime?.let { streamingTime -> storeLiveStreamingTime(deviceInfo, currentBootCycle, streamingTime) }
                }
            }
        }
    }

    /**
     * Every per-metric helper follows the same order, delete, read, map, save. Because the delete
     * comes first, the read no longer returns this metric's current-interval measurements for the
     * boot cycle, and the mapper works only from what remains.
     */
    private suspend fun storeLiveActivityLevelTime(
        deviceInfo: DeviceInfo,
        currentBootCycle: BootCycle,
        activityLevelTime: ActivityLevelTime,
    ) {
        dataStorage.deleteCurrentIntervalMeasurementsByType(
            bootCycleId = currentBootCycle.id,
            deviceSerial = deviceInfo.serialNumber,
            metricType = MetricType.ACTIVITY_LEVEL_TIME,
        )

        // The empty list means no interval is excluded from the read, so every remaining item of
        // this metric in the boot cycle reaches the mapper.
        val currentMeasurements = dataStorage.getHealthLogItems<ActivityLevelTime>(
            metricType = MetricType.ACTIVITY_LEVEL_TIME,
            ofDevice = deviceInfo.serialNumber,
            ofBootCycle = currentBootCycle.id,
            intervalsToIgnoreIds = listOf(),
        )

        // The mapper gets both the live reading and the boot cycle's existing items, so the saved
        // item is derived from both rather than copied from the reading.
        val activityLevelTimeItem = CurrentIntervalMapper.extractCurrentActivityLevelTimeItem(
            stepCount = activityLevelTime,
            currentBootCycle = currentBootCycle,
            deviceInfo = deviceInfo,
            bootCycleLogsItems = currentMeasurements,
        )

        // The save is keyed by device serial, matching the serial used by the delete and the read
        // above.
        dataStorage.saveCurrentIntervalItem(
            deviceSerial = deviceInfo.serialNumber,
            intervalItem = activityLevelTimeItem
        )
    }

    /**
     * Same delete, read, map and save sequence, scoped to AMBIENT_TIME. It is also reached for the
     * ambient part of a combined value.
     */
    private suspend fun storeLiveAmbientTime(
        deviceInfo: DeviceInfo,
        currentBootCycle: BootCycle,
        ambientTime: AmbientTime,
    ) {
        dataStorage.deleteCurrentIntervalMeasurementsByType(
            bootCycleId = currentBootCycle.id,
            deviceSerial = deviceInfo.serialNumber,
            metricType = MetricType.AMBIENT_TIME,
        )

        val currentMeasurements = dataStorage.getHealthLogItems<AmbientTime>(
            metricType = MetricType.AMBIENT_TIME,
            ofDevice = deviceInfo.serialNumber,
            ofBootCycle = currentBootCycle.id,
            intervalsToIgnoreIds = listOf(),
        )

        val ambientTimeItem = CurrentIntervalMapper.extractCurrentAmbientTimeItem(
            ambientTime = ambientTime,
            currentBootCycle = currentBootCycle,
            deviceInfo = deviceInfo,
            bootCycleLogsItems = currentMeasurements,
        )

        dataStorage.saveCurrentIntervalItem(
            deviceSerial = deviceInfo.serialNumber,
            intervalItem = ambientTimeItem
        )
    }

    /**
     * Same sequence, scoped to DISTANCE for this device and boot cycle.
     */
    private suspend fun storeLiveDistance(
        deviceInfo: DeviceInfo,
        currentBootCycle: BootCycle,
        distance: Distance,
    ) {
        dataStorage.deleteCurrentIntervalMeasurementsByType(
            bootCycleId = currentBootCycle.id,
            deviceSerial = deviceInfo.serialNumber,
            metricType = MetricType.DISTANCE,
        )

        val currentMeasurements = dataStorage.getHealthLogItems<Distance>(
            metricType = MetricType.DISTANCE,
            ofDevice = deviceInfo.serialNumber,
            ofBootCycle = currentBootCycle.id,
            intervalsToIgnoreIds = listOf(),
        )

        val distanceItem = CurrentIntervalMapper.extractCurrentDistanceItem(
            distance = distance,
            currentBootCycle = currentBootCycle,
            deviceInfo = deviceInfo,
            bootCycleLogsItems = currentMeasurements,
        )

        dataStorage.saveCurrentIntervalItem(
            deviceSerial = deviceInfo.serialNumber,
            intervalItem = distanceItem
        )
    }

    /**
     * Same sequence, scoped to ENERGY for this device and boot cycle.
     */
    private suspend fun storeLiveEnergy(
        deviceInfo: DeviceInfo,
        currentBootCycle: BootCycle,
        energy: Energy,
    ) {
        dataStorage.deleteCurrentIntervalMeasurementsByType(
            bootCycleId = currentBootCycle.id,
            deviceSerial = deviceInfo.serialNumber,
            metricType = MetricType.ENERGY,
        )

        val currentMeasurements = dataStorage.getHealthLogItems<Energy>(
            metricType = MetricType.ENERGY,
            ofDevice = deviceInfo.serialNumber,
            ofBootCycle = currentBootCycle.id,
            intervalsToIgnoreIds = listOf(),
        )

        val energyItem = CurrentIntervalMapper.extractCurrentEnergyItem(
            energy = energy,
            currentBootCycle = currentBootCycle,
            deviceInfo = deviceInfo,
            bootCycleLogsItems = currentMeasurements,
        )

        dataStorage.saveCurrentIntervalItem(
            deviceSerial = deviceInfo.serialNumber,
            intervalItem = energyItem
        )
    }

    /**
     * Same sequence, scoped to STEP_COUNT for this device and boot cycle.
     */
    private suspend fun storeLiveStepCount(
        deviceInfo: DeviceInfo,
        currentBootCycle: BootCycle,
        stepCount: StepCount,
    ) {
        dataStorage.deleteCurrentIntervalMeasurementsByType(
            bootCycleId = currentBootCycle.id,
            deviceSerial = deviceInfo.serialNumber,
            metricType = MetricType.STEP_COUNT,
        )

        val currentMeasurements = dataStorage.getHealthLogItems<StepCount>(
            metricType = MetricType.STEP_COUNT,
            ofDevice = deviceInfo.serialNumber,
            ofBootCycle = currentBootCycle.id,
            intervalsToIgnoreIds = listOf(),
        )

        val stepCountItem = CurrentIntervalMapper.extractCurrentStepCountItem(
            stepCount = stepCount,
            currentBootCycle = currentBootCycle,
            deviceInfo = deviceInfo,
            bootCycleLogsItems = currentMeasurements,
        )

        dataStorage.saveCurrentIntervalItem(
            deviceSerial = deviceInfo.serialNumber,
            intervalItem = stepCountItem
        )
    }

    /**
     * Same sequence, scoped to STREAMING_TIME. It is also reached for the streaming part of a
     * combined value.
     */
    private suspend fun storeLiveStreamingTime(
        deviceInfo: DeviceInfo,
        currentBootCycle: BootCycle,
        streamingTime: StreamingTime,
    ) {
        dataStorage.deleteCurrentIntervalMeasurementsByType(
            bootCycleId = currentBootCycle.id,
            deviceSerial = deviceInfo.serialNumber,
            metricType = MetricType.STREAMING_TIME,
        )

        val currentMeasurements = dataStorage.getHealthLogItems<StreamingTime>(
            metricType = MetricType.STREAMING_TIME,
            ofDevice = deviceInfo.serialNumber,
            ofBootCycle = currentBootCycle.id,
            intervalsToIgnoreIds = listOf(),
        )

        val streamingTimeItem = CurrentIntervalMapper.extractCurrentStreamingTimeItem(
            streamingTime = streamingTime,
            currentBootCycle = currentBootCycle,
            deviceInfo = deviceInfo,
            bootCycleLogsItems = currentMeasurements,
        )

        dataStorage.saveCurrentIntervalItem(
            deviceSerial = deviceInfo.serialNumber,
            intervalItem = streamingTimeItem
        )
    }

    /**
     * Wearing time is stored under MetricType.USAGE_TIME, not a metric named after the type.
     * Unlike the other helpers, it clears rows with deleteBootCycleMeasurementsOfType, passing a
     * one-element list of boot cycle ids.
     */
    private suspend fun storeWearingTime(
        deviceInfo: DeviceInfo,
        currentBootCycle: BootCycle,
        wearingTime: WearingTime,
    ) {
        dataStorage.deleteBootCycleMeasurementsOfType(
            bootCycleIds = listOf(currentBootCycle.id),
            metricType = MetricType.USAGE_TIME,
            deviceSerial = deviceInfo.serialNumber
        )

        // Reads USAGE_TIME, the same metric the delete above cleared, so the mapper sees what
        // remains after that delete.
        val currentMeasurements = dataStorage.getHealthLogItems<WearingTime>(
            metricType = MetricType.USAGE_TIME,
            ofDevice = deviceInfo.serialNumber,
            ofBootCycle = currentBootCycle.id,
            intervalsToIgnoreIds = listOf(),
        )

        val wearingTimeItem = CurrentIntervalMapper.extractCurrentWearingTimeItem(
            wearingTime = wearingTime,
            currentBootCycle = currentBootCycle,
            deviceInfo = deviceInfo,
            bootCycleLogsItems = currentMeasurements,
        )

        dataStorage.saveCurrentIntervalItem(
            deviceSerial = deviceInfo.serialNumber,
            intervalItem = wearingTimeItem
        )
    }

    /**
     * Turns the device's live service data into the state that BootCycleUtils expects, reusing its
     * boot cycle id and time since boot. Both create and update receive this same value.
     */
    private fun LiveServiceData.toExtBootCycleState() =
        ExtBootCycleState(
            id = this.bootCycleId,
            timeSinceBoot = this.timeSinceBoot,
            state = HCBatteryChargingState.DISCHARGING
        )
}
