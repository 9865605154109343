package app.lanremex

import analytics.AnalyticsLogger2
import app.Platform
import app.Presenter
import app.badge.BadgeStore
import app.domain.DateTimeUtil
import app.domain.EventBus
import app.domain.health.GetLatestDataSyncDate
import app.domain.health.SyncHealthData
import app.domain.health.UsageTimeData
import app.domain.health.toUsageTimeData
import app.ui.screens.health.buildDeviceTimes
import app.usage.HealthDataStore
import work.BackgroundWorkManager
import devices.HearingDevice
import event.Event2
import event.ValueEvent
import devices.PairableItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch
import monitoring.WearingTimeInfo
import mpj.domain.customization.GetDeviceImages
import mpj.domain.customization.ImageCacheRepository
import mpj.domain.interactor.ObserveHdStates
import mpj.domain.network.ConnectionStatus2
import mpj.lanremex.RogerLicenseErrorHandler
import mpj.lanremex.RogerLicenseInformationFlow
import mpj.lanremex.RogerLicenseRetryFunction
import mpj.lanremex.WearingTimeEventHandler
import mpj.lanremex.WearingTimeFlow
import mpj.msdkx.api.pairing.forgetAllDevicesOrThrow
import mpj.observablex.asFlow
import mpj.ui.screens.lanremex.UsageTimeState
import preferences.Preferences
import sdk.HealthSdk
import app.usage.DeviceInfo
import compatibility.supportedDeviceModelOf
import mpj.sdk.api.common.nonCrosTxDevice
import mpj.sdk.api.common.leftDevice
import mpj.sdk.api.common.rightDevice
import app.usage.UsageTimes.UsageTime
import kotlin.time.Duration.Companion.seconds

/**
 * Presenter of the My Hearing Aids screen: battery and connection of each side, Roger licences,
 * usage (or wearing) time and goal, the screen background; routes to the detail screens.
 * Every collection runs in the view's scope, so it stops when the view detaches.
 */
