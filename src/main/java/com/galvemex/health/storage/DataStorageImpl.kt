/*
 * Implements the storage facade by forwarding each call to a repository built from one or more
 * database DAOs, or to a settings repository backed by shared preferences and the database. Health
 * log writes go through saveLogItem, which chooses a repository by the runtime type of each value.
 * Interval metrics are linked to an interval row that is found or created under intervalMutex,
 * with a cache that lives for one call. Current-interval writes also record a
 * CurrentIntervalContext for the device, so later calls can update or delete that interval's data.
 * Multi-step writes, such as log saves, profile history overwrites and clears, run inside
 * transactionExecutor blocks.
 */
package com.galvemex.health.storage

import android.content.SharedPreferences
import com.galvemex.health.MetricType
import com.galvemex.health.component.service.sync.state.SyncEnabledState
import com.galvemex.health.db.HealthDatabase
import com.galvemex.health.db.transaction.TransactionExecutor
import com.galvemex.health.device.dto.LastSeqNumbers
import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.logger.logD
import com.galvemex.health.logger.logW
import com.galvemex.health.model.CurrentIntervalContext
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.DeviceLogItemContext
import com.galvemex.health.model.TimedHeartRate
import com.galvemex.health.model.bootcycle.BootCycle
import com.galvemex.health.model.log.ActivityLevelTime
import com.galvemex.health.model.log.AmbientTime
import com.galvemex.health.model.log.CurrentIntervalMeasurements
import com.galvemex.health.model.log.Distance
import com.galvemex.health.model.log.Energy
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.HealthValue
import com.galvemex.health.model.log.HeartRate
import com.galvemex.health.model.log.StepCount
import com.galvemex.health.model.log.StreamingTime
import com.galvemex.health.model.log.WearingTime
import com.galvemex.health.profile.DatedHealthProfile
import com.galvemex.health.profile.HealthProfile
import com.galvemex.health.storage.reader.DataStorage
import com.galvemex.health.storage.repository.ActivityLevelTimeRepository
import com.galvemex.health.storage.repository.ActivityLevelTimeRepositoryImpl
import com.galvemex.health.storage.repository.AmbientTimeRepository
import com.galvemex.health.storage.repository.AmbientTimeRepositoryImpl
import com.galvemex.health.storage.repository.BootCycleRepository
import com.galvemex.health.storage.repository.BootCycleRepositoryImpl
import com.galvemex.health.storage.repository.CurrentIntervalContextRepository
import com.galvemex.health.storage.repository.CurrentIntervalContextRepositoryImpl
import com.galvemex.health.storage.repository.DeviceRepository
import com.galvemex.health.storage.repository.DeviceRepositoryImpl
import com.galvemex.health.storage.repository.DistanceRepository
import com.galvemex.health.storage.repository.DistanceRepositoryImpl
import com.galvemex.health.storage.repository.EnergyRepository
import com.galvemex.health.storage.repository.EnergyRepositoryImpl
import com.galvemex.health.storage.repository.HealthComponentSettingsRepository
import com.galvemex.health.storage.repository.HealthComponentSettingsRepositoryImpl
import com.galvemex.health.storage.repository.HealthLogCacheStateRepository
import com.galvemex.health.storage.repository.HealthLogCacheStateRepositoryImpl
import com.galvemex.health.storage.repository.HealthProfileRepository
import com.galvemex.health.storage.repository.HealthProfileRepositoryImpl
import com.galvemex.health.storage.repository.HeartRateRepository
import com.galvemex.health.storage.repository.HeartRateRepositoryImpl
import com.galvemex.health.storage.repository.IntervalRepository
import com.galvemex.health.storage.repository.IntervalRepositoryImpl
import com.galvemex.health.storage.repository.LiveHeartRateRepository
import com.galvemex.health.storage.repository.LiveHeartRateRepositoryImpl
import com.galvemex.health.storage.repository.StepCountRepository
import com.galvemex.health.storage.repository.StepCountRepositoryImpl
import com.galvemex.health.storage.repository.StreamingTimeRepository
import com.galvemex.health.storage.repository.StreamingTimeRepositoryImpl
import com.galvemex.health.storage.repository.UsageTimeRepository
import com.galvemex.health.storage.repository.UsageTimeRepositoryImpl
import com.galvemex.health.utils.SimpleCache
import com.galvemex.health.utils.datetime.Interval
import java.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

