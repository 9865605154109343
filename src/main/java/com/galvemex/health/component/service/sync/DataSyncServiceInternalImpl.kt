/*
 * Coordinates health data sync and analytics logging for every device the device manager holds,
 * running each operation as a coroutine on the injected dispatcher under one supervisor job. When
 * sync or logDataToAnalyticsLogger is called, it first waits for whatever job of the other kind
 * was stored at that moment. Sync enable and disable requests are chained through
 * setSyncEnabledStateSuspend. Each one sets the device data manager's SYNCING flag and then either
 * reads sequence numbers or queues a deferred disable action. Per-device sync flags live in
 * dataStorage, and sequence numbers gathered by deviceSynchronizer are held in
 * synchronizedDataKeeper until store() persists them after each batch.
 */
package com.galvemex.health.component.service.sync

import android.util.Log
import androidx.annotation.VisibleForTesting
import com.galvemex.health.analytics.HealthAnalyticsConsent
import com.galvemex.health.analytics.HealthAnalyticsConsentObserver
import com.galvemex.health.analytics.HealthAnalyticsConsentProvider
import com.galvemex.health.analytics.HealthAnalyticsLogger
import com.galvemex.health.analytics.hasLoggingConsent
import com.galvemex.health.cache.DeviceDataManager
import com.galvemex.health.cache.DeviceDataManager.OperationType
import com.galvemex.health.common.Result
import com.galvemex.health.common.isSuccess
import com.galvemex.health.component.service.analyticslogging.DeviceAnalyticsLogger
import com.galvemex.health.component.service.sync.state.LastSyncDatesProvider
import com.galvemex.health.component.service.sync.state.MutableSyncProgressStateManager
import com.galvemex.health.component.service.sync.state.SyncEnabledState
import com.galvemex.health.component.service.sync.state.SyncProgressState
import com.galvemex.health.component.service.sync.state.SyncSettingsManager
import com.galvemex.health.component.service.sync.state.executeBetweenStates
import com.galvemex.health.db.transaction.TransactionExecutor
import com.galvemex.health.device.DeviceManager
import com.galvemex.health.device.service.DeviceDataService
import com.galvemex.health.extensions.serialNumber
import com.galvemex.health.features.HealthFeatureLog
import com.galvemex.health.features.SupportedFeaturesHandler
import com.galvemex.health.log.HealthLogCacheStateManager
import com.galvemex.health.logger.logD
import com.galvemex.health.logger.logE
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.log.HealthLogs
import com.galvemex.health.storage.reader.DataStorage
import com.galvemex.health.utils.observable.Observable
import com.galvemex.mobilecore.Device
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.util.Date

private const val TAG = "DataSyncServiceInternal"

/**
 * The default collaborators are built from the same dataStorage, deviceDataManager and
 * supportedFeaturesHandler passed in, so all of them share that state. Because they are
 * constructor parameters, they can also be replaced.
 */