class LanreMexPresenter(
    dispatcher: CoroutineDispatcher,
    eventBus: EventBus,
    analytics: AnalyticsLogger2,
    private val network: ConnectionStatus2,
    val sdk: HealthSdk,
    private val platform: Platform,
    private val prefs: Preferences,
    private val dateTimeUtil: DateTimeUtil,
    private val getDeviceImages: GetDeviceImages,
    private val workManager: BackgroundWorkManager,
    private val imageCacheRepository: ImageCacheRepository,
    private val syncHealthData: SyncHealthData,
    private val latestDataSyncDate: GetLatestDataSyncDate,
    private val badgeStore: BadgeStore,
    private val observeHdStates: ObserveHdStates,
) : Presenter<LanreMexView, LanreMexRouter>(dispatcher, eventBus, analytics) {

    /** The paired hearing device group; the screen is only reached with devices paired. */
    val device: PairableItem
        get() = requireNotNull(sdk.currentHiGroup)

    override fun onViewAttached() {
        val scope = requireJob()
        view?.onBackgroundChanged(prefs.customBackground)
        view?.showUsageTimeGoal(prefs.usageTimeGoal)
        // The devices' name as customised, else their model's name (as the customise screen shows it).
        view?.onResult(prefs.hdCustomizationData.deviceName?.takeIf { it.isNotBlank() } ?: supportedDeviceModelOf(device.nonCrosTxDevice)?.productName.orEmpty())
        // Each side's model name and software version, for the product information sheet (the view takes them as its user data).
        val (left, right) = device.leftDevice to device.rightDevice
        view?.onUserData(left?.let(::supportedDeviceModelOf)?.productName, right?.let(::supportedDeviceModelOf)?.productName,
            left?.productId?.firmwareVersion?.toString(), right?.productId?.firmwareVersion?.toString())

        // Battery level or connection state of each side.
        observeHdStates().onEach { forwardStatePair(it) }.launchIn(scope)

        // Roger licences, read again each time the monitoring service changes state; after three
        // failed attempts both sides show an empty licence.
        val monitoringStates = sdk.monitoringGateway.observeServiceState().asFlow()
        RogerLicenseInformationFlow(monitoringStates, sdk.monitoringGateway)
            .retryWhen(RogerLicenseRetryFunction())
            .catch(RogerLicenseErrorHandler())
            .onEach { view?.showSideBatteries(it) }
            .launchIn(scope)

        // Usage time comes from the health data when the devices record it, else it is the
        // wearing time the monitoring service counts.
        sdk.healthGateway.observeEnabled().asFlow()
            .distinctUntilChanged()
            .onEach { healthSupported ->
                val syncEnabled = healthSupported && prefs.healthFeatureEnabled
                view?.showFeatures(healthSupported, syncEnabled, healthSupported)
                view?.setHealthSupported(healthSupported)
                view?.setSyncEnabled(syncEnabled)
                when {
                    syncEnabled -> syncAndShowUsageTime(sdk.healthGateway)
                    healthSupported -> view?.showUsageTimeState(
                        UsageTimeState.HealthValuesState.HealthValuesTrackingDisabled
                    )
                    else -> collectWearingTime()
                }
            }
            .launchIn(scope)
    }

    /** Reads the wearing time of each device, retrying three times a second apart. */
    private fun collectWearingTime() {
        view?.showUsageTimeState(UsageTimeState.UsageDurationState.Loading)
        val handler = WearingTimeEventHandler(this)
        WearingTimeFlow(sdk.monitoringGateway.observeServiceState().asFlow(), this)
            .retryWhen { cause, attempt -> fetchWearingTimeRetry(cause, attempt) }
            .catch { ignoreWearingTimeError(it) }
            .onEach { handler(it) }
            .launchIn(requireJob())
    }

    /**
     * Shows the longest wearing time of the group's devices as hours and minutes.
     */
    fun handleWearingTimeEvent(value: Map<HearingDevice, WearingTimeInfo>) {
        val seconds = value.values.maxOfOrNull { it.duration } ?: return
        val (hours, minutes) = seconds.seconds.toComponents { h, m, _, _ -> h to m.toLong() }
        view?.showUsageTimeState(UsageTimeState.UsageDurationState.Data(hours, minutes))
    }

    /** Syncs the health data first, so the statistics shown include today's records. */
    private fun syncAndShowUsageTime(healthDataStore: HealthDataStore) {
        requireJob().launch {
            view?.setProgressVisible(true)
            runCatching { syncHealthData() }
            view?.setProgressVisible(false)
            showStatisticsUsageTime(healthDataStore)
            // Then today's live usage time, merged with the statistics where a side has none.
            callbackFlow<Event2> {
                healthDataStore.fetchLiveValues(dateTimeUtil.startOfToday()) { trySend(it) }
                awaitClose()
            }.collect(UsageTimeLiveCollector(this@LanreMexPresenter, healthDataStore))
        }
    }

    /** Today's usage time of each side from the stored statistics, shown faded. */
    suspend fun getUsageTimeStatistics(healthDataStore: HealthDataStore): UsageTimeData =
        healthDataStore.usageTimeTotals(dateTimeUtil.startOfToday(), dateTimeUtil.currentEpochMillis())

    /**
     * The first answer of the store's usage-time totals request; a failed side stays null, an
     * error event leaves both sides null.
     */
    private suspend fun HealthDataStore.usageTimeTotals(start: Long, end: Long): UsageTimeData {
        val event = callbackFlow<Event2> {
            requestSamples(start, end) { trySend(it) }
            awaitClose()
        }.first()
        @Suppress("UNCHECKED_CAST")
        val totals = (event as? ValueEvent<*>)?.value as? Map<DeviceInfo, UsageTime>
        return totals?.toUsageTimeData() ?: UsageTimeData(null, null)
    }

    fun showStatisticsUsageTime(healthDataStore: HealthDataStore) {
        requireJob().launch {
            val statistics = getUsageTimeStatistics(healthDataStore)
            val sideTimes = buildDeviceTimes(device, null, statistics)
            view?.showUsageTimeState(
                UsageTimeState.HealthValuesState.Data(
                    usageTimeLeft = sideTimes.left,
                    usageTimeRight = sideTimes.right,
                )
            )
        }
    }

    /**
     * Forgets the paired devices and opens pairing; a failure is reported through the view.
     */
    fun forgetDevices() {
        requireJob().launch {
            runCatching {
                sdk.pairingService.forgetAllDevicesOrThrow(removeRemoteControlData = true)
                sdk.setHiGroup(null)
            }.onSuccess {
                router?.openPairing()
            }.onFailure {
                view?.showMessage(it.message.orEmpty())
            }
        }
    }

    fun onUsageTimeClick() {
        if (view == null) return
        if (sdk.currentHiGroup == null) view?.showFeatureNotAvailable(FeatureNotAvailable.HEALTH)
        else router?.openUsage()
    }
}
