/*
 * Keeps a per-device cache of rolling-log data sets between the devices and two consumers, syncing
 * and logging. readUnprocessedData first reads the entries logged since the READ context's stored
 * sequence positions into one new data set, then returns the sets past the caller's own context.
 * setDataAsProcessed advances that context and deletes sets once every enabled operation has
 * passed them. skipUnprocessedData moves the read positions to the device's newest entries instead
 * of reading. A mutex serializes these three methods, and consent flags in a concurrent map decide
 * which operations may run and which hold back deletion.
 */
package com.galvemex.health.cache

import com.galvemex.health.component.exception.ConsentIsNotGrantedException
import com.galvemex.health.component.service.sync.ConstraintRollingLogsReader
import com.galvemex.health.component.service.sync.FirstTimeSyncStrategy
import com.galvemex.health.component.service.sync.RollingLogsReader
import com.galvemex.health.component.service.sync.SeqNumbers
import com.galvemex.health.component.service.sync.SimpleRollingLogsReader
import com.galvemex.health.device.DeviceManager
import com.galvemex.health.device.HealthProfileService
import com.galvemex.health.device.internal.HCHealthDevice
import com.galvemex.health.device.model.ExtBootCycleState
import com.galvemex.health.device.model.LiveValuesResult
import com.galvemex.health.device.dto.LastSeqNumbers
import com.galvemex.health.device.service.DeviceDataService
import com.galvemex.health.device.service.readCurrentBootCycleState
import com.galvemex.health.extensions.toSeqNumbers
import com.galvemex.health.features.SupportedFeaturesHandler
import com.galvemex.health.features.internal.HealthFeature
import com.galvemex.health.features.internal.HealthFeatureGroup
import com.galvemex.health.logger.logD
import com.galvemex.health.MetricType
import com.galvemex.health.model.cache.CacheDevice
import com.galvemex.health.model.cache.DataSetContext
import com.galvemex.health.model.cache.DeviceDataSet
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

private const val TAG = "DeviceDataManager"

/**
 * Reads the rolling logs of the devices into the cache and hands the cached data sets to the
 * operations that process them, syncing into the health database and logging to analytics.
 * A data set stays cached until every enabled operation has processed it. Reading continues where
 * the previous read stopped; the newest charging period is read again, since the device keeps
 * extending it until the charging state changes.
 */