internal class DataSyncServiceInternalImpl(
    private val dispatcher: CoroutineDispatcher,
    internal val dataStorage: DataStorage,
    internal val deviceManager: DeviceManager,
    internal val deviceDataManager: DeviceDataManager,
    internal val syncSettingsManager: SyncSettingsManager,
    private val syncProgressStateManager: MutableSyncProgressStateManager,
    private val lastSyncDatesProvider: LastSyncDatesProvider,
    private val supportedFeaturesHandler: SupportedFeaturesHandler,
    private val analyticsConsentProvider: HealthAnalyticsConsentProvider,
    analyticsLogger: HealthAnalyticsLogger,
    logCacheStateManager: HealthLogCacheStateManager,
    transactionExecutor: TransactionExecutor,
    internal val deviceSynchronizer: DeviceSynchronizer = DeviceSynchronizer(
        dataStorage,
        deviceDataManager,
        logCacheStateManager,
        supportedFeaturesHandler
    ),
    internal val deviceAnalyticsLogger: DeviceAnalyticsLogger = DeviceAnalyticsLogger(deviceDataManager, analyticsLogger),
    internal val synchronizedDataKeeper: SynchronizedDataKeeper = SynchronizedDataKeeper(dataStorage, transactionExecutor)
) : DataSyncServiceInternal,
    HealthAnalyticsConsentObserver,
    CoroutineScope {

    // A failing child does not cancel the parent scope or its other children
    private val parentJob: Job = SupervisorJob()
    /**
     * Set by sync and read by logDataToAnalyticsLogger, so a logging run started now waits for
     * this sync. It is reset to null at the end of the launched body.
     */
    private var dataSyncJob: Job? = null
    /**
     * While this job is active, further logging requests fail at once with LoggingInProgress. A
     * sync started meanwhile joins this job before running.
     */
    private var dataLoggingJob: Job? = null
    /**
     * Holds the most recent state-change job. Each new change joins it first, so enable and
     * disable requests apply in call order. It is internal so that setSyncEnabledStateJob can
     * clear it.
     */
    internal var changeSyncEnableStateJob: Job? = null
    /**
     * Holds a pending action that turns sync off for all known devices. disableSync sets it and
     * enableSync clears it. It runs after a sync batch, or at once if progress is IDLE, so a
     * disable requested mid-sync marks devices off only after that sync ends.
     */
    private var disableSyncCompletion: (suspend () -> Unit)? = null

    /**
     * Every launch here runs on the dispatcher as a child of parentJob. Those children are what
     * cancelPendingSync cancels.
     */
    override val coroutineContext: CoroutineContext
        get() = dispatcher + parentJob

    override val syncEnabledState: Observable<SyncEnabledState>
        get() = syncSettingsManager.syncEnabledState

    override val syncProgressState: Observable<SyncProgressState>
        get() = syncProgressStateManager.syncProgressState

    override val lastSyncDates: Observable<Map<DeviceInfo, Date>>
        get() = lastSyncDatesProvider.lastSyncDates

    override val devicesLatestAvailableMetrics: Observable<Map<DeviceInfo, Set<HealthFeatureLog>>>
        get() = supportedFeaturesHandler.latestAvailableLogMetrics

    override val devicesSupportedMetrics: Observable<Map<DeviceInfo, Set<HealthFeatureLog>>>
        get() = supportedFeaturesHandler.supportedLogMetrics

    /**
     * This value is read anew at every call to syncDataOfEnabledDevice, so a change affects the
     * next device synced.
     */
    override var firstSyncStrategy: FirstTimeSyncStrategy
        get() = syncSettingsManager.firstSyncStrategy
        set(strategy) {
            syncSettingsManager.firstSyncStrategy = strategy
        }

    /**
     * Registering as an observer makes onConnected and onConsentChanged fire. runBlocking holds
     * the constructing thread until the SYNCING and LOGGING flags match the stored sync setting
     * and the current consents.
     */
    init {
        deviceManager.registerObserver(this)
        analyticsConsentProvider.registerConsentObserver(this)

        runBlocking {
            deviceDataManager.setOperationEnabled(
                enabled = syncSettingsManager.isSyncEnabled,
                type = OperationType.SYNCING
            )
            deviceDataManager.setOperationEnabled(
                enabled = analyticsConsentProvider.consents.hasLoggingConsent(),
                type = OperationType.LOGGING
            )
        }
    }

    /**
     * Returns before the change is applied. With isForced false, a state equal to the current
     * setting is ignored.
     */
    override fun setSyncEnabledState(state: SyncEnabledState) {
        launch {
            setSyncEnabledStateSuspend(state, false)
        }
    }

    /**
     * Runs logging for every device service in parallel and reports only the first non-null error,
     * in device order, or null if all succeed. For example, per-device results null, E1 and E2
     * give completion(E1).
     */
    override fun logDataToAnalyticsLogger(
        maxNumberOfItemsInPayload: Int,
        maxRequestSize: Int,
        completion: (result: HealthError?) -> Unit
    ) {
        if (dataLoggingJob?.isActive == true) {
            completion(
                HealthError.AnalyticsLoggingFailure(HealthError.AnalyticsLoggingFailureReason.LoggingInProgress)
            )
        } else {
            // Captured at call time, so a sync started after this call is not awaited.
            val syncJobToAwait = dataSyncJob
            dataLoggingJob = launch {
                syncJobToAwait?.join()

                completion(deviceManager.deviceServices.values.map { deviceDataService ->
                    async {
                        runDataLogging(
                            deviceDataService,
                            maxNumberOfItemsInPayload,
                            maxRequestSize
                        )
                    }
                }.awaitAll().filterNotNull().firstOrNull())

                // Cleared only after completion returns, so a request made inside completion still
                // sees LoggingInProgress.
                dataLoggingJob = null
            }
        }
    }

    override fun onConsentChanged(consents: List<HealthAnalyticsConsent>) {
        launch {
            // Recomputed from the whole consent list on each change, not just the changed entries.
            val hasLoggingConsent = consents.hasLoggingConsent()

            deviceDataManager.setOperationEnabled(hasLoggingConsent, OperationType.LOGGING)
        }
    }

    /**
     * On cancellation, for example from cancelPendingSync, every device in devicesInfo gets the
     * same InternalFailure instead of its real result.
     */
    override fun sync(
        maxRequestSize: Int,
        completion: (Map<DeviceInfo, Result<HealthLogs>>) -> Unit
    ) {
        // Captured before launching, so only a logging job already stored at call time is awaited.
        val loggingJobToAwait = dataLoggingJob
        dataSyncJob = launch {
            loggingJobToAwait?.join()

            try {
                completion(syncInternal(maxRequestSize))
            } catch (e: CancellationException) {
                logE(
                    TAG,
                    "[SYNC] Data synchronization is canceled"
                )

                val dataStorageFailure =
                    Result.Failure<HealthLogs>(
                        HealthError.InternalFailure("Data sync error: sync cancelled. Reason: Data storage was reset")
                    )
                val failureResult: Map<DeviceInfo, Result<HealthLogs>> =
                    deviceManager.devicesInfo.associateWith { dataStorageFailure }

                completion(failureResult)

                // Forced back to IDLE so that a later syncInternal is not rejected with
                // SyncInProgress.
                syncProgressStateManager.setState(SyncProgressState.IDLE)
            }
            dataSyncJob = null
        }
    }

    /**
     * Forced, so enableSync runs and re-reads sequence numbers even when the state is already
     * ENABLED.
     */
    override suspend fun dropSyncStateToDefault() {
        setSyncEnabledStateSuspend(SyncEnabledState.ENABLED, true)
    }

    override suspend fun cancelPendingSync() {
        // Cancels and waits for each running child: syncs, logging, state changes and connection
        // handling. parentJob itself stays active, so new launches still work afterwards.
        parentJob.children.forEach { it.cancelAndJoin() }
    }

    override suspend fun syncSeqNumbersAndSetAsCurrent() {
        // Does nothing without SYNCING consent, so no flags or sequence numbers change.
        if (deviceDataManager.hasConsent(OperationType.SYNCING).not()) return

        deviceServices.forEach { entry ->

            val success = deviceSynchronizer.syncSeqNumbersAndSetAsCurrent(
                entry.key,
                synchronizedDataKeeper
            ).isSuccess()

            // A device whose sequence read failed is flagged off, and its next performSyncInternal
            // pass takes the false branch.
            dataStorage.setIsSyncEnabled(entry.key.serialNumber, isEnabled = success)
        }
        synchronizedDataKeeper.store()
    }

    override fun onConnected(device: Device) {
        // Cancellation is logged and swallowed here, so it does not reach the scope as a failure.
        launch {
            try {
                enableSyncForDeviceIfNeeded(device)
            } catch (e: CancellationException) {
                logE(TAG, "[SYNC] enable sync for disabled device Job is canceled")
            }
        }
    }

    override fun onDisconnected(device: Device) {
        // No implementation
    }

    override fun dispose() {
        analyticsConsentProvider.unregisterConsentObserver(this)
    }

    /**
     * The guards are checked in order: disabled, then in progress, then no devices. For example, a
     * disabled service that is also mid-sync reports SyncDisabled for every device. With no
     * devices, the disabled case also yields an empty map.
     */
    @VisibleForTesting
    suspend fun syncInternal(
        requestSize: Int
    ): Map<DeviceInfo, Result<HealthLogs>> {
        logD(TAG, "[SYNC] Starting for devices: [${deviceServices.getSerialNumbers()}]...")

        return when {
            syncSettingsManager.syncEnabledState.value == SyncEnabledState.DISABLED -> {
                logD(TAG, "[SYNC] Terminated. Reason: sync is disabled.")
                getFailureSyncDisabled(deviceServices)
            }
            syncProgressStateManager.syncProgressState.value == SyncProgressState.IN_PROGRESS -> {
                logD(TAG, "[SYNC] Terminated. Reason: sync is already running.")
                getFailureSyncInProgress(deviceServices)
            }
            deviceServices.isNotEmpty() -> performSyncInternal(requestSize)
            else -> {
                logD(TAG, "[SYNC] Terminated. Reason: devices to sync list is empty.")
                emptyMap()
            }
        }
    }

    /**
     * Stored flags are read once before any device is synced. A device flagged false triggers a
     * full enableSync for all devices before its own sync, so two such devices run enableSync
     * twice. A device with no stored flag gets an InternalFailure.
     */
    @VisibleForTesting
    suspend fun performSyncInternal(
        requestSize: Int
    ): Map<DeviceInfo, Result<HealthLogs>> {
        val devicesToSync: List<Pair<String, Boolean>> =
            dataStorage.getSyncEnabledStates(deviceServices.getSerialNumbers())

        val results = syncProgressStateManager.executeBetweenStates {
            // If two entries share a serial number, toMap keeps the last one.
            val syncEnabledStates = devicesToSync.toMap()
            deviceServices.mapValues { (deviceInfo, deviceDataService) ->
                when (syncEnabledStates[deviceInfo.serialNumber]) {
                    true -> {
                        deviceSynchronizer.syncDataOfEnabledDevice(
                            deviceInfo,
                            synchronizedDataKeeper,
                            requestSize,
                            syncSettingsManager.firstSyncStrategy
                        )
                    }
                    false -> {
                        // enableSync also clears any pending disable action, so a disable queued
                        // earlier is dropped before executeDisableSyncConditionIfNeeded runs.
                        enableSync()

                        deviceSynchronizer.syncDataOfEnabledDevice(
                            deviceInfo,
                            synchronizedDataKeeper,
                            requestSize,
                            syncSettingsManager.firstSyncStrategy
                        )
                    }
                    null -> {
                        Result.Failure(
                            HealthError.InternalFailure(
                                "Sync state for $deviceInfo was not found. This is is never expected. " +
                                    "Please report this error with information about steps to reproduce to the " +
                                    "Health SDK team."
                            )
                        )
                    }
                }
            }
        }
        // Persists the sequence numbers kept during this batch, whatever each device's result.
        synchronizedDataKeeper.store()

        // Runs a disable that was requested while this sync was running.
        executeDisableSyncConditionIfNeeded()

        return results
    }

    /**
     * Clears the pending disable first, so a later sync cannot turn devices off. Each device's
     * flag is set to whether its sequence read succeeded, and all kept numbers are stored once at
     * the end.
     */
    internal suspend fun enableSync() {
        logD(TAG, "[SYNC] Enabling sync...")
        logD(TAG, "[SYNC] Reading sequence numbers an setting as current.")

        disableSyncCompletion = null

        for ((deviceInfo, _) in deviceServices) {
            Log.d(
                TAG,
                "enableSync: syncing seq numbers for device: ${deviceInfo.serialNumber}"
            )

            val syncSequencesResult = deviceSynchronizer
                .syncSeqNumbersAndSetAsCurrent(
                    deviceInfo,
                    synchronizedDataKeeper
                )

            val success = syncSequencesResult.isSuccess()

            logD(
                TAG,
                "[SYNC] Syncing sequence numbers for device ${deviceInfo.serialNumber} ${
                    if (success) {
                        "succeeded."
                    } else {
                      "failed."
                    }
                }"
            )

            dataStorage.setIsSyncEnabled(deviceInfo.serialNumber, isEnabled = success)
        }
        synchronizedDataKeeper.store()

        logD(TAG, "[SYNC] Sync is enabled.")
    }

    /**
     * The off-switch is stored as a deferred action, not run directly. For example, disabling
     * while progress is IN_PROGRESS leaves flags unchanged until performSyncInternal finishes and
     * runs it.
     */
    internal suspend fun disableSync() {
        logD(TAG, "[SYNC] Disabling sync...")

        disableSyncCompletion = {
            dataStorage.turnOffSyncForAllKnownDevices()
        }

        if (syncProgressState.value == SyncProgressState.IDLE) {
            executeDisableSyncConditionIfNeeded()
        }
        logD(TAG, "[SYNC] Sync is disabled.")
    }

    private suspend fun enableSyncForDeviceIfNeeded(connectedDevice: Device) {
        // Only acts while sync is on globally. A device with no stored entry yields an empty list
        // and so nothing happens.
        if (syncSettingsManager.isSyncEnabled.not()) return

        val serialNumber = connectedDevice.serialNumber
        val isSyncEnabledPerDevice = dataStorage.getSyncEnabledStates(setOf(serialNumber))
        isSyncEnabledPerDevice.forEach {
            if (it.second.not()) {
                syncSeqNumbersForDevice(serialNumber)
            }
        }
    }

    private suspend fun setSyncEnabledStateSuspend(newState: SyncEnabledState, isForced: Boolean) {
        // The comparison uses the stored setting, which is written only at the end of a change. So
        // a second identical request made while the first is pending is not skipped and runs again
        // after it.
        if (newState == syncEnabledState.value && isForced.not()) {
            return
        }

        val previousStateChangeJob = changeSyncEnableStateJob
        // coroutineScope suspends until the launched job finishes, so the caller resumes only once
        // this change is fully applied.
        coroutineScope {
            changeSyncEnableStateJob = launch {
                // Waits for the previous change so that enable and disable work never interleaves.
                previousStateChangeJob?.join()
                deviceDataManager.setOperationEnabled(newState == SyncEnabledState.ENABLED, OperationType.SYNCING)
                when (newState) {
                    SyncEnabledState.ENABLED -> enableSync()
                    SyncEnabledState.DISABLED -> disableSync()
                }
                // The setting is written last, after the SYNCING flag and the enable or disable
                // work.
                if (newState == SyncEnabledState.ENABLED) syncSettingsManager.enableSync() else syncSettingsManager.disableSync()
            }
        }
    }

    /**
     * Duplicate serial numbers collapse into one entry.
     */
    private fun Map<DeviceInfo, DeviceDataService>.getSerialNumbers(): Set<String> =
        keys.map(DeviceInfo::serialNumber).toSet()

    /**
     * Every device gets the same SyncDisabled failure, and an empty map stays empty.
     */
    private fun getFailureSyncDisabled(devices: Map<DeviceInfo, DeviceDataService>):
        Map<DeviceInfo, Result<HealthLogs>> = devices.mapValues {
        Result.Failure(HealthError.DataSyncFailure(HealthError.DataSyncFailureReason.SyncDisabled))
    }

    /**
     * Every device gets the same SyncInProgress failure.
     */
    private fun getFailureSyncInProgress(devices: Map<DeviceInfo, DeviceDataService>):
        Map<DeviceInfo, Result<HealthLogs>> = devices.mapValues {
        Result.Failure(HealthError.DataSyncFailure(HealthError.DataSyncFailureReason.SyncInProgress))
    }

    /**
     * Read from the device manager on each access, not cached.
     */
    private val deviceServices: Map<DeviceInfo, DeviceDataService>
        get() = deviceManager.deviceServices

    // Runs the pending disable action once, then clears it
    private suspend fun executeDisableSyncConditionIfNeeded() {
        disableSyncCompletion?.invoke()

        // If the action throws, this line is skipped and the action stays pending.
        disableSyncCompletion = null
    }

    private suspend fun syncSeqNumbersForDevice(serialNumber: String) {
        // All entries with the matching serial number are processed. store() still runs when none
        // match.
        val devices = deviceServices.filter {
            it.key.serialNumber == serialNumber
        }
        devices.forEach { device ->
            val success = deviceSynchronizer.syncSeqNumbersAndSetAsCurrent(
                device.key,
                synchronizedDataKeeper
            ).isSuccess()

            logD(
                tag = TAG,
                message = "[SYNC] Syncing sequence numbers for device " +
                    "$serialNumber ${if (success) "succeeded." else "failed."}"
            )

            dataStorage.setIsSyncEnabled(serialNumber, isEnabled = success)
        }
        synchronizedDataKeeper.store()
    }

    /**
     * Only Success entries are transformed, after looking up their device service by serial
     * number. Failure entries keep their error, retyped to HealthLogs. mapValues keeps the
     * original key order.
     */
    internal suspend fun Map<DeviceInfo, Result<Unit>>.transformDevicesResults(
        transform: suspend (DeviceInfo, DeviceDataService) -> Result<HealthLogs>
    ): Map<DeviceInfo, Result<HealthLogs>> {
        return mapValues { entry ->
            val deviceInfo = entry.key
            when (val result = entry.value) {
                is Result.Success -> {
                    val deviceDataService: DeviceDataService =
                        deviceManager.getDeviceService(deviceInfo.serialNumber)
                    transform(deviceInfo, deviceDataService)
                }
                is Result.Failure -> Result.Failure(result.error)
            }
        }
    }
}
