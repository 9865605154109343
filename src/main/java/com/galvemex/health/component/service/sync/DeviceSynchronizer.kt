/*
 * Turns a device's unprocessed cached data into health logs during a sync. For an enabled device,
 * it reads the unprocessed data sets and derives boot-cycle candidates from them. It then settles
 * the current and last known boot cycles, reconstructs the boot cycles in between with the
 * TimeReconstructor, and extracts usage time, interval and heart-rate logs against those boot
 * cycles. All results go into the caller's SynchronizedDataKeeper, which is the state shared
 * across the steps: the current interval measurements built from live values and the sync time are
 * stored there too, and updateDeviceSyncData must run after boot cycles are stashed because it
 * falls back on them. The disabled-device path skips the data, keeps only the current boot cycle
 * and marks the data as dropped, while the top-level extensions merge per-data-set logs and pick
 * the items of one boot cycle.
 */
package com.galvemex.health.component.service.sync

import com.galvemex.health.MetricType
import com.galvemex.health.cache.DeviceDataManager
import com.galvemex.health.common.Result
import com.galvemex.health.common.map
import com.galvemex.health.component.DistanceCorrector
import com.galvemex.health.component.exception.ConsentIsNotGrantedException
import com.galvemex.health.device.model.ExtBootCycleState
import com.galvemex.health.device.model.LiveValuesResult
import com.galvemex.health.exception.DeviceCommunicationException
import com.galvemex.health.exception.toFailureResult
import com.galvemex.health.features.HealthFeatureLive
import com.galvemex.health.features.SupportedFeaturesHandler
import com.galvemex.health.features.internal.HealthFeature
import com.galvemex.health.features.internal.HealthGroupedFeatures
import com.galvemex.health.log.HealthLogCacheStateManager
import com.galvemex.health.log.extension.executeOrNullIf
import com.galvemex.health.log.mappers.CurrentIntervalMapper
import com.galvemex.health.log.mappers.CurrentIntervalMappingRequest
import com.galvemex.health.logger.logD
import com.galvemex.health.model.CurrentIntervalContext
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.HealthLogCacheState
import com.galvemex.health.model.Source
import com.galvemex.health.model.bootcycle.BootCycle
import com.galvemex.health.model.cache.describe
import com.galvemex.health.model.log.CurrentIntervalMeasurements
import com.galvemex.health.model.log.HealthLogs
import com.galvemex.health.model.log.IntervalLogs
import com.galvemex.health.model.log.UsagePeriodLogs
import com.galvemex.health.storage.reader.DataStorage
import com.galvemex.health.time.BootCycleCandidate
import com.galvemex.health.time.FilterResult
import com.galvemex.health.time.TimeReconstructor
import com.galvemex.health.time.TimeReconstructorImpl
import com.galvemex.health.time.filterBefore
import com.galvemex.health.time.filterBy
import com.galvemex.health.time.filterPriorToFirstExactBootCycleCandidate
import com.galvemex.health.utils.DistanceCorrectionUtils
import com.galvemex.health.utils.datetime.Interval
import java.time.Instant
import com.galvemex.health.log.mappers.IntervalLoggingMapper
import com.galvemex.health.log.mappers.UsageTimeMapper
import com.galvemex.health.log.mappers.extractHeartRateHealthLog
import com.galvemex.health.model.cache.DeviceDataSet
import com.galvemex.health.model.cache.deviceInfo
import com.galvemex.health.model.cache.filterLogsOf
import com.galvemex.health.model.log.ActivityLevelTime
import com.galvemex.health.model.log.AmbientTime
import com.galvemex.health.model.log.Distance
import com.galvemex.health.model.log.Energy
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.HealthValue
import com.galvemex.health.model.log.HeartRate
import com.galvemex.health.model.log.StepCount
import com.galvemex.health.model.log.StreamingTime
import com.galvemex.health.model.log.WearingTime
import com.galvemex.health.model.log.plus

/**
 * Holds no mutable state of its own; everything a sync produces goes into the
 * SynchronizedDataKeeper passed with each call. The defaults build a fresh TimeReconstructorImpl
 * and a DistanceCorrector over the same dataStorage the class reads boot cycles and stored logs
 * from.
 */
