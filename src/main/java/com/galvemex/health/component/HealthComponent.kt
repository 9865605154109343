/*
 * Builds and wires the whole Health stack around one Android Handler. The constructor sets up
 * logging, opens the database and runs pending storage migrations synchronously. It then creates
 * the device manager, feature filters, data coordinator, sync service and health service in
 * dependency order, all running on one dispatcher derived from the handler. The component
 * registers itself as a health service listener, so deleted logs trigger a sequence-number sync.
 * Callers reach the stack through dataSyncService and healthService, and dispose tears down the
 * services, the device manager and the connection observer before marking the component disposed.
 */
package com.galvemex.health.component

import android.content.Context
import android.os.Handler
import com.galvemex.health.analytics.HealthAnalyticsConsentProvider
import com.galvemex.health.analytics.HealthAnalyticsLogger
import com.galvemex.health.cache.DataCacheImpl
import com.galvemex.health.cache.DataCacheRequiredInterface
import com.galvemex.health.cache.DeviceDataManager
import com.galvemex.health.component.migration.HealthMigrationExecutor
import com.galvemex.health.component.migration.impl.HealthMigration_1_2
import com.galvemex.health.component.migration.impl.HealthMigration_2_3
import com.galvemex.health.component.service.HealthService
import com.galvemex.health.component.service.HealthServiceDelegate
import com.galvemex.health.component.service.HealthServiceEventListener
import com.galvemex.health.component.service.HealthServiceInternal
import com.galvemex.health.component.service.HealthServiceInternalImpl
import com.galvemex.health.component.service.live.manager.LiveValueManagerImpl
import com.galvemex.health.component.service.sync.DataSyncService
import com.galvemex.health.component.service.sync.DataSyncServiceInternal
import com.galvemex.health.component.service.sync.DataSyncServiceInternalImpl
import com.galvemex.health.component.service.sync.state.LastSyncDatesProviderImpl
import com.galvemex.health.component.service.sync.state.SharedSyncProgressStateManager
import com.galvemex.health.component.service.sync.state.SharedSyncSettingsManager
import com.galvemex.health.component.service.sync.state.SyncSettingsManager
import com.galvemex.health.data.DataCoordinator
import com.galvemex.health.db.HealthDatabase
import com.galvemex.health.db.HealthDatabaseHelper
import com.galvemex.health.db.transaction.TransactionExecutor
import com.galvemex.health.db.transaction.TransactionExecutorImpl
import com.galvemex.health.device.DeviceManager
import com.galvemex.health.device.HealthDevice
import com.galvemex.health.device.HealthProfileService
import com.galvemex.health.device.internal.HCHealthDevice
import com.galvemex.health.features.DefaultSupportedObjectsExtractor
import com.galvemex.health.features.HealthInfoAccess
import com.galvemex.health.features.InfoRepositoryImpl
import com.galvemex.health.features.SupportedFeaturesFilter
import com.galvemex.health.features.SupportedFeaturesHandler
import com.galvemex.health.features.provider.impl.FeaturesRequiredObjectsProvider
import com.galvemex.health.features.provider.impl.LiveRequiredObjectsProvider
import com.galvemex.health.features.provider.impl.LogRequiredObjectsProvider
import com.galvemex.health.log.HealthLogCacheStateManager
import com.galvemex.health.logger.LogService
import com.galvemex.health.logger.Logger
import com.galvemex.health.logger.logD
import com.galvemex.health.storage.DataStorageImpl
import com.galvemex.health.storage.reader.DataStorage
import com.galvemex.health.storage.repository.HealthLogCacheStateRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.CoroutineContext

/**
 * Common Health component telling the running state to the user of the Health stack
 *
 * A Health component objects needs to be instantiated to use the Health functionality of the Health stack
 *
 * If the component is disposed, no more commands are possible
 *
 */