internal class DeviceDataManager(
    private val dataCache: DataCache,
    private val deviceManager: DeviceManager,
    private val profileService: HealthProfileService,
    private val supportedFeaturesHandler: SupportedFeaturesHandler,
) {
    /**
     * Each operation keeps its own processing position in the cache, under the context type it
     * maps to.
     */
    enum class OperationType(val contextType: DataSetContext.Type) {
        SYNCING(DataSetContext.Type.SYNCING),
        LOGGING(DataSetContext.Type.LOGGING),
    }

    /**
     * Consent flag per operation. An operation that was never set counts as disabled, and only
     * enabled ones hold back deletion in markProcessed.
     */
    private val enabledOperations: MutableMap<OperationType, Boolean> = ConcurrentHashMap()

    /**
     * readUnprocessedData, skipUnprocessedData and setDataAsProcessed hold this lock, so one
     * device read, its context updates and its deletions finish before another starts. It is not
     * reentrant, so nothing run inside it may call those methods again.
     */
    private val mutex = Mutex()

    /**
     * Writes the flag without taking the mutex. The change affects the next consent check and the
     * next deletion bound.
     */
    suspend fun setOperationEnabled(enabled: Boolean, type: OperationType) {
        enabledOperations[type] = enabled
    }

    fun hasConsent(type: OperationType): Boolean = enabledOperations[type] == true

    /**
     * These three delegate straight to the device's service, which is looked up anew on each call,
     * and use neither the cache nor the mutex.
     */
    fun getHCHealthDevice(serialNumber: String): HCHealthDevice = service(serialNumber).hcHealthDevice

    suspend fun readCurrentBootCycle(serialNumber: String): ExtBootCycleState =
        service(serialNumber).readCurrentBootCycleState()

    suspend fun readLiveValues(serialNumber: String, types: List<MetricType>): LiveValuesResult =
        service(serialNumber).readLiveValues(types)

    /**
     * Reads what the device logged since the last read and returns the cached data sets the
     * operation has not processed yet, oldest first.
     *
     * @param dataRequestSize number of log entries asked for per device request
     */
    @Throws(ConsentIsNotGrantedException::class)
    suspend fun readUnprocessedData(
        deviceSerialNumber: String,
        operationType: OperationType,
        firstTimeSyncStrategy: FirstTimeSyncStrategy,
        dataRequestSize: Int,
    ): List<DeviceDataSet> = mutex.withLock {
        // Consent is checked before any device access, so a refused call reads nothing and changes
        // no context.
        if (!hasConsent(operationType)) throw ConsentIsNotGrantedException()
        // Reading first puts what the device logged since the last call into the cache, so that
        // data is part of the result.
        readDeviceData(deviceSerialNumber, firstTimeSyncStrategy, dataRequestSize)
        val context = dataCache.getContext(deviceSerialNumber, operationType.contextType)
        // An operation with no context yet starts from 0 and so gets every cached set;
        // Int.MAX_VALUE leaves the count unlimited.
        dataCache.getDataSets(deviceSerialNumber, context?.lastDataSetId ?: 0L, Int.MAX_VALUE)
    }

    /**
     * Moves the read positions to the device's newest entries without reading them, and returns
     * the device state as an empty data set. The operation's pending data sets are dropped.
     */
    @Throws(ConsentIsNotGrantedException::class)
    suspend fun skipUnprocessedData(deviceSerialNumber: String, operationType: OperationType): DeviceDataSet = mutex.withLock {
        if (!hasConsent(operationType)) throw ConsentIsNotGrantedException()
        val service = service(deviceSerialNumber)
        val fittingDate = service.readFittingDate()
        val groups = readSeqNumbers(service, supportedFeatures(deviceSerialNumber))
        val readContext = readContext(deviceSerialNumber)
        // Storing the newest sequence numbers and the current fitting date means the next
        // readDeviceData sees only entries logged after this call and does not treat it as a first
        // read. The last charging period is not updated, so unreadSince ignores it while it lies
        // below the new charging position.
        dataCache.saveContext(
            readContext.copy(fittingDate = fittingDate, readSeqNumbers = groups.toReadPositions(readContext.readSeqNumbers))
        )
        // The last cached set is taken as the newest, since the cache returns sets oldest first.
        // Marking its id skips everything pending for this operation; when the cache is empty,
        // nothing is marked.
        pendingDataSets(deviceSerialNumber).lastOrNull()?.let { newest ->
            markProcessed(deviceSerialNumber, operationType, newest.identifier)
        }
        // The returned set has identifier 0 and no log data, so passing it to setDataAsProcessed
        // changes nothing.
        emptyDataSet(service, fittingDate)
    }

    /**
     * Marks [unprocessedData] as processed by the operation. Data sets every enabled operation has
     * processed are deleted; with [dropData] the operation's data sets are deleted right away.
     */
    suspend fun setDataAsProcessed(
        deviceSerialNumber: String,
        operationType: OperationType,
        unprocessedData: List<DeviceDataSet>,
        dropData: Boolean,
    ) = mutex.withLock {
        // An empty list returns without touching the cache.
        val newestId = unprocessedData.maxOfOrNull { it.identifier } ?: return@withLock
        // Sets that still carry identifier 0, such as the one skipUnprocessedData returns, are
        // ignored.
        if (newestId <= 0) return@withLock
        markProcessed(deviceSerialNumber, operationType, newestId)
        // dropData deletes up to newestId even when another enabled operation has not processed
        // those sets yet.
        if (dropData) dataCache.deleteDataSets(deviceSerialNumber, newestId)
    }

    private suspend fun markProcessed(serialNumber: String, operationType: OperationType, newestId: Long) {
        // A missing context is created with no position, so it reads as 0 below.
        val context = dataCache.getContext(serialNumber, operationType.contextType)
            ?: DataSetContext(serialNumber, operationType.contextType, null, true)
        // maxOf keeps the position from moving back: with 12 stored and a newestId of 9, 12 is
        // saved.
        dataCache.saveContext(context.copy(lastDataSetId = maxOf(newestId, context.lastDataSetId ?: 0L)))
        // The deletion bound is the lowest position among enabled operations: SYNCING at 15 and
        // LOGGING at 10 deletes up to 10. An enabled operation with no position gives 0, which
        // deletes nothing. With no operation enabled, the bound falls back to newestId.
        val processedByAll = OperationType.values()
            .filter { hasConsent(it) }
            .map { dataCache.getContext(serialNumber, it.contextType)?.lastDataSetId ?: 0L }
            .minOrNull() ?: newestId
        if (processedByAll > 0) dataCache.deleteDataSets(serialNumber, processedByAll)
    }

    /**
     * Every cached set of the device, regardless of which operation has processed it.
     */
    private suspend fun pendingDataSets(serialNumber: String): List<DeviceDataSet> =
        dataCache.getDataSets(serialNumber, 0L, Int.MAX_VALUE)

    private fun service(serialNumber: String): DeviceDataService = deviceManager.getDeviceService(serialNumber)

    /**
     * The supported features of all the device's groups, flattened into one set; readSeqNumbers
     * queries each group present in it.
     */
    private fun supportedFeatures(serialNumber: String): Set<HealthFeature> =
        supportedFeaturesHandler.getSupportedFeatures(serialNumber).flatMap { it.features }.toSet()

    /**
     * Without a READ context, the default has no read positions, and readDeviceData takes that as
     * a first read.
     */
    private suspend fun readContext(serialNumber: String): DataSetContext =
        dataCache.getContext(serialNumber, DataSetContext.Type.READ)
            ?: DataSetContext(serialNumber, DataSetContext.Type.READ, null, true)

    /**
     * Reads the entries logged since the last read and caches them as one data set, unless the
     * device logged nothing new.
     */
    private suspend fun readDeviceData(serialNumber: String, strategy: FirstTimeSyncStrategy, requestSize: Int) {
        val service = service(serialNumber)
        val features = supportedFeatures(serialNumber)
        val fittingDate = service.readFittingDate()
        var readContext = readContext(serialNumber)
        // A first read is one with no stored positions, or one whose fitting date differs from the
        // stored date. An example is stored positions paired with a newer fitting modification
        // second.
        val isFirstRead = readContext.readSeqNumbers == null || readContext.fittingDate != fittingDate
        if (isFirstRead) {
            // A new fitting restarts the device logs; earlier read positions no longer apply.
            readContext = readContext.copy(fittingDate = fittingDate, readSeqNumbers = null)
        }
        val deviceSeqNumbers = readSeqNumbers(service, features)
        // On a first read, the stored charging period belongs to the discarded positions, so it is
        // not used.
        val lastChargingPeriod = if (isFirstRead) null else dataCache.getLastReadChargingPeriod(serialNumber)
        // Each group's unread range is computed against the stored positions, and groups with
        // nothing unread are dropped. Each FetchGroup carries only the features of its own group.
        val groups = deviceSeqNumbers.mapNotNull { (group, seqNumbers) ->
            val unread = seqNumbers.unreadSince(group, readContext.readSeqNumbers, lastChargingPeriod?.seqNo)
            if (unread.hasUnreadLogs()) FetchGroup(group, unread, features.filter { it.group == group }.toSet()) else null
        }
        // Returning here caches no set and leaves the READ context unchanged, so the device is
        // asked again next time.
        if (groups.isEmpty()) {
            logD(TAG, "Device $serialNumber logged nothing since the last read")
            return
        }
        // The boot cycle is read only when there is something to fetch, since it goes into the
        // data set and is passed to the constrained reader.
        val bootCycleState = service.readCurrentBootCycleState()
        // Only a first read with DROP_UNKNOWN_START_DATE uses the constrained reader, which is
        // given the current boot cycle id. Later reads, and first reads with the other strategy,
        // use the simple reader.
        val reader: RollingLogsReader = if (isFirstRead && strategy == FirstTimeSyncStrategy.DROP_UNKNOWN_START_DATE) {
            ConstraintRollingLogsReader(service, bootCycleState.id)
        } else {
            SimpleRollingLogsReader(service)
        }
        val logs = reader.readDeviceRollingLogs(DeviceDataReadRequest(groups, requestSize))
        val hcDevice = service.hcHealthDevice
        val dataSet = DeviceDataSet(
            identifier = 0,
            currentBootCycle = bootCycleState,
            cacheDevice = CacheDevice(
                contextId = hcDevice.contextId,
                serialNumber = hcDevice.serialNumber,
                side = hcDevice.side,
                isPhoneEar = deviceManager.devicesInfo.firstOrNull { it.serialNumber == serialNumber }?.isPhoneEar ?: false,
                productKey = hcDevice.productKey,
                productVersion = hcDevice.productVersion,
            ),
            chargingData = logs.charging,
            usagePeriodsData = logs.usagePeriods,
            intervalLoggingData = logs.intervalLogging,
            heartRateLogsData = logs.heartRate,
            healthProfile = profileService.userProfile,
            fittingDate = fittingDate,
            readAt = Instant.now(),
        )
        // The set is saved before the read positions are stored. If saving throws, the positions
        // stay where they were and the same entries are read again next time.
        dataCache.saveDataSet(dataSet)
        // The charging entry with the highest seqNo is stored as the restart point for the next
        // charging read. A read with no charging entries keeps the previous one.
        logs.charging.maxByOrNull { it.seqNo }?.let { dataCache.saveLastReadChargingPeriod(serialNumber, it) }
        // Positions come from every group read from the device, not only the fetched ones, so a
        // group with nothing unread still moves to its newest entry.
        dataCache.saveContext(readContext.copy(readSeqNumbers = deviceSeqNumbers.toReadPositions(readContext.readSeqNumbers)))
    }

    /**
     * One sequence-number request is made per distinct supported group. Unsupported groups get no
     * entry and therefore no read position.
     */
    private suspend fun readSeqNumbers(service: DeviceDataService, features: Set<HealthFeature>): Map<HealthFeatureGroup, SeqNumbers> =
        features.map { it.group }.toSet().associateWith { group ->
            when (group) {
                HealthFeatureGroup.CHARGING_PERIODS -> service.chargingPeriodsService.readSeqNumbers().toSeqNumbers()
                HealthFeatureGroup.USAGE_PERIODS -> service.usagePeriodsService.readSeqNumbers().toSeqNumbers()
                HealthFeatureGroup.INTERVAL_LOGGING -> service.intervalLoggingService.readSeqNumbers().toSeqNumbers()
                HealthFeatureGroup.HR_LOGGING -> service.heartRateLoggingService.readSeqNumbers().toSeqNumbers()
            }
        }

    /**
     * The part of the log not read yet. The charging log restarts at the last charging period
     * read, which may have grown since.
     */
    private fun SeqNumbers.unreadSince(group: HealthFeatureGroup, read: LastSeqNumbers?, lastChargingSeqNo: Int?): SeqNumbers {
        // The next entry to read in each group is one past the stored position. For charging, the
        // last read period is read again if it is not below the stored position. With 55 stored, a
        // last period of 55 restarts at 55, while a last period of 50 falls back to 56.
        val next = when (group) {
            HealthFeatureGroup.CHARGING_PERIODS -> lastChargingSeqNo?.takeIf { seqNo -> read?.chargingLastSeqNumber?.let { seqNo >= it } ?: true }
                ?: read?.chargingLastSeqNumber?.plus(1)
            HealthFeatureGroup.USAGE_PERIODS -> read?.usageLastSeqNumber?.plus(1)
            HealthFeatureGroup.INTERVAL_LOGGING -> read?.loggingLastSeqNumber?.plus(1)
            HealthFeatureGroup.HR_LOGGING -> read?.heartRateLastSeqNumber?.plus(1)
        } ?: oldest
        // The start never goes below what the device still holds: with oldest 40 and a stored
        // position of 30, reading starts at 40. When nothing is new, for example when newest and
        // the stored position are both 60, the start of 61 passes the newest entry.
        return copy(oldest = maxOf(oldest, next))
    }

    private fun Map<HealthFeatureGroup, SeqNumbers>.toReadPositions(previous: LastSeqNumbers?): LastSeqNumbers {
        // The previous positions are copied, so the stored context is not changed in place; groups
        // missing from the map keep their old position.
        val positions = previous?.copy() ?: LastSeqNumbers()
        this[HealthFeatureGroup.CHARGING_PERIODS]?.let { positions.chargingLastSeqNumber = it.newest }
        this[HealthFeatureGroup.USAGE_PERIODS]?.let { positions.usageLastSeqNumber = it.newest }
        this[HealthFeatureGroup.INTERVAL_LOGGING]?.let { positions.loggingLastSeqNumber = it.newest }
        this[HealthFeatureGroup.HR_LOGGING]?.let { positions.heartRateLastSeqNumber = it.newest }
        return positions
    }

    /**
     * Holds the same device and profile fields as a fresh read, plus the current boot cycle and
     * empty log containers.
     */
    private suspend fun emptyDataSet(service: DeviceDataService, fittingDate: Instant): DeviceDataSet {
        val hcDevice = service.hcHealthDevice
        return DeviceDataSet(
            identifier = 0,
            currentBootCycle = service.readCurrentBootCycleState(),
            cacheDevice = CacheDevice(
                hcDevice.contextId,
                hcDevice.serialNumber,
                hcDevice.side,
                deviceManager.devicesInfo.firstOrNull { it.serialNumber == hcDevice.serialNumber }?.isPhoneEar ?: false,
                hcDevice.productKey,
                hcDevice.productVersion,
            ),
            chargingData = emptyList(),
            usagePeriodsData = DeviceDataSet.UsagePeriodsContainer.EMPTY,
            intervalLoggingData = DeviceDataSet.IntervalLoggingContainer.EMPTY,
            heartRateLogsData = DeviceDataSet.HeartRateLogsContainer.EMPTY,
            healthProfile = profileService.userProfile,
            fittingDate = fittingDate,
            readAt = Instant.now(),
        )
    }

    /**
     * Whole seconds of the fitting's modification date; readDeviceData compares this value with
     * the stored one to detect a new fitting.
     */
    private suspend fun DeviceDataService.readFittingDate(): Instant =
        Instant.ofEpochSecond(readFittingId().modificationDate.seconds)
}