private const val TAG: String = "DataStorageImpl"

/**
 * [DataStorage] implementation backed by [HealthDatabase] and shared preferences.
 */
internal class DataStorageImpl(
    settingsPreferences: SharedPreferences,
    private val healthDatabase: HealthDatabase,
    private val transactionExecutor: TransactionExecutor,
    private val bootCycleRepository: BootCycleRepository = BootCycleRepositoryImpl(healthDatabase.bootCycleDao()),
    internal val intervalRepository: IntervalRepository = IntervalRepositoryImpl(healthDatabase.logIntervalDao()),
    private val liveHeartRateRepository: LiveHeartRateRepository = LiveHeartRateRepositoryImpl(
        healthDatabase.liveHeartRateDao()
    ),
    internal val usageTimeRepository: UsageTimeRepository = UsageTimeRepositoryImpl(healthDatabase.usageTimeDao()),
    private val energyRepository: EnergyRepository = EnergyRepositoryImpl(healthDatabase.energyDao()),
    private val stepCountRepository: StepCountRepository = StepCountRepositoryImpl(healthDatabase.stepCountDao()),
    internal val heartRateRepository: HeartRateRepository = HeartRateRepositoryImpl(healthDatabase.heartRateDao()),
    private val distanceRepository: DistanceRepository = DistanceRepositoryImpl(healthDatabase.distanceDao()),
    private val streamingTimeRepository: StreamingTimeRepository = StreamingTimeRepositoryImpl(
        healthDatabase.streamingTimeDao()
    ),
    private val ambientTimeRepository: AmbientTimeRepository = AmbientTimeRepositoryImpl(
        healthDatabase.ambientTimeDao()
    ),
    private val activityLevelTimeRepository: ActivityLevelTimeRepository = ActivityLevelTimeRepositoryImpl(
        healthDatabase.activityLevelTimeDao()
    ),
    private val deviceRepository: DeviceRepository = DeviceRepositoryImpl(
        healthDatabase.deviceDao(),
        healthDatabase.deviceVariationDao(),
        transactionExecutor
    ),
    private val cacheStateRepository: HealthLogCacheStateRepository = HealthLogCacheStateRepositoryImpl(
        healthDatabase.healthLogCacheStateDao()
    ),
    private val settingsRepository: HealthComponentSettingsRepository = HealthComponentSettingsRepositoryImpl(
        settingsPreferences,
        healthDatabase.syncEnabledStateDao()
    ),
    private val profileRepository: HealthProfileRepository = HealthProfileRepositoryImpl(
        healthDatabase.healthProfileDao()
    ),
    private val currentIntervalContextRepository: CurrentIntervalContextRepository = CurrentIntervalContextRepositoryImpl(
        healthDatabase.currentIntervalContextDao()
    ),
) : DataStorage {

    // Guards the interval cache check and the creation of interval rows, so two coroutines on this
    // instance cannot insert two rows for the same interval. Kotlin's Mutex is not reentrant, so
    // no code may call lookupIntervalId while it already holds this lock.
    private val intervalMutex = Mutex()

    // region Options

    override suspend fun setLegacyHealthRecordsCleared() {
        settingsRepository.setLegacyHealthRecordsCleared()
    }

    override suspend fun isLegacyHealthRecordsCleared(): Boolean {
        return settingsRepository.isLegacyHealthRecordsCleared()
    }

    override suspend fun setSyncEnabledState(state: SyncEnabledState) {
        settingsRepository.setSyncEnabledState(state)
    }

    override suspend fun getSyncEnabledState(): SyncEnabledState {
        return settingsRepository.getSyncEnabledState()
    }

    override fun getSyncEnabledStateFlow(): Flow<SyncEnabledState> {
        return settingsRepository.syncEnabledStateFlow
    }

    override suspend fun getSyncEnabledStatesWithin(interval: Interval): Map<Instant, SyncEnabledState> {
        return settingsRepository.getSyncEnabledStatesWithin(interval)
    }

    override suspend fun isSyncEnabledStateExists() = settingsRepository.isSyncEnabledStateExists()

    // The prefs variants are plain, non-suspend calls on the settings repository. They are
    // separate from the suspend sync-state calls above.
    override fun setPrefsSyncEnabledState(state: SyncEnabledState) {
        settingsRepository.setPrefsSyncEnabledState(state)
    }

    override fun getPrefsSyncEnabledState(): SyncEnabledState {
        return settingsRepository.prefsSyncEnabledState
    }

    override fun removeSyncEnabledStatePref() {
        settingsRepository.removeSyncEnabledStatePref()
    }

    // endregion

    // region BootCycle

    override suspend fun getLastKnownBootCycle(ofDevices: List<String>) =
        bootCycleRepository.getLastKnownBootCycle(ofDevices)

    override fun getLastKnownBootCycle(ofDevice: String) =
        bootCycleRepository.getLastKnownBootCycle(ofDevice)

    /**
     * Stores the device before its boot cycles.
     */
    override suspend fun saveBootCyclesOfDevice(device: DeviceInfo, bootCycles: List<BootCycle>) {
        deviceRepository.lookupDeviceId(device, isSyncEnabled())
        // The boot cycles are passed as a one-entry map keyed by the device serial number.
        bootCycleRepository.addAll(mapOf(device.serialNumber to bootCycles))
    }

    override fun getBootCycle(id: Long) =
        bootCycleRepository.getBootCycle(id)

    override fun getBootCycles(ids: List<Long>) =
        bootCycleRepository.getBootCycles(ids)

    // endregion

    // region CurrentIntervalContext

    override suspend fun getCurrentIntervalContexts(deviceSerial: String): List<CurrentIntervalContext> =
        currentIntervalContextRepository.getIntervalContexts(deviceSerial)

    // The interval delete takes no serial, so it removes every interval with a null sequence
    // number. After that, only this device's current-interval contexts are removed.
    override suspend fun deleteCurrentIntervalMeasurements(deviceSerial: String) {
        intervalRepository.deleteIntervalsWithNullSeqNumber()
        currentIntervalContextRepository.deleteIntervalContexts(deviceSerial)
    }

    override suspend fun deleteCurrentIntervalMeasurementsByType(
        bootCycleId: Long,
        deviceSerial: String,
        metricType: MetricType
    ) {
        // Only contexts with INTERVAL logging type carry interval ids for the interval-based
        // metric tables. Contexts of any other type are dropped here.
        val intervalIds = currentIntervalContextRepository.getIntervalContextsByBootCycleId(bootCycleId, deviceSerial)
            .filter { it.loggingType == CurrentIntervalContext.LoggingType.INTERVAL }
            .map { it.intervalId }
        // Returning early means no repository is asked to delete by an empty id list.
        if (intervalIds.isEmpty()) return

        // Only the six interval-based metrics have a branch. Any other type, including USAGE_TIME
        // and heart rate, throws IllegalArgumentException.
        when (metricType) {
            MetricType.STEP_COUNT -> stepCountRepository.deleteStepCountByIntervalIds(intervalIds)
            MetricType.DISTANCE -> distanceRepository.deleteDistanceByIntervalIds(intervalIds)
            MetricType.STREAMING_TIME -> streamingTimeRepository.deleteStreamingTimeByIntervalIds(intervalIds)
            MetricType.ACTIVITY_LEVEL_TIME -> activityLevelTimeRepository.deleteActivityTimeByIntervalIds(intervalIds)
            MetricType.AMBIENT_TIME -> ambientTimeRepository.deleteAmbientTimeByIntervalIds(intervalIds)
            MetricType.ENERGY -> energyRepository.deleteEnergyByIntervalIds(intervalIds)
            else -> throw IllegalArgumentException("Metric type ${metricType.name} is not supported for current method")
        }
    }

    override suspend fun deleteBootCycleMeasurementsOfType(
        bootCycleIds: List<Long>,
        metricType: MetricType,
        deviceSerial: String
    ) {
        // Only usage time is stored per boot cycle here, so every other metric type throws.
        when (metricType) {
            MetricType.USAGE_TIME -> usageTimeRepository.deleteByBootCycleIds(bootCycleIds, deviceSerial)
            else -> throw IllegalArgumentException("Metric type ${metricType.name} is not supported for current method")
        }
    }

    // endregion

    // region Device

    override suspend fun isSyncedBefore(device: String) = deviceRepository.isSyncedBefore(device)

    override suspend fun getPhoneEarState(device: String) = deviceRepository.getPhoneEarState(device)

    override suspend fun setIsSyncEnabled(device: String, isEnabled: Boolean) {
        deviceRepository.setIsSyncEnabled(device, isEnabled)
    }

    override suspend fun getSyncEnabledStates(devices: Set<String>): List<Pair<String, Boolean>> {
        return deviceRepository.getSyncEnabledStates(devices)
    }

    override suspend fun setIsSyncEnabled(devices: Set<String>, isEnabled: Boolean) {
        deviceRepository.setIsSyncEnabled(devices, isEnabled)
    }

    override suspend fun turnOffSyncForAllKnownDevices() {
        deviceRepository.setSyncDisabledForAllDevices()
    }

    override suspend fun getSyncedSeqNumbers(device: DeviceInfo): LastSeqNumbers? {
        return deviceRepository.getSyncedSeqNumbers(device)
    }

    override suspend fun getPhoneEarDevices(): List<DeviceInfo> {
        return deviceRepository.getPhoneEarDevices()
    }

    override suspend fun getLoggedSeqNumbers(device: DeviceInfo): LastSeqNumbers? {
        return deviceRepository.getLoggedSeqNumbers(device)
    }

    override suspend fun saveSyncedSeqNo(serial: String, seqNumbers: LastSeqNumbers) {
        deviceRepository.saveSyncedSeqNo(serial, seqNumbers)
    }

    override suspend fun saveLoggedIntervalSeqNo(device: DeviceInfo, number: Int) {
        deviceRepository.saveLoggedIntervalSeqNo(device, number)
    }

    override suspend fun saveLoggedHeartRateSeqNo(device: DeviceInfo, number: Int) {
        deviceRepository.saveLoggedHeartRateSeqNo(device, number)
    }

    override suspend fun saveLoggedUsageSeqNo(device: DeviceInfo, number: Int) {
        deviceRepository.saveLoggedUsageSeqNo(device, number)
    }

    override suspend fun saveLoggedChargingSeqNo(device: DeviceInfo, number: Int) {
        deviceRepository.saveLoggedChargingSeqNo(device, number)
    }

    // Also reads the sync state, which lookupDeviceId receives together with the device.
    override suspend fun saveDevice(device: DeviceInfo) {
        // It's enough to call lookupDeviceId() to save the device
        deviceRepository.lookupDeviceId(device, isSyncEnabled())
    }

    override suspend fun saveDevice(with: String) {
        deviceRepository.saveDevice(with)
    }

    override suspend fun saveDevices(devices: Set<DeviceInfo>) {
        deviceRepository.saveDevices(devices, isSyncEnabled())
    }

    override suspend fun updateFittingTimeAndResetSeqNum(device: DeviceInfo, fittingTime: Instant) {
        deviceRepository.updateFittingTimeAndResetSeqNum(device, fittingTime)
    }

    override suspend fun getDeviceFittingTime(device: DeviceInfo): Instant? {
        return deviceRepository.getDeviceFittingTime(device)
    }

    override fun getDevicesLastSyncDateFlow(devices: Set<String>): Flow<List<Pair<String, Instant?>>> {
        return deviceRepository.getDevicesLastSyncDateFlow(devices)
    }

    override suspend fun getDevicesLastSyncDate(devices: Set<String>): List<Pair<String, Instant?>> {
        return deviceRepository.getDevicesLastSyncDate(devices)
    }

    override suspend fun saveSyncDate(device: DeviceInfo, date: Instant) {
        deviceRepository.saveSyncDate(device, date)
    }

    // endregion

    // region HealthProfile

    override suspend fun saveHealthProfile(profile: HealthProfile?) {
        profileRepository.saveHealthProfile(profile)
    }

    override suspend fun isNotNullHealthProfileAvailable() =
        profileRepository.isNotNullHealthProfileAvailable()

    override suspend fun overwriteHealthProfileHistory(history: Map<Instant, HealthProfile?>) {
        // Clearing and re-saving run in one executor block, so the old history is cleared and the
        // new one saved together.
        transactionExecutor.executeSuspend {
            profileRepository.run {
                clearProfileHistory()
                saveHealthProfileHistory(history)
            }
        }
    }

    override suspend fun getCurrentHealthProfileSuspend(): DatedHealthProfile? {
        return profileRepository.getCurrentHealthProfileSuspend()
    }

    override fun getCurrentHealthProfile(): DatedHealthProfile? =
        profileRepository.getCurrentHealthProfile()

    override fun getAllProfileHistory() =
        profileRepository.getAllProfileHistory()

    override suspend fun getHealthProfilesWithin(interval: Interval): List<DatedHealthProfile> {
        return profileRepository.getHealthProfilesWithin(interval)
    }

    override fun getHealthProfileOn(instant: Instant) =
        profileRepository.getHealthProfileOn(instant)

    override suspend fun deleteProfileHistory(preserveCurrentProfile: Boolean) {
        // The current profile has to be read before clearProfileHistory runs, because the clear
        // removes it. When preserveCurrentProfile is false, nothing is read or restored.
        var currentProfile: HealthProfile? = null

        if (preserveCurrentProfile) {
            currentProfile = profileRepository.getCurrentHealthProfileSuspend()?.profile
        }

        profileRepository.clearProfileHistory()

        // If nothing was stored as current, nothing is saved back, and the history stays empty.
        if (preserveCurrentProfile && currentProfile != null) {
            profileRepository.saveHealthProfile(currentProfile)
        }
    }

    // endregion

    // region ComponentVersion

    override suspend fun getComponentVersion(): Int? =
        settingsRepository.getComponentVersion()

    override suspend fun setComponentVersion(version: Int) {
        settingsRepository.setComponentVersion(version)
    }

    // endregion

    // region HealthLog

    private suspend fun isSyncEnabled() =
        settingsRepository.getSyncEnabledState() == SyncEnabledState.ENABLED

    override suspend fun saveHealthRecords(records: HealthLog<*>?) {
        // A null log is ignored without any write.
        records?.let { saveHealthLog(it) }
    }

    override suspend fun saveLiveHeartRate(deviceHeartRateMap: Map<DeviceInfo, HeartRate>) {
        // map is inline, so the suspend lookupDeviceId can run inside it. Each device is resolved
        // to its stored id, and each reading is stamped with Instant.now() when it is mapped, not
        // with a device timestamp.
        val newHrRecords = deviceHeartRateMap.map { (device, heartRate) ->
            val deviceId: Long = deviceRepository.lookupDeviceId(device, isSyncEnabled())
            val timedHR = TimedHeartRate(heartRate, Instant.now())
            deviceId to timedHR
        }

        liveHeartRateRepository.saveLiveHeartRate(newHrRecords)
    }

    override suspend fun saveHealthLog(log: HealthLog<*>) {
        logD("DataStorageImpl", "saveHealthLog:")
        // The cache lives only for this call, so interval ids found for one log are reused across
        // its items and never carried into another log.
        val intervalsCache = SimpleCache<DeviceLogItemContext.Interval, Long?>()
        // All items are written inside one executeSuspend block, so a log's rows are stored
        // together.
        transactionExecutor.executeSuspend {
            log.items.forEach {
                saveLogItem(it.value, it.context, intervalsCache)
            }
        }
        intervalsCache.clear()
    }

    // Dispatches on the runtime type of value. The six interval metrics first resolve an interval
    // id through lookupIntervalId, while WearingTime and HeartRate are keyed by device id. A value
    // of any other type matches no branch and is not saved.
    internal suspend fun saveLogItem(
        value: Any,
        context: DeviceLogItemContext,
        intervalsCache: SimpleCache<DeviceLogItemContext.Interval, Long?>
    ) {
        logD("DataStorageImpl", "saveLogItem: type = ${value::class.java}")
        when (value) {
            // interval measurements
            is StepCount -> {
                val intervalId = lookupIntervalId(context, intervalsCache)
                stepCountRepository.saveStepCount(value, intervalId)
            }
            is Distance -> {
                val intervalId = lookupIntervalId(context, intervalsCache)
                distanceRepository.saveDistance(value, intervalId)
            }
            is StreamingTime -> {
                val intervalId = lookupIntervalId(context, intervalsCache)
                streamingTimeRepository.saveStreamingTime(value, intervalId)
            }
            is ActivityLevelTime -> {
                val intervalId = lookupIntervalId(context, intervalsCache)
                activityLevelTimeRepository.saveActivityTime(value, intervalId)
            }
            is AmbientTime -> {
                val intervalId = lookupIntervalId(context, intervalsCache)
                ambientTimeRepository.saveAmbientTime(value, intervalId)
            }
            is Energy -> {
                val intervalId = lookupIntervalId(context, intervalsCache)
                energyRepository.saveEnergy(value, intervalId)
            }

            // boot cycle measurements

            is WearingTime -> {
                // Usage time gets no interval id; the repository receives the whole context
                // together with the device id.
                val deviceId = deviceRepository.lookupDeviceId(context.deviceInfo, isSyncEnabled())
                usageTimeRepository.saveUsageTime(value, context, deviceId)
            }
            is HeartRate -> {
                saveHeartRateLogItem(value, context)
            }
        }
    }

    // Chooses the table by measurement mode. A LIVE reading is stored as a timed value at the end
    // of its reconstructed time, and every other mode goes to the heart rate table with its full
    // context.
    private suspend fun saveHeartRateLogItem(value: HeartRate, context: DeviceLogItemContext) {
        val deviceId = deviceRepository.lookupDeviceId(context.deviceInfo, isSyncEnabled())

        when (value.measurementMode) {
            HeartRate.MeasurementMode.LIVE -> {
                val heartRate = TimedHeartRate(value, context.reconstructedTime.end)
                liveHeartRateRepository.saveLiveHeartRate(deviceId, heartRate)
            }

            else -> {
                // only heart rate live mode measurements go to live_heart_rate table
                heartRateRepository.saveHeartRate(value, context, deviceId)
            }
        }
    }

    // Checks the cache first. On a miss it calls getOrCreateIntervalId and caches the id, so the
    // next item with an equal interval skips the database. Both steps run under intervalMutex.
    private suspend fun lookupIntervalId(
        context: DeviceLogItemContext,
        intervalsCache: SimpleCache<DeviceLogItemContext.Interval, Long?>
    ): Long = intervalMutex.withLock {
        intervalsCache.find(context.interval) ?: run {
            getOrCreateIntervalId(context).also {
                intervalsCache.cache(context.interval, it)
            }
        }
    }

    override suspend fun <T : HealthValue<T>> getHealthLog(
        request: HealthDataRequest
    ): Map<DeviceInfo, HealthLog<T>> {
        logD("DataStorageImpl", "getHealthLog: type = ${request.type.name}, in interval = ${request.interval}")

        // The when is used as an expression without an else, so it must cover every MetricType.
        // Adding a metric type will not compile until a branch is added here.
        @Suppress("UNCHECKED_CAST")
        val items: HealthLog<T> = when (request.type) {
            MetricType.STEP_COUNT -> stepCountRepository.getStepCount(request)
            MetricType.DISTANCE -> distanceRepository.getDistance(request)
            MetricType.STREAMING_TIME -> streamingTimeRepository.getStreamingTime(request)
            MetricType.ACTIVITY_LEVEL_TIME -> activityLevelTimeRepository.getActivityTime(request)
            MetricType.AMBIENT_TIME -> ambientTimeRepository.getRawAmbientTime(request)
            // Statistics requests read the same raw ambient time rows as AMBIENT_TIME.
            MetricType.AMBIENT_TIME_STATISTICS -> ambientTimeRepository.getRawAmbientTime(request)
            MetricType.USAGE_TIME -> usageTimeRepository.getUsageTime(request)
            // Stored and live heart rate are merged into one log and ordered by the end of each
            // item's reconstructed time. For example, stored items ending at 10:05 and 10:15 and a
            // live item ending at 10:10 come out in the order 10:05, 10:10, 10:15.
            MetricType.HEART_RATE, MetricType.HEART_RATE_STAT -> {
                val hr = heartRateRepository.getHeartRate(request)
                val liveHr = liveHeartRateRepository.getLiveHeartRate(request)
                HealthLog(items = hr.items.plus(liveHr.items).sortedBy { it.context.reconstructedTime.end })
            }

            MetricType.ENERGY -> energyRepository.getEnergy(request)
        } as HealthLog<T>

        // Splits the merged log into one HealthLog per device, keyed by each item's DeviceInfo.
        // Within each device, items keep the order they had in the merged list.
        return items.items.groupBy { it.context.deviceInfo }.mapValues { HealthLog(it.value) }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun <T : HealthValue<T>> getHealthLogItems(
        metricType: MetricType,
        ofDevice: String,
        ofBootCycle: Long,
        intervalsToIgnoreIds: List<Long>
    ) = when (metricType) {
        // Repositories take the boot cycle and device arguments in different orders. Step count
        // and distance take boot cycle first, while the others take device first, so check each
        // signature before editing.
        MetricType.STEP_COUNT -> stepCountRepository.getStepCount(ofBootCycle, ofDevice, intervalsToIgnoreIds)
        MetricType.DISTANCE -> distanceRepository.getDistance(ofBootCycle, ofDevice, intervalsToIgnoreIds)
        MetricType.STREAMING_TIME -> streamingTimeRepository.getStreamingTime(ofDevice, ofBootCycle, intervalsToIgnoreIds)
        MetricType.ACTIVITY_LEVEL_TIME -> activityLevelTimeRepository.getActivityTime(ofDevice, ofBootCycle, intervalsToIgnoreIds)
        MetricType.AMBIENT_TIME -> ambientTimeRepository.getAmbientTime(ofDevice, ofBootCycle, intervalsToIgnoreIds)
        // Usage time has no interval link, so intervalsToIgnoreIds is not passed for it.
        MetricType.USAGE_TIME -> usageTimeRepository.getUsageTime(ofBootCycle, ofDevice)
        MetricType.ENERGY -> energyRepository.getEnergy(ofDevice, ofBootCycle, intervalsToIgnoreIds)
        else -> throw IllegalArgumentException("Metric type ${metricType.name} is not supported for current method")
    } as List<HealthLog.Item<T>>

    override suspend fun saveCurrentIntervalMeasurements(
        deviceSerial: String,
        currentIntervalMeasurements: CurrentIntervalMeasurements
    ) {
        val intervalsCache = SimpleCache<DeviceLogItemContext.Interval, Long?>()

        // Null entries are dropped. If none remain, the method returns before any interval or
        // context is written.
        val items = currentIntervalMeasurements.items.filterNotNull()
        if (items.isEmpty()) return

        val intervalContext = items.first().context

        // The result is not used; all items are saved with the context of the first one
        items.all { it.context == intervalContext }

        // Resolving the id here fills intervalsCache. saveLogItem then finds the id in the cache
        // for every item, and the same id is recorded in the current-interval context below.
        val intervalId = lookupIntervalId(intervalContext, intervalsCache)

        items.forEach {
            saveLogItem(it.value, intervalContext, intervalsCache)
        }

        // The context is recorded only after all items are saved, and it is always recorded with
        // INTERVAL logging type.
        saveCurrentIntervalContext(deviceSerial, intervalId, CurrentIntervalContext.LoggingType.INTERVAL)
    }

    override suspend fun <T : HealthValue<T>> saveCurrentIntervalItem(
        deviceSerial: String,
        intervalItem: HealthLog.Item<T>?
    ) {
        try {
            logD("DataStorageImpl", "saveCurrentIntervalItem:")

            // A null item returns inside the try, before any lock is taken or any write is made.
            intervalItem ?: return
            val intervalsCache = SimpleCache<DeviceLogItemContext.Interval, Long?>()

            // Assigning this val inside the lambda compiles because withLock runs its block
            // exactly once, in place.
            val intervalId: Long
            // The lock must be released before saveLogItem runs. saveLogItem calls
            // lookupIntervalId, which takes the same non-reentrant mutex, and it finds the id
            // already cached here.
            intervalMutex.withLock {
                intervalId = createOrUpdateIntervalId(intervalItem.context)
                intervalsCache.cache(intervalItem.context.interval, intervalId)
            }

            saveLogItem(intervalItem.value, intervalItem.context, intervalsCache)
            saveCurrentIntervalContext(deviceSerial, intervalId, CurrentIntervalContext.LoggingType.INTERVAL)
        } catch (e: Throwable) {
            logW("DataStorageImpl", "saveCurrentIntervalItem: item type = ${intervalItem?.value?.let { it::class.simpleName } ?: "null"}; error: ${e.message ?: ""}")
        }
    }

    // Removes interval, usage time, heart rate, live heart rate and cache-state rows in one block.
    // Devices, profiles and settings are kept.
    override suspend fun clearHealthLogs() {
        transactionExecutor.executeSuspend {
            intervalRepository.deleteAll()
            usageTimeRepository.deleteAll()
            heartRateRepository.deleteAll()
            liveHeartRateRepository.deleteAll()
            cacheStateRepository.deleteAll()
        }
    }

    // Clears cached devices and profile history through their repositories before clearAllTables
    // empties the database.
    override suspend fun clearAllData() {
        transactionExecutor.executeSuspend {
            deviceRepository.clearCachedDevices()
            profileRepository.clearProfileHistory()
            healthDatabase.clearAllTables()
        }
    }

    override suspend fun clearLegacyHealthRecords(): ClearLegacyHealthRecordsResult {
        // The || operators short-circuit, so checking stops at the first repository that reports
        // records without a start time.
        val hasAnyRecords = intervalRepository.containsIntervalRecordsWithoutStartTime()
                || usageTimeRepository.containsUsageTimeRecordsWithoutStartTime()
                || heartRateRepository.containsHeartRateRecordsWithoutStartTime()

        // When no records are found, the method returns RECORDS_NOT_FOUND and opens no executor
        // block.
        return if (hasAnyRecords.not()) {
            ClearLegacyHealthRecordsResult.RECORDS_NOT_FOUND
        } else {
            // The three deletes run in one block, and the block's last expression,
            // RECORDS_CLEARED, becomes the return value.
            transactionExecutor.executeSuspend {
                intervalRepository.deleteIntervalRecordsWithoutStartTime()
                usageTimeRepository.deleteUsageTimeRecordsWithoutStartTime()
                heartRateRepository.deleteHeartRateRecordsWithoutStartTime()
                ClearLegacyHealthRecordsResult.RECORDS_CLEARED
            }
        }
    }

    private suspend fun saveCurrentIntervalContext(
        deviceSerial: String,
        intervalId: Long,
        loggingType: CurrentIntervalContext.LoggingType
    ) {
        val intervalContext = CurrentIntervalContext(
            deviceSerial = deviceSerial,
            intervalId = intervalId,
            loggingType = loggingType
        )
        currentIntervalContextRepository.saveIntervalContext(intervalContext)
    }

    // Looks at the first stored current-interval context of this boot cycle and device. If none
    // exists, this is a new current interval: the device's stale contexts are deleted and a new
    // interval row is inserted. Otherwise, the existing row is updated in place and its id is
    // reused.
    private suspend fun createOrUpdateIntervalId(context: DeviceLogItemContext): Long {
        val deviceId = deviceRepository.lookupDeviceId(context.deviceInfo, isSyncEnabled())
        val currentIntervalContexts = currentIntervalContextRepository
            .getIntervalContextsByBootCycleId(context.interval.bootCycleId, context.deviceInfo.serialNumber)

        val currentIntervalContext = currentIntervalContexts.firstOrNull()
        return when (currentIntervalContext) {
            null -> {
                // This delete removes every context of the device, including contexts of earlier
                // boot cycles, so a context from an older boot cycle is not kept next to the new
                // one.
                currentIntervalContextRepository.deleteIntervalContexts(context.deviceInfo.serialNumber)
                intervalRepository.saveInterval(
                    context.interval,
                    context.reconstructedTime,
                    context.sequenceNumber,
                    deviceId
                )
            }
            else -> {
                val intervalId = currentIntervalContext.intervalId
                intervalRepository.updateInterval(context, intervalId, deviceId)
                intervalId
            }
        }
    }

    // The elvis operator only evaluates its right side when no row matches the interval, so device
    // lookup and insertion happen only on a miss.
    private suspend fun getOrCreateIntervalId(context: DeviceLogItemContext): Long {
        return intervalRepository.getIntervalId(context.interval)
            ?: intervalRepository.saveInterval(
                context.interval,
                context.reconstructedTime,
                context.sequenceNumber,
                deviceRepository.lookupDeviceId(context.deviceInfo, isSyncEnabled())
            )
    }

    // endregion
}