internal class DeviceSynchronizer(
    internal val dataStorage: DataStorage,
    private val deviceDataManager: DeviceDataManager,
    private val logCacheStateManager: HealthLogCacheStateManager,
    private val supportedFeaturesHandler: SupportedFeaturesHandler,
    private val timeReconstructor: TimeReconstructor = TimeReconstructorImpl(),
    private val distanceCorrector: DistanceCorrector = DistanceCorrector(dataStorage),
) {

    /**
     * Full sync of one device. The empty branch stores only the current boot cycle and interval;
     * otherwise boot cycles are reconstructed and logs extracted before the data is marked as
     * processed. ConsentIsNotGrantedException, DeviceCommunicationException and
     * UnsupportedOperationException become Result.Failure, and any other exception, coroutine
     * cancellation included, is rethrown.
     */
    suspend fun syncDataOfEnabledDevice(
        deviceInfo: DeviceInfo,
        synchronizedDataKeeper: SynchronizedDataKeeper,
        requestSize: Int,
        firstTimeSyncStrategy: FirstTimeSyncStrategy
    ): Result<HealthLogs> {
        return try {
            val deviceSerialNumber = deviceInfo.serialNumber
            // firstTimeSyncStrategy is used twice: here for reading, and below in deciding whether
            // logs before the first exact boot cycle are ignored.
            val unprocessedData = deviceDataManager.readUnprocessedData(
                deviceSerialNumber = deviceSerialNumber,
                operationType = DeviceDataManager.OperationType.SYNCING,
                firstTimeSyncStrategy = firstTimeSyncStrategy,
                dataRequestSize = requestSize
            )
            // describe() renders the data sets only for this debug line; nothing later uses the
            // text.
            logD("DeviceSynchronizer", "Processing data for SYNC operation:\n" + unprocessedData.describe())
            // No unprocessed data: only the current boot cycle and the current interval are stored
            if (unprocessedData.isEmpty()) {
                // With no data sets to draw from, the current boot cycle comes straight from the
                // device manager and processCurrentBootCycle gets no candidates, so the boot cycle
                // is created or updated from the state alone.
                val currentBootCycle = deviceDataManager.readCurrentBootCycle(deviceSerialNumber)
                val currentBootCycleReconstructedCdm =
                    processCurrentBootCycle(currentBootCycle)
                // Passing null interval logs means each current-interval item is built only from
                // stored items and live values.
                val currentIntervalMeasurements =
                    processCurrentInterval(null, currentBootCycleReconstructedCdm, deviceInfo)
                // The boot cycle is stashed before updateDeviceSyncData because that method's
                // fallback for the last sync date reads the stashed boot cycles.
                synchronizedDataKeeper.stash(deviceInfo, listOf(currentBootCycleReconstructedCdm))
                synchronizedDataKeeper.stash(deviceInfo, currentIntervalMeasurements)
                updateDeviceSyncData(
                    deviceInfo,
                    supportedFeaturesHandler.getSupportedFeatures(deviceInfo),
                    synchronizedDataKeeper
                )
                // This branch returns no logs and never calls setDataAsProcessed, as there is no
                // data set to mark.
                return Result.Success(HealthLogs.EMPTY)
            }

            // Candidates derived from all unprocessed data sets feed the current boot cycle, the
            // last known boot cycle and the reconstruction alike.
            val bootCycleCandidates = ChargingPeriodsHelper.createBootCycleCandidates(unprocessedData)
            // Taken from the data set with the latest readAt; getCurrentBootCycle throws
            // IllegalStateException on an empty list, which cannot reach here because the empty
            // case returned above.
            val currentBootCycle = unprocessedData.getCurrentBootCycle()
            val currentBootCycleReconstructedCdm = processCurrentBootCycle(
                currentBootCycle, bootCycleCandidates
            )
            // Passing the current id stops the stored last known boot cycle from being refreshed
            // from a candidate when it is the current one, which processCurrentBootCycle already
            // handled.
            val lastKnownBootCycle = getLastKnownBootCycle(
                deviceSerialNumber, bootCycleCandidates, currentBootCycleReconstructedCdm.id
            )
            // The == true check maps a null answer from storage to false, so a device with no
            // record counts as never fully synced. Example: null with DROP_UNKNOWN_START_DATE
            // makes the last argument below true, and candidates before the first exact boot cycle
            // are set aside.
            val didSyncCompletely = dataStorage.isSyncedBefore(deviceSerialNumber) == true
            val processedBootCycles = processBootCycles(
                currentBootCycleReconstructedCdm,
                lastKnownBootCycle,
                bootCycleCandidates,
                !didSyncCompletely && firstTimeSyncStrategy == FirstTimeSyncStrategy.DROP_UNKNOWN_START_DATE
            )

            // The list feeds interval and heart-rate extraction, and the map keyed by id feeds
            // usage time; on duplicate ids, associateBy keeps the last entry.
            val bootCyclesList = processedBootCycles.toList()
            // Ids of the boot cycles in the result's filtered list; their charging logs are left
            // out of usage time below.
            val excludedBootCycleIds = processedBootCycles.filtered.map { it.id }
            val boodCycleMap = bootCyclesList.associateBy { it.id }
            // Usage time takes the boot cycles keyed by id together with the ids whose charging
            // logs must be omitted.
            val retrievedUsageTimeLogs = unprocessedData.retrieveUsageTime(
                boodCycleMap,
                excludedBootCycleIds
            )
            // Distance correction is decided per data set inside retrieveIntervalLogging, by each
            // set's own product key.
            val retrievedIntervalLogging = unprocessedData.retrieveIntervalLogging(
                bootCyclesList,
                distanceCorrector
            )
            val retrieveHeartRateLogs = unprocessedData.retrieveHeartRateLogs(bootCyclesList)
            // The freshly synced interval logs are passed so items of the current boot cycle
            // synced in this call count alongside stored ones.
            val currentIntervalMeasurements = processCurrentInterval(
                retrievedIntervalLogging, currentBootCycleReconstructedCdm, deviceInfo
            )
            val usagePeriodLog = UsagePeriodLogs(retrievedUsageTimeLogs)

            // The boot cycles are stashed first, then the logs, then the current interval, and all
            // of them go in before updateDeviceSyncData reads the keeper.
            synchronizedDataKeeper.stash(deviceInfo, bootCyclesList)
            synchronizedDataKeeper.stash(deviceInfo, HealthLogs(usagePeriodLog, retrievedIntervalLogging, retrieveHeartRateLogs))
            synchronizedDataKeeper.stash(deviceInfo, currentIntervalMeasurements)
            // The data is marked only after everything is stashed, so an exception before this
            // point leaves it unprocessed for the next sync. dropData is false here, unlike the
            // disabled path.
            deviceDataManager.setDataAsProcessed(
                deviceSerialNumber,
                DeviceDataManager.OperationType.SYNCING,
                unprocessedData,
                false
            )
            updateDeviceSyncData(
                deviceInfo,
                supportedFeaturesHandler.getSupportedFeatures(deviceInfo),
                synchronizedDataKeeper
            )
            // The result is whatever the keeper now reports for this device, not only the
            // HealthLogs built in this call.
            Result.Success(synchronizedDataKeeper.getSynchronizedHealthRecords(deviceInfo))
        } catch (exception: Exception) {
            // syncSeqNumbersAndSetAsCurrent maps the same three exception types the same way.
            when (exception) {
                is ConsentIsNotGrantedException ->
                    Result.Failure(
                        error = HealthError.DataSyncFailure(HealthError.DataSyncFailureReason.SyncDisabled)
                    )

                is DeviceCommunicationException ->
                    exception.toFailureResult()

                is UnsupportedOperationException ->
                    Result.Failure(
                        error = HealthError.InvalidRequest(HealthError.InvalidRequestReason.Unsupported)
                    )

                else ->
                    throw exception
            }
        }
    }

    /**
     * For a disabled device the data is skipped rather than converted, so a success always carries
     * HealthLogs.EMPTY and a failure passes through map unchanged.
     */
    suspend fun syncDataOfDisabledDevice(
        deviceInfo: DeviceInfo,
        synchronizedDataKeeper: SynchronizedDataKeeper
    ): Result<HealthLogs> {
        return syncSeqNumbersAndSetAsCurrent(deviceInfo, synchronizedDataKeeper)
            .map { HealthLogs.EMPTY }
    }

    /**
     * Moves past all unprocessed data without extracting logs, keeping only the current boot cycle
     * and the sync bookkeeping.
     */
    suspend fun syncSeqNumbersAndSetAsCurrent(
        deviceInfo: DeviceInfo,
        synchronizedDataKeeper: SynchronizedDataKeeper,
    ): Result<Unit> {
        return try {
            val deviceSerialNumber = deviceInfo.serialNumber
            // This returns a single data set, which is why it is wrapped in listOf when marked as
            // processed.
            val unprocessedData = deviceDataManager.skipUnprocessedData(
                deviceSerialNumber,
                DeviceDataManager.OperationType.SYNCING
            )
            // No candidates are passed, so the boot cycle is created or updated from the device
            // state alone.
            val currentBootCycleReconstructedCdm =
                processCurrentBootCycle(unprocessedData.currentBootCycle)

            // Store current boot cycle
            synchronizedDataKeeper.stash(deviceInfo, listOf(currentBootCycleReconstructedCdm))
            // With dropData set to true, the skipped data is marked processed and dropped instead
            // of kept.
            deviceDataManager.setDataAsProcessed(
                deviceSerialNumber = deviceSerialNumber,
                operationType = DeviceDataManager.OperationType.SYNCING,
                unprocessedData = listOf(unprocessedData),
                dropData = true
            )
            updateDeviceSyncData(
                deviceInfo,
                supportedFeaturesHandler.getSupportedFeatures(deviceInfo),
                synchronizedDataKeeper
            )
            Result.Success(Unit)
        } catch (exception: Exception) {
            when (exception) {
                is ConsentIsNotGrantedException ->
                    Result.Failure(
                        error = HealthError.DataSyncFailure(HealthError.DataSyncFailureReason.SyncDisabled)
                    )

                is DeviceCommunicationException ->
                    exception.toFailureResult()

                is UnsupportedOperationException ->
                    Result.Failure(
                        error = HealthError.InvalidRequest(HealthError.InvalidRequestReason.Unsupported)
                    )

                else ->
                    throw exception
            }
        }
    }

    /**
     * For each metric of the supported non-service features, records a device cache state spanning
     * the last sync date to now, then stashes now as this sync's time.
     */
    private suspend fun updateDeviceSyncData(
        device: DeviceInfo,
        fetchGroups: Set<HealthGroupedFeatures>,
        synchronizedDataKeeper: SynchronizedDataKeeper
    ) {
        val serialNumber = device.serialNumber
        // Service features are removed before mapping, so they never get a cache state.
        val metricTypes = fetchGroups
            .flatMap { feature -> feature.features }
            .filterNot { healthFeature ->
                healthFeature in HealthFeature.serviceFeatures
            }
            .map { healthFeature -> healthFeature.toMetricType() }

        // Prefers the stored last sync date of this serial; without one, it uses the earliest end
        // among the boot cycles stashed in this sync. Example: stashed boot cycles ending at 10:00
        // and 12:00 give 10:00.
        val lastSyncDate = dataStorage.getDevicesLastSyncDate(setOf(serialNumber))
            .firstOrNull()?.second
            ?: synchronizedDataKeeper.getSynchronizedBootCycles(device)
                ?.minByOrNull { bootCycle -> bootCycle.reconstructedTime.end }
                ?.reconstructedTime
                ?.end
        // Read once, so every cache state and the stashed sync time share the same end instant.
        val currentDate = Instant.now()
        // With neither a stored date nor stashed boot cycles, no cache state is written, but the
        // sync time is still stashed below.
        if (lastSyncDate != null) {
            metricTypes.forEach { metricType ->
                val interval = Interval(start = lastSyncDate, end = currentDate)
                val logCacheState = HealthLogCacheState.create(
                    deviceSerial = serialNumber,
                    source = Source.DEVICE,
                    metricType = metricType,
                    interval = interval
                )
                logCacheStateManager.addHealthLogCacheState(logCacheState)
            }
        }
        synchronizedDataKeeper.stash(device, currentDate)
    }

    /**
     * Builds the running interval's measurements one metric at a time, each gated on its metric
     * type being in supportedMetricTypes. Heart rate is never among them, because
     * processCurrentInterval removes it.
     */
    private suspend fun buildCurrentIntervalMeasurements(
        intervalLogs: IntervalLogs?,
        currentBootCycle: BootCycle,
        deviceInfo: DeviceInfo,
        liveValuesResult: LiveValuesResult,
        supportedMetricTypes: List<MetricType>
    ): CurrentIntervalMeasurements {
        val bootCycleId = currentBootCycle.id
        val deviceSerialNumber = deviceInfo.serialNumber
        val mappingRequest = CurrentIntervalMappingRequest(currentBootCycle, liveValuesResult, deviceInfo)
        // These are the ids of stored current-interval contexts of the INTERVAL logging type; they
        // are passed as the exclusion list when stored items are read.
        val currentIntervalIds = dataStorage
            .getCurrentIntervalContexts(deviceSerialNumber)
            .filter { context -> context.loggingType == CurrentIntervalContext.LoggingType.INTERVAL }
            .map(CurrentIntervalContext::intervalId)

        // Every metric below follows one pattern: the stored items of the boot cycle plus the
        // items synced now, handed with the live values to the matching CurrentIntervalMapper
        // function.
        val stepCount =
            executeOrNullIf(supportedMetricTypes.contains(MetricType.STEP_COUNT)) {
                stepCountItem(
                    deviceSerialNumber,
                    bootCycleId,
                    currentIntervalIds,
                    mappingRequest,
                    intervalLogs
                )
            }
        val distance =
            executeOrNullIf(supportedMetricTypes.contains(MetricType.DISTANCE)) {
                distanceItem(
                    deviceSerialNumber,
                    bootCycleId,
                    currentIntervalIds,
                    mappingRequest,
                    intervalLogs
                )
            }
        val energy =
            executeOrNullIf(supportedMetricTypes.contains(MetricType.ENERGY)) {
                energyItem(
                    deviceSerialNumber,
                    bootCycleId,
                    currentIntervalIds,
                    mappingRequest,
                    intervalLogs
                )
            }

        val activityLevelTimeItem =
            executeOrNullIf(supportedMetricTypes.contains(MetricType.ACTIVITY_LEVEL_TIME)) {
                activityLevelTimeItem(
                    deviceSerialNumber,
                    bootCycleId,
                    currentIntervalIds,
                    mappingRequest,
                    intervalLogs
                )
            }

        val ambientTimeItem =
            executeOrNullIf(supportedMetricTypes.contains(MetricType.AMBIENT_TIME)) {
                ambientTimeItem(
                    deviceSerialNumber,
                    bootCycleId,
                    currentIntervalIds,
                    mappingRequest,
                    intervalLogs
                )
            }
        val streamingTimeItem =
            executeOrNullIf(supportedMetricTypes.contains(MetricType.STREAMING_TIME)) {
                streamingTimeItem(
                    deviceSerialNumber,
                    bootCycleId,
                    currentIntervalIds,
                    mappingRequest,
                    intervalLogs
                )
            }
        // The arguments are positional, so their order must match the CurrentIntervalMeasurements
        // constructor.
        return CurrentIntervalMeasurements(
            currentBootCycle,
            stepCount,
            distance,
            energy,
            activityLevelTimeItem,
            ambientTimeItem,
            streamingTimeItem
        )
    }


    /**
     * The items of the metric already known for the boot cycle: stored ones, apart from the
     * running intervals stored from live values, and those synced now.
     */
    private suspend fun <T : HealthValue<T>> bootCycleItems(
        metricType: MetricType,
        deviceSerialNumber: String,
        bootCycleId: Long,
        currentIntervalIds: List<Long>,
        syncedItems: List<HealthLog.Item<T>>,
    ): List<HealthLog.Item<T>> =
        dataStorage.getHealthLogItems<T>(metricType, deviceSerialNumber, bootCycleId, currentIntervalIds) + syncedItems

    /**
     * Synced items are the step-count items of intervalLogs that carry this boot cycle's id; a
     * null intervalLogs contributes none.
     */
    private suspend fun stepCountItem(
        deviceSerialNumber: String,
        bootCycleId: Long,
        currentIntervalIds: List<Long>,
        mappingRequest: CurrentIntervalMappingRequest,
        intervalLogs: IntervalLogs?,
    ): HealthLog.Item<StepCount>? = CurrentIntervalMapper.extractCurrentStepCountItem(
        mappingRequest,
        bootCycleItems(MetricType.STEP_COUNT, deviceSerialNumber, bootCycleId, currentIntervalIds, intervalLogs.stepCountSyncedIntervals(bootCycleId)),
    )

    /**
     * The synced distance items were already corrected in retrieveIntervalLogging, and the live
     * values were corrected in processCurrentInterval.
     */
    private suspend fun distanceItem(
        deviceSerialNumber: String,
        bootCycleId: Long,
        currentIntervalIds: List<Long>,
        mappingRequest: CurrentIntervalMappingRequest,
        intervalLogs: IntervalLogs?,
    ): HealthLog.Item<Distance>? = CurrentIntervalMapper.extractCurrentDistanceItem(
        mappingRequest,
        bootCycleItems(MetricType.DISTANCE, deviceSerialNumber, bootCycleId, currentIntervalIds, intervalLogs.distanceSyncedIntervals(bootCycleId)),
    )

    private suspend fun energyItem(
        deviceSerialNumber: String,
        bootCycleId: Long,
        currentIntervalIds: List<Long>,
        mappingRequest: CurrentIntervalMappingRequest,
        intervalLogs: IntervalLogs?,
    ): HealthLog.Item<Energy>? = CurrentIntervalMapper.extractCurrentEnergyItem(
        mappingRequest,
        bootCycleItems(MetricType.ENERGY, deviceSerialNumber, bootCycleId, currentIntervalIds, intervalLogs.energySyncedIntervals(bootCycleId)),
    )

    private suspend fun activityLevelTimeItem(
        deviceSerialNumber: String,
        bootCycleId: Long,
        currentIntervalIds: List<Long>,
        mappingRequest: CurrentIntervalMappingRequest,
        intervalLogs: IntervalLogs?,
    ): HealthLog.Item<ActivityLevelTime>? = CurrentIntervalMapper.extractCurrentActivityLevelTimeItem(
        mappingRequest,
        bootCycleItems(MetricType.ACTIVITY_LEVEL_TIME, deviceSerialNumber, bootCycleId, currentIntervalIds, intervalLogs.activityLevelTimeSyncedIntervals(bootCycleId)),
    )

    private suspend fun ambientTimeItem(
        deviceSerialNumber: String,
        bootCycleId: Long,
        currentIntervalIds: List<Long>,
        mappingRequest: CurrentIntervalMappingRequest,
        intervalLogs: IntervalLogs?,
    ): HealthLog.Item<AmbientTime>? = CurrentIntervalMapper.extractCurrentAmbientTimeItem(
        mappingRequest,
        bootCycleItems(MetricType.AMBIENT_TIME, deviceSerialNumber, bootCycleId, currentIntervalIds, intervalLogs.ambientTimeSyncedIntervals(bootCycleId)),
    )

    private suspend fun streamingTimeItem(
        deviceSerialNumber: String,
        bootCycleId: Long,
        currentIntervalIds: List<Long>,
        mappingRequest: CurrentIntervalMappingRequest,
        intervalLogs: IntervalLogs?,
    ): HealthLog.Item<StreamingTime>? = CurrentIntervalMapper.extractCurrentStreamingTimeItem(
        mappingRequest,
        bootCycleItems(MetricType.STREAMING_TIME, deviceSerialNumber, bootCycleId, currentIntervalIds, intervalLogs.streamingTimeSyncedIntervals(bootCycleId)),
    )

    /**
     * Returns the stored last known boot cycle, refreshed from the candidate with the same id
     * unless it is the current one, or null when storage has none.
     */
    private fun getLastKnownBootCycle(
        ofDevice: String,
        candidates: List<BootCycleCandidate>,
        currentBootCycleId: Long
    ): BootCycle? {
        var lastKnownBootCycle = dataStorage.getLastKnownBootCycle(ofDevice)
            ?: return null
        if (lastKnownBootCycle.id != currentBootCycleId) {
            val needsUpdate =
                candidates.firstOrNull { it.id == lastKnownBootCycle.id }
            // When updateBootCycle yields null, the stored boot cycle is kept as it was.
            if (needsUpdate != null) {
                lastKnownBootCycle =
                    BootCycleUtils.updateBootCycle(lastKnownBootCycle, needsUpdate)
                        ?: lastKnownBootCycle
            }
        }
        return lastKnownBootCycle
    }

    /**
     * Splits the candidates around the previous boot cycle, reconstructs the times of those
     * selected, and returns the current, previous, reconstructed and remaining boot cycles
     * together.
     */
    private fun processBootCycles(
        currentBootCycle: BootCycle,
        previousBootCycle: BootCycle?,
        bootCycleCandidates: List<BootCycleCandidate>,
        shouldIgnoreLogsPriorToFirstExactBootCycle: Boolean
    ): BootCycleResult {
        // filterBefore splits the candidates using the previous boot cycle's id, which is null
        // when storage holds no previous boot cycle.
        val (bootCyclesToBeReconstructed, otherBootCycles) =
            bootCycleCandidates.filterBefore(previousBootCycle?.id)
        // The copy discards filterBy's remaining part, so those candidates are not carried into
        // remainingBootCycles.
        val filterResult: FilterResult<List<BootCycleCandidate>> =
            bootCyclesToBeReconstructed
                .filterBy(
                    currentBootCycle.id,
                    previousBootCycle?.id
                )
                .copy(remaining = emptyList())

        // Only when the flag is set are candidates before the first exact one moved to remaining;
        // otherwise filterResult passes through with an empty remaining list.
        val bootCycleCandidatesWithoutDirtyExcluded =
            if (shouldIgnoreLogsPriorToFirstExactBootCycle)
                filterResult.filtered.filterPriorToFirstExactBootCycleCandidate()
            else filterResult

        // Reconstruction uses the wall-clock time read here, separate from the Instant.now() read
        // in updateDeviceSyncData.
        val reconstructedBootCycles = timeReconstructor.reconstructBootCycles(
            currentBootCycle,
            previousBootCycle,
            bootCycleCandidatesWithoutDirtyExcluded.filtered,
            currentTime = Instant.now()
        )

        // These are the candidates left out of reconstruction: those split off by filterBefore
        // plus any set aside as prior to the first exact one.
        val remainingBootCycles = otherBootCycles + bootCycleCandidatesWithoutDirtyExcluded.remaining
        return BootCycleResult(
            currentBootCycle,
            previousBootCycle,
            reconstructedBootCycles,
            remainingBootCycles
        )
    }

    /**
     * Creates the current boot cycle when storage has none with the state's id, and otherwise
     * updates the stored one; the candidate with the same id, or null if none matches, goes to
     * either call.
     */
    @Throws(DeviceCommunicationException::class)
    private fun processCurrentBootCycle(
        state: ExtBootCycleState,
        candidates: List<BootCycleCandidate> = emptyList(),
        now: Instant = Instant.now()
    ): BootCycle {
        val candidate = candidates.firstOrNull { candidate ->
            candidate.id == state.id
        }
        val existingBootCycle = dataStorage.getBootCycle(state.id)
        return if (existingBootCycle == null) {
            BootCycleUtils.createCurrentBootCycle(state, candidate, now)
        } else {
            BootCycleUtils.updateCurrentBootCycle(existingBootCycle, state, candidate)
        }
    }

    /**
     * Reads live values for the device's live features except heart rate, corrects distance when
     * the product key requires it, and builds the current interval measurements from those values
     * and the synced interval logs.
     */
    private suspend fun processCurrentInterval(
        intervalLogs: IntervalLogs?,
        currentBootCycle: BootCycle,
        deviceInfo: DeviceInfo
    ): CurrentIntervalMeasurements {
        val supportedFeatures = supportedFeaturesHandler.getLiveFeatures(deviceInfo.serialNumber)

        // Removing heart rate here also decides which current-interval metrics get built, since
        // this same list is passed on as the supported types.
        val requestMetricTypes =
            supportedFeatures
                .filter { it != HealthFeatureLive.HEART_RATE }
                .map(HealthFeatureLive::toMetricType)

        val liveValues =
            deviceDataManager.readLiveValues(deviceInfo.serialNumber, requestMetricTypes)

        // Whether distance is corrected depends on this device's product key.
        val productKey = deviceDataManager.getHCHealthDevice(deviceInfo.serialNumber).productKey
        val liveValuesWithCorrectDistance = if (
            distanceCorrector.needsCorrection(productKey)
        ) {
            DistanceCorrectionUtils.correctDistanceLogs(liveValues, distanceCorrector)
        } else {
            liveValues
        }

        val currentIntervalMeasurements =
            buildCurrentIntervalMeasurements(
                intervalLogs,
                currentBootCycle,
                deviceInfo,
                liveValuesWithCorrectDistance,
                requestMetricTypes
            )

        return currentIntervalMeasurements
    }
}