class HealthComponent(
    /** Android context */
    private val context: Context,
    private val handler: Handler,
    /** Set of supported Health devices */
    devices: Set<HealthDevice>,
    /** Interface to handle all relevant database accesses */
    infoAccess: HealthInfoAccess,
    logService: LogService? = null,
    private val healthAnalyticsLogger: HealthAnalyticsLogger,
    private val healthAnalyticsConsentProvider: HealthAnalyticsConsentProvider,
    private var connectionManager: DeviceConnectionManager? = null
) : Disposable, HealthServiceEventListener, CoroutineScope {

    /**
     * Held in the companion, so every HealthComponent instance in the process shares this one
     * mutex, and components created concurrently run their migrations one after the other instead
     * of interleaved.
     */
    private companion object {
        val migrationMutex = Mutex()
    }

    /**
     * Returns true if the component is already disposed, else false
     */
    override var disposed: Boolean = false
        /**
         * Only dispose sets this to true, and nothing in this class resets it.
         */
        private set

    /**
     * Bound to the handler's looper. It must be assigned first in init, because the
     * coroutineContext getter reads it and the device manager, the profile service and the
     * launched block all use that context.
     */
    private val dispatcher: HandlerDispatcher

    private val deviceManager: DeviceManager

    /**
     * Kept as the internal interface so dispose can call its dispose method, while the public
     * healthService property exposes only the narrower HealthService view.
     */
    private val healthServiceInternal: HealthServiceInternal

    /**
     * Also used by onHealthLogsDeleted, so it must stay reachable for the component's whole
     * lifetime.
     */
    private val dataSyncServiceInternal: DataSyncServiceInternal


    /**
     * Creates the common Health component with the given parameters and sets up all related components like device manager, health service, and synchronization service.
     */
    init {
        dispatcher = handler.asCoroutineDispatcher(HEALTH_DISPATCHER_NAME)
        // The logger is set before the first logD call, so the initialization message already goes
        // to the supplied log service; with no service, null is handed to Logger.setLogger.
        initHealthLogger(logService)
        logD(TAG, "HealthComponent(hash=${hashCode()}) initialization...")

        val database = HealthDatabaseHelper.getHealthDatabase(context)
        val transactionExecutor = TransactionExecutorImpl(database)
        // One transaction executor is shared by storage, the data cache and the sync service, so
        // all three run their transactions through the same object.
        val storage = getDataStorage(database, transactionExecutor)

        // Blocks the constructing thread until migrations finish, so every object created after
        // this point sees migrated storage.
        runBlocking {
            executeHealthMigrations(storage)
        }

        val internalDevices = devices.map { HCHealthDevice(it) }.toSet()
        deviceManager = DeviceManager(handler, coroutineContext, internalDevices, storage, connectionManager)
        // Supported HealthDevice information
        val usedDevices = deviceManager.devicesInfo.toSet()
        // Registration happens only once the device manager exists and is undone in dispose;
        // without a connection manager this step is skipped.
        connectionManager?.registerObserver(deviceManager)

        val logCacheStateManager = getHealthLogCacheStateManager()

        val supportedFeaturesHandler = getSupportedFeaturesHandler(infoAccess, deviceManager)
        val dataCoordinator = DataCoordinator(storage, deviceManager, logCacheStateManager, supportedFeaturesHandler)
        val syncSettingsManager = SharedSyncSettingsManager.getInstance(
            handler,
            storage
        )
        val profileService: HealthProfileService =
            HealthProfileService(coroutineContext, deviceManager, dataCoordinator)

        val dataCache = DataCacheImpl(DataCacheRequiredInterface(database), transactionExecutor)

        val deviceDataManager = DeviceDataManager(dataCache, deviceManager, profileService, supportedFeaturesHandler)

        val dataSyncState = SharedSyncProgressStateManager.getInstance(handler)

        // The same object as syncSettingsManager, typed through the SyncSettingsManager interface
        // for the two services below.
        val settingsManager: SyncSettingsManager = syncSettingsManager

        // Built from usedDevices, the snapshot of device info taken right after the device manager
        // was created.
        val healthStudySyncRestriction = LastSyncDatesProviderImpl(
            handler,
            storage,
            usedDevices,
        )

        dataSyncServiceInternal = DataSyncServiceInternalImpl(
            dispatcher,
            storage,
            deviceManager,
            deviceDataManager,
            settingsManager,
            dataSyncState,
            healthStudySyncRestriction,
            supportedFeaturesHandler,
            healthAnalyticsConsentProvider,
            healthAnalyticsLogger,
            logCacheStateManager,
            transactionExecutor
        )

        // The delegate's services go both to the health service and to the live value manager, so
        // both work on the same service set.
        val delegate = HealthServiceDelegate.create(
            deviceManager,
            dataCoordinator,
            supportedFeaturesHandler,
        )
        healthServiceInternal = HealthServiceInternalImpl(
            dispatcher,
            dataCoordinator,
            settingsManager,
            supportedFeaturesHandler,
            delegate,
            profileService,
            LiveValueManagerImpl(
                dispatcher,
                delegate.services,
                storage,
                dataCoordinator,
                deviceManager,
                supportedFeaturesHandler,
            ),
            deviceManager,
            dataSyncServiceInternal,
        )

        // Registers this component so onHealthLogsDeleted gets called; this comes after every
        // field has been assigned.
        healthServiceInternal.addEventListener(this)

        // Read the phone ear data, then send the current health profile to all devices
        launch {
            // Runs asynchronously on the handler dispatcher, and the profile is sent only after
            // the phone ear data read has finished.
            deviceManager.readAndUpdatePhoneEarData()
            profileService.sendCurrentHealthProfileToAllDevices()
        }
    }

    /**
     * Runs the 1→2 and 2→3 migrations against the given storage while holding the shared migration
     * mutex; the list order is the order in which the steps are handed to the executor.
     */
    private suspend fun executeHealthMigrations(
        dataStorage: DataStorage,
    ) {
        HealthMigrationExecutor(
            dataStorage = dataStorage,
            migrations = listOf(
                HealthMigration_1_2,
                HealthMigration_2_3,
            ),
        ).run {
            migrationMutex.withLock {
                migrate()
            }
        }
    }


    /**
     * Combines the settings shared preferences with the database and the shared transaction
     * executor.
     */
    private fun getDataStorage(
        healthDatabase: HealthDatabase,
        transactionExecutor: TransactionExecutor
    ): DataStorage =
        DataStorageImpl(
            SharedPreferencesProvider.getSettingsSharedPreferences(context),
            healthDatabase,
            transactionExecutor
        )

    /**
     * Returns a Health log cache state manager
     */
    private fun getHealthLogCacheStateManager(): HealthLogCacheStateManager {
        // Fetches the database from the helper again instead of reusing the instance obtained in
        // init.
        val minuteLogCacheRepository = HealthLogCacheStateRepositoryImpl(
            HealthDatabaseHelper.getHealthDatabase(context)
                .healthLogCacheStateDao()
        )
        return HealthLogCacheStateManager(minuteLogCacheRepository)
    }

    /**
     * The three filters share one extractor and repository and differ only in their
     * required-objects provider: logs, live values and features.
     */
    private fun getSupportedFeaturesHandler(
        dbAccess: HealthInfoAccess,
        deviceManager: DeviceManager,
    ): SupportedFeaturesHandler {
        val repository = InfoRepositoryImpl(dbAccess)
        val supportedObjectsExtractor = DefaultSupportedObjectsExtractor(repository)

        val healthLogsFilter =
            SupportedFeaturesFilter(supportedObjectsExtractor, LogRequiredObjectsProvider())

        val liveFilter =
            SupportedFeaturesFilter(supportedObjectsExtractor, LiveRequiredObjectsProvider())

        val featuresFilter =
            SupportedFeaturesFilter(
                supportedObjectsExtractor,
                FeaturesRequiredObjectsProvider()
            )

        return SupportedFeaturesHandler(
            handler,
            deviceManager,
            healthLogsFilter,
            liveFilter,
            featuresFilter,
        )
    }

    private fun initHealthLogger(logService: LogService?) {
        Logger.setLogger(logService)
    }

    /**
     * After disposing an Health component object, no more commands are possible
     */
    override fun dispose() {
        // The services are disposed before the device manager they were built on. The observer is
        // unregistered and its reference cleared before the disposed flag is set.
        healthServiceInternal.dispose()
        dataSyncServiceInternal.dispose()
        deviceManager.dispose()
        connectionManager?.unregisterObserver(deviceManager)
        connectionManager = null
        disposed = true
    }

    /**
     * The coroutine context for the component
     */
    override val coroutineContext: CoroutineContext
        get() = dispatcher + SupervisorJob()

    /**
     * A reference to the single DataSyncService that provides all functionality related to HealthDevice data synchronization
     */
    val dataSyncService: DataSyncService
        get() = dataSyncServiceInternal

    /**
     * A reference to the single HealthService that provides all methods to retrieve and export Health data
     */
    val healthService: HealthService get() = healthServiceInternal

    /**
     * Health service callback that launches the sequence-number sync on the component dispatcher
     * instead of running it on the caller's stack.
     */
    override fun onHealthLogsDeleted() {
        launch {
            dataSyncServiceInternal.syncSeqNumbersAndSetAsCurrent()
        }
    }
}