/**
 * Get the items from [activityLevelTime] that belong to [bootCycleId]. The output can end up empty if
 * [activityLevelTime] was empty.
 */
private fun IntervalLogs?.activityLevelTimeSyncedIntervals(bootCycleId: Long): List<HealthLog.Item<ActivityLevelTime>> =
    this?.activityLevelTime?.itemsByBootCycleId(bootCycleId) ?: emptyList()

/**
 * Get the items from [ambientTime] that belong to [bootCycleId]. The output can end up empty if [ambientTime]
 * was empty.
 */
private fun IntervalLogs?.ambientTimeSyncedIntervals(bootCycleId: Long): List<HealthLog.Item<AmbientTime>> =
    this?.ambientTime?.itemsByBootCycleId(bootCycleId) ?: emptyList()

/**
 * Get the items from [distance] that belong to [bootCycleId]. The output can end up empty if [distance]
 * was empty.
 */
private fun IntervalLogs?.distanceSyncedIntervals(bootCycleId: Long): List<HealthLog.Item<Distance>> =
    this?.distance?.itemsByBootCycleId(bootCycleId) ?: emptyList()

/**
 * Get the items from [energy] that belong to [bootCycleId]. The output can end up empty if [energy]
 * was empty.
 */
private fun IntervalLogs?.energySyncedIntervals(bootCycleId: Long): List<HealthLog.Item<Energy>> =
    this?.energy?.itemsByBootCycleId(bootCycleId) ?: emptyList()

/**
 * Extracts the usage time from the charging data, omitting the logs of [bootCyclesToFilter].
 */
fun DeviceDataSet.extractUsageTimeWithFiltering(
    bootCycles: Map<Long, BootCycle>,
    bootCyclesToFilter: List<Long>,
): HealthLog<WearingTime> =
    UsageTimeMapper.extractUsageTime(
        this.deviceInfo,
        bootCycles,
        this.chargingData.filterLogsOf(bootCyclesToFilter),
    )

/**
 * Returns the bootCycle from the most recent read.
 */
fun List<DeviceDataSet>.getCurrentBootCycle(): ExtBootCycleState =
    maxByOrNull { it.readAt }?.currentBootCycle ?: throw IllegalStateException()

/**
 * Keeps, in order, the items whose interval context carries the given boot cycle id.
 */
private fun <T : HealthValue<T>> HealthLog<T>.itemsByBootCycleId(bootCycleId: Long) =
    items.filter { it.context.interval.bootCycleId == bootCycleId }

/**
 * Merges the heart-rate logs of every data set with plus. If every set has empty heart-rate data,
 * the result is HealthLog.empty(); because all() is true on an empty list, reduce never runs on an
 * empty list. Once any set has data, the sets without it are still mapped and merged.
 */
@Deprecated("Calling the merge function manually is error prone. Use HealthLogDataManager retrieveHeartRateLogs() instead.")
fun List<DeviceDataSet>.retrieveHeartRateLogs(bootCycles: List<BootCycle>): HealthLog<HeartRate> =
    if (this.all { it.heartRateLogsData.isEmpty() }) {
        null
    } else {
        this.map { deviceDataSet ->
            deviceDataSet.extractHeartRateHealthLog(
                bootCycles
            )
        }.reduce { acc, healthLog -> acc.plus(healthLog) }
    } ?: HealthLog.empty()

/**
 * Uses the same merge as the heart-rate version, but each data set's interval logs are
 * distance-corrected by that set's own product key before merging with +. Example: of two data
 * sets, one needing correction, one corrected and one uncorrected log are merged. No interval data
 * at all gives IntervalLogs.EMPTY.
 */
@Deprecated("Calling the merge function manually is error prone. Use HealthLogDataManager retrieveIntervalLogging() instead.")
internal fun List<DeviceDataSet>.retrieveIntervalLogging(
    bootCycles: List<BootCycle>,
    distanceCorrector: DistanceCorrector
) =
    if (this.all { it.intervalLoggingData.isEmpty() }) {
        null
    } else {
        map {
            // The with block brings IntervalLoggingMapper's extractIntervalLogs extension into
            // scope for this data set.
            val intervalLogs = with(IntervalLoggingMapper) { it.extractIntervalLogs(bootCycles) }
            if (distanceCorrector.needsCorrection(it.cacheDevice.productKey)) {
                DistanceCorrectionUtils.correctDistanceLogs(intervalLogs, distanceCorrector)
            } else {
                intervalLogs
            }
        }.reduce { acc, healthLog -> acc + healthLog }
    } ?: IntervalLogs.EMPTY

/**
 * Merges the usage time of every data set, each built from its charging data with the logs of
 * bootCyclesToFilter removed. If all charging data is empty, the result is HealthLog.empty(), so
 * reduce never sees an empty list.
 */
@Deprecated("Calling the merge function manually is error prone. Use HealthLogDataManager retrieveUsageTime() instead.")
fun List<DeviceDataSet>.retrieveUsageTime(
    bootCycles: Map<Long, BootCycle>,
    bootCyclesToFilter: List<Long>,
): HealthLog<WearingTime> = if (this.all { it.chargingData.isEmpty() }) {
    null
} else {
    this.map { deviceDataSet ->
        deviceDataSet.extractUsageTimeWithFiltering(
            bootCycles,
            bootCyclesToFilter
        )
    }.reduce { acc, healthLog -> acc.plus(healthLog) }
} ?: HealthLog.empty()

/**
 * Get the items from [stepCount] that belong to [bootCycleId]. The output can end up empty if [stepCount]
 * was empty.
 */
private fun IntervalLogs?.stepCountSyncedIntervals(bootCycleId: Long): List<HealthLog.Item<StepCount>> =
    this?.stepCount?.itemsByBootCycleId(bootCycleId) ?: emptyList()

/**
 * Get the items from [streamingTime] that belong to [bootCycleId]. The output can end up empty if
 * [streamingTime] was empty.
 */
private fun IntervalLogs?.streamingTimeSyncedIntervals(bootCycleId: Long): List<HealthLog.Item<StreamingTime>> =
    this?.streamingTime?.itemsByBootCycleId(bootCycleId) ?: emptyList()
