/*
 * Drives the health details screen by merging the health service state and its supported metrics
 * into serviceStateFlow, watching today's live usage, ambient and streaming values, and fetching
 * stored statistics plus a usage time breakdown for the selected period and page. All of this is
 * written into one immutable HealthDetailsScreenState, which is exposed as uiState. Service state
 * changes, new live values, sync timestamps, tab switches and page moves all end in
 * updateStatisticsForCurrentlySelectedPeriod, which cancels the previous fetch and rebuilds the
 * usage time, sound environment and chart parts. A separate loop syncs device data when asked, or
 * when the last sync is over an hour old. startHealthDataSync and stopHealthDataSync must
 * alternate, and a mutex guards the live value holder.
 */
package app.ui.screens.health

import analytics.AnalyticsLogger2 as AnalyticsLogger
import analytics.logAnalyticsScreen
import analytics.logUtConsentDialog
import analytics.logUtManualDataSynch
import analytics.logUtInfo
import analytics.logUtDaySwitched
import analytics.logUtLiveDataRetry
import analytics.logUtLiveDataNotAvailable
import analytics.logUtMonthSwitched
import analytics.logUtPeriodTabSwitched
import arrow.core.Either
import arrow.optics.copy
import app.badge.BadgeStore
import devices.PairableItem
import event.Event2
import event.ValueEvent
import sdk.HealthSdk
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration.Companion.minutes
import app.domain.DateTimeUtil
import mpj.domain.badge.Badge
import app.domain.health.GetHealthStatistics
import app.domain.health.GetHealthStatisticsRequest
import app.domain.health.GetHealthStatisticsResponse
import app.domain.health.GetLatestDataSyncDate
import app.domain.health.GetUsageTimeBreakdown
import app.domain.health.GetUsageTimeBreakdownRequest
import app.domain.health.AmbientTimeData
import app.domain.health.StreamingTimeData
import app.domain.health.SyncHealthData
import app.domain.health.UsageTimeData
import app.domain.health.resultMapToAmbientTimeData
import app.domain.health.toStreamingTimeData
import mpj.domain.interactor.asEither
import mpj.domain.msdk.services.common.ServiceState
import mpj.domain.msdk.services.health.HealthTimePeriod
import mpj.sdk.api.common.isCrosTx
import mpj.sdk.api.common.leftDevice
import mpj.sdk.api.common.rightDevice
import mpj.domain.msdk.services.health.HealthLiveValuesMetric
import mpj.domain.msdk.services.health.HealthRecordsMetric
import mpj.msdkx.api.health.hasAmbientTimeMetric
import mpj.msdkx.api.health.hasAmbientTimeStatisticsMetric
import mpj.msdkx.api.health.hasStreamingTimeLiveMetric
import mpj.msdkx.api.health.hasStreamingTimeRecordsMetric
import mpj.msdkx.api.health.hasUsageTimeLiveMetric
import mpj.msdkx.api.health.hasUsageTimeRecordsMetric
import mpj.msdkx.api.health.startObservingAmbientTimeLiveValueAsFlow
import mpj.msdkx.api.health.startObservingStreamingTimeLiveValueAsFlow
import mpj.msdkx.api.health.startObservingUsageTimeLiveValueAsFlow
import mpj.observablex.asFlow
import preferences.Preferences
import app.usage.DeviceInfo
import app.usage.Result2
import app.usage.StreamingTimeResult
import app.usage.UsageTimeResult
import devices.HearingDevice
import viewmodel.BaseViewModel

/**
 * DAY statistics come from getTotalHealthStatistics and every other period from
 * getAverageHealthStatistics. The other dependencies feed the state, analytics, badges and
 * preferences as each method needs them.
 */
class HealthDetailsViewModel(
    private val sdk: HealthSdk,
    private val syncHealthData: SyncHealthData,
    private val getLatestDataSyncDate: GetLatestDataSyncDate,
    private val getUsageTimeBreakdown: GetUsageTimeBreakdown,
    private val dateTimeUtil: DateTimeUtil,
    private val prefs: Preferences,
    private val analyticsLogger: AnalyticsLogger,
    private val badgeRepository: BadgeStore,
    private val getTotalHealthStatistics: GetHealthStatistics.Total,
    private val getAverageHealthStatistics: GetHealthStatistics.Average
) : BaseViewModel<HealthDetailsScreenState>() {

    /**
     * The running hourly sync loop. Each triggerHealthDataSync call replaces it, and
     * stopHealthDataSync cancels it.
     */
    private var syncJob: Job? = null

    /**
     * The one statistics fetch that may be in flight. Each update cancels it before starting a new
     * one, so a slower fetch for an earlier selection does not keep running next to the newer one.
     */
    private var statisticsJob: Job? = null

    /**
     * How many periods back from the current one the screen shows, where 0 is the current day,
     * week, month or year. It stays at 0 or above because onMoveToFuture stops at 0.
     */
    private var timePage = 0

    private val uiStateFlow = MutableStateFlow(HealthDetailsScreenState())
    override val uiState: StateFlow<HealthDetailsScreenState> = uiStateFlow.asStateFlow()

    /**
     * Holds the live value collection jobs; each startObservingLiveValues call adds two of them,
     * and cancelJobs cancels and empties the list.
     */
    private val jobs = mutableListOf<Job>()

    /**
     * requireNotNull throws during construction when the SDK has no current group, so every later
     * use of healthDataSource can assume a value.
     */
    private val healthDataSource: PairableItem = requireNotNull(sdk.currentHiGroup)

    /**
     * The selected tab. It picks the statistics interactor and the date range, and only DAY can
     * show live values.
     */
    private var timePeriod: HealthTimePeriod = HealthTimePeriod.DAY
    /**
     * Holds the latest live values for today, merged field by field. Writes happen under mutex,
     * and the holder is reset to empty whenever the service reports STARTING.
     */
    private var periodSelection: LiveValueDataHolder = LiveValueDataHolder()
    /**
     * This starts as STOPPED with nothing supported, so every collector that filters for a
     * non-STOPPED or RUNNING state waits until the combine in onInit emits real values.
     */
    private val serviceStateFlow = MutableStateFlow(
        ScreenServiceState(
            ServiceState.STOPPED,
            HealthFeatureSupport(false, false, false),
            HealthFeatureSupport(false, false, false)
        )
    )

    /**
     * Mirrors the SDK's syncing flag so that tryHealthDataSync can skip starting a sync while
     * another one runs.
     */
    private val syncingFlow = MutableStateFlow(false)
    /**
     * Set true while started. The check calls throw IllegalStateException when start is called
     * twice, or when stop is called without a start.
     */
    private val syncFlag = MutableStateFlow(false)
    /**
     * Serialises writes to periodSelection, both from the live value observers and from the
     * STARTING reset, and also the cancel and restart in onRetryLiveValueObserving.
     */
    private val mutex = Mutex()

    override fun onCleared() {
        // When the sound environments badge was still showing as the screen goes away,
        // Badge.SOUND_ENVIRONMENTS is passed to badgeRepository.register before the base class
        // clears.
        if (uiStateFlow.value.soundEnvironmentState.showBadge) {
            badgeRepository.register(Badge.SOUND_ENVIRONMENTS)
        }
        super.onCleared()
    }

    /**
     * Only closes the health tracking disabled popup; no other state changes.
     */
    fun resetTransientState() {
        uiStateFlow.update { it.copy(showHealthTrackingDisabledPopup = false) }
    }

    fun onHealthTrackingPopupDoNotShowAgain(doNotShowAgain: Boolean) {
        // The preference stores the inverse of the checkbox. Ticking do not show again writes
        // false, and the service state collector in onInit reads this before it shows the popup
        // again.
        prefs.showHealthTrackingDisabledPopup = !doNotShowAgain
        uiStateFlow.update { it.copy(showHealthTrackingDisabledPopup = false) }
    }

    /** The popup's settings button leaves for the usage time settings; the popup closes. */
    fun onHealthTrackingSettingsClick() = resetTransientState()

    fun onUsageTimeInfoClick() {
        analyticsLogger.logUtInfo()
        uiStateFlow.update { it.copy(isBottomSheetVisible = true) }
    }

    fun onUsageTimeInfoClosed() {
        uiStateFlow.update { it.copy(isBottomSheetVisible = false) }
    }

    fun trackScreenView() {
        analyticsLogger.logAnalyticsScreen()
    }

    fun onGoalSettingClick() {
        badgeRepository.register(Badge.UT_GOAL_CHANGE)
    }

    /**
     * Both page moves share this tail, so callers must change timePage first. Analytics are logged
     * for DAY and MONTH only. isFreshPeriodDisplayed is true only on page 0, and the statistics
     * are refetched for the new range.
     */
    private fun onTimePageClicked() {
        when (timePeriod) {
            HealthTimePeriod.DAY -> analyticsLogger.logUtDaySwitched()
            HealthTimePeriod.MONTH -> analyticsLogger.logUtMonthSwitched()
            else -> Unit
        }
        uiStateFlow.update { it.copy(isFreshPeriodDisplayed = timePage == 0, currentTimePage = timePage) }
        updateStatisticsForCurrentlySelectedPeriod()
    }

    fun onMoveToFuture() {
        // Does nothing at page 0, which keeps timePage from going negative.
        if (timePage > 0) {
            timePage--
            onTimePageClicked()
        }
    }

    fun onMoveToPast() {
        // There is no upper bound here; each call moves one more period back.
        timePage++
        onTimePageClicked()
    }

    /**
     * Marks the values on screen as retrying, then tears down and restarts both live value
     * observers. A usage time Data state becomes Retry with the same device times. The sound
     * environment DataState becomes RetryState only when both ambient and streaming live values
     * are supported, because toState merges live values only in that case.
     */
    fun onRetryLiveValueObserving() {
        analyticsLogger.logUtLiveDataRetry()
        viewModelScope.launch {
            var currentSoundEnvironment = uiStateFlow.value.currentUsageTimeUIStateModel
            if (currentSoundEnvironment is DeviceTimeState.Data) {
                currentSoundEnvironment = DeviceTimeState.Retry(
                    currentSoundEnvironment.leftDeviceTime,
                    currentSoundEnvironment.rightDeviceTime
                )
            }
            val liveValuesSupport = serviceStateFlow.value.liveValuesSupported
            val shouldRemoveOldData =
                liveValuesSupport.isAmbientTimeSupported && liveValuesSupport.isStreamingTimeSupported

            var soundEnvironmentScreenState = uiState.value.soundEnvironmentState.uiState
            if (shouldRemoveOldData && soundEnvironmentScreenState is SoundEnvironmentUIState.DataState) {
                soundEnvironmentScreenState = SoundEnvironmentUIState.RetryState(soundEnvironmentScreenState.soundEnvironment)
            }
            uiStateFlow.update {
                it.copy {
                    HealthDetailsScreenState.currentUsageTimeUIStateModel set currentSoundEnvironment
                    HealthDetailsScreenState.soundEnvironmentState.uiState set soundEnvironmentScreenState
                    // Clears the live value error right away; the next statistics update sets it
                    // again if live data is still missing.
                    HealthDetailsScreenState.showLiveValuesError set false
                }
            }
            // Holding the mutex stops an observer callback from writing periodSelection while the
            // old jobs are cancelled and the new ones launched.
            mutex.withLock {
                cancelJobs()
                startObservingLiveValues()
            }
        }
    }

    fun onSoundEnvironmentDialogDismissClick() {
        uiStateFlow.update { state ->
            HealthDetailsScreenState.soundEnvironmentState.showDialog.set(state, false)
        }
    }

    fun onSoundEnvironmentsInfoClick(expanded: Boolean) {
        // The screen passes the new expanded state (the opposite of the current one), and it is
        // both persisted and applied.
        prefs.soundEnvironmentBlockExpanded = expanded
        uiStateFlow.update { state ->
            HealthDetailsScreenState.soundEnvironmentState.isSectionExpanded.set(state, expanded)
        }
    }

    /**
     * Starts both live observers and the hourly sync loop, and copies the usage goal from
     * preferences, before marking the view model started.
     */
    fun startHealthDataSync() {
        check(!syncFlag.value)
        startObservingLiveValues()
        triggerHealthDataSync()
        updateUsageGoal()
        syncFlag.value = true
    }

    /**
     * Cancels the sync loop and the live observers. The onInit collectors and any statistics fetch
     * in flight keep running.
     */
    fun stopHealthDataSync() {
        check(syncFlag.value)
        syncJob?.cancel()
        cancelJobs()
        syncFlag.value = false
    }

    /**
     * A manual sync jumps back to page 0 of the current tab and refetches. It then forces a sync
     * whatever the age of the last one, which also restarts the hourly loop.
     */
    fun onSyncHealthData() {
        timePage = 0
        uiStateFlow.update { it.copy(isFreshPeriodDisplayed = true, currentTimePage = timePage) }
        updateStatisticsForCurrentlySelectedPeriod()
        analyticsLogger.logUtManualDataSynch()
        triggerHealthDataSync(true)
    }

    /**
     * Switching tabs resets to page 0, refetches, and restarts the sync loop without forcing it,
     * so a sync only runs when the last one is more than an hour old.
     */
    fun onTabSelected(period: HealthTimePeriod) {
        analyticsLogger.logUtPeriodTabSwitched()
        timePeriod = period
        timePage = 0
        uiStateFlow.update {
            it.copy(
                isFreshPeriodDisplayed = timePage == 0,
                currentTimePage = timePage,
                period = timePeriod
            )
        }
        updateStatisticsForCurrentlySelectedPeriod()
        triggerHealthDataSync(isManualDataSync = false)
    }

    fun onConsentDialogAcceptedInternal() {
        analyticsLogger.logUtConsentDialog()
        uiStateFlow.update { it.copy(shouldShowSyncError = true) }
    }

    fun onClearError() {
        uiStateFlow.update { it.copy(shouldShowSyncError = false) }
    }

    /**
     * Chooses the sound environment card. The result is UnsupportedState unless both ambient and
     * streaming statistics are supported. With both live metrics supported and the DAY tab on page
     * 0, live values are merged in; otherwise only stored statistics are used, and isFaded is
     * forced to false. For example, the WEEK tab on page 0 gets statistics only.
     */
    private fun toState(
        getHealthStatisticsResponse: GetHealthStatisticsResponse,
        healthServiceState: ScreenServiceState
    ): SoundEnvironmentUIState {
        val statisticsSupport = healthServiceState.supported
        if (!(statisticsSupport.isAmbientTimeSupported && statisticsSupport.isStreamingTimeSupported)) {
            return SoundEnvironmentUIState.UnsupportedState
        }
        val liveValuesSupport = healthServiceState.liveValuesSupported
        val isAllStatsSupported =
            liveValuesSupport.isAmbientTimeSupported && liveValuesSupport.isStreamingTimeSupported

        // These throw when the response lacks either value; the caller's catch drops the
        // exception, so the card keeps its previous state.
        val ambientTime = requireNotNull(getHealthStatisticsResponse.ambientTime)
        val streamingTime = requireNotNull(getHealthStatisticsResponse.streamingTime)

        val soundEnvironment = if (isAllStatsSupported && isOnTodayPage()) {
            val currentSelection = periodSelection
            val liveAmbientTime = currentSelection.ambientTimeData
            val liveStreamingTime = currentSelection.streamingTimeData
            // Live values replace the stored statistics side by side where they are available
            buildHealthUiModel(ambientTime, streamingTime, liveAmbientTime, liveStreamingTime)
        } else {
            buildHealthUiModel(ambientTime, streamingTime, null, null).copy(isFaded = false)
        }
        return SoundEnvironmentUIState.DataState(soundEnvironment)
    }

    /**
     * Adds one usage time job and then one sound environment job to jobs.
     */
    private fun startObservingLiveValues() {
        startObservingUsageTimeLiveValues()
        startObservingSoundEnvironmentsLiveValues()
    }

    /**
     * Observes today's ambient and streaming live values from the start of today, whatever tab is
     * selected. An inner collection starts when serviceStateFlow shows RUNNING. Because collect
     * runs inside onEach, the outer flow reaches the next service state only after that inner flow
     * ends. retry resubscribes after any error.
     */
    private fun startObservingSoundEnvironmentsLiveValues() {
        val timePeriod = HealthTimePeriod.DAY
        val startOfTimePeriod = timePeriod.timePeriodStart()
        val timePeriodRange = timePeriod.periodRange(
            startOfTimePeriod = startOfTimePeriod,
            timePage = 0
        )
        val job = launchFlow(
            serviceStateFlow
                .filter { it.serviceState == ServiceState.RUNNING }
                .onEach {
                    // combine emits only after both live flows have emitted at least once, and
                    // then on every change of either.
                    combine(
                        sdk.healthGateway.startObservingAmbientTimeLiveValueAsFlow(startOfTimePeriod),
                        sdk.healthGateway.startObservingStreamingTimeLiveValueAsFlow(startOfTimePeriod)
                    ) { ambientLiveValue, streamingLiveValue ->
                        mutex.withLock {
                            // Each side keeps its previous value when the new event carries no
                            // result, so a non-value event does not blank what is already known.
                            periodSelection = periodSelection.copy(
                                ambientTimeData = ambientLiveValue.toAmbientTime() ?: periodSelection.ambientTimeData,
                                streamingTimeData = streamingLiveValue.toStreamingTime() ?: periodSelection.streamingTimeData
                            )
                        }
                        // Every combined emission refetches statistics, which cancels any fetch
                        // still running.
                        updateStatisticsForCurrentlySelectedPeriod()
                    }
                        .retry()
                        .collect()
                }
        )
        jobs.add(job)
    }

    /**
     * The usage time counterpart of the sound environment observer. It has the same RUNNING gate,
     * the same inner collect inside onEach, and the same resubscription by retry.
     */
    private fun startObservingUsageTimeLiveValues() {
        val timePeriod = HealthTimePeriod.DAY
        val startOfTimePeriod = timePeriod.timePeriodStart()
        val timePeriodRange = timePeriod.periodRange(
            startOfTimePeriod = startOfTimePeriod,
            timePage = 0
        )
        val job = launchFlow(
            serviceStateFlow
                .filter { it.serviceState == ServiceState.RUNNING }
                .onEach {
                    sdk.healthGateway.startObservingUsageTimeLiveValueAsFlow(startOfTimePeriod)
                        .onEach { usageTimeLiveValue ->
                            mutex.withLock {
                                // A null from toUsageTimes keeps the previous usage time data, so
                                // only value events replace it.
                                periodSelection = periodSelection.copy(
                                    usageTimeData = usageTimeLiveValue.toUsageTimes() ?: periodSelection.usageTimeData
                                )
                            }
                            updateStatisticsForCurrentlySelectedPeriod()
                        }
                        .retry()
                        .collect()
                }
        )
        jobs.add(job)
    }

    /**
     * Cancelling and then clearing the list keeps it limited to the jobs that are currently alive.
     */
    private fun cancelJobs() {
        jobs.forEach(Job::cancel)
        jobs.clear()
    }

    /**
     * Puts the loading placeholders in place, then starts four collectors for the lifetime of the
     * view model: service state with supported metrics, the enabled flag and popup, the newest
     * sync time, and the syncing flag. A side is loading only when it has a device whose isCrosTx
     * is false. The presence of the SOUND_ENVIRONMENTS badge fills two of the sound environment
     * flags.
     */
    override fun onInit() {
        uiStateFlow.update {
            it.copy(
                isUsageTimeGoalsRedBadgeVisible = badgeRepository.contains(Badge.UT_GOAL_CHANGE),
                chartUIStateModel = UsageTimeBreakdownState.Loading,
                currentUsageTimeUIStateModel = DeviceTimeState.Loading(
                    healthDataSource.leftDevice.let { device -> device != null && !device.isCrosTx },
                    healthDataSource.rightDevice.let { device -> device != null && !device.isCrosTx }
                ),
                soundEnvironmentState = HealthDetailsScreenState.SoundEnvironmentState(
                    prefs.soundEnvironmentBlockExpanded,
                    SoundEnvironmentUIState.LoadingState,
                    badgeRepository.contains(Badge.SOUND_ENVIRONMENTS),
                    badgeRepository.contains(Badge.SOUND_ENVIRONMENTS)
                )
            )
        }

        // A new ScreenServiceState is built whenever any of the three SDK streams emits, once all
        // three have emitted at least once. The other serviceStateFlow collectors depend on this
        // one.
        launchFlow(
            combine(
                sdk.healthGateway.observeServiceState().asFlow(),
                sdk.healthGateway.observeRecordsMetrics().asFlow().map { it.toRecordsSupport() },
                sdk.healthGateway.observeLiveMetrics().asFlow().map { it.toLiveValuesSupport() }
            ) { serviceState, statisticsSupport, liveValuesSupport ->
                ScreenServiceState(serviceState, statisticsSupport, liveValuesSupport)
            }.onEach(serviceStateFlow::emit)
        )

        // For each state that is not STOPPED, this reads the enabled flag once. The disabled popup
        // is shown only when tracking is off and the preference allows it. Live values are cleared
        // when the service is STARTING, so values from before the restart are not merged, and then
        // the statistics are refetched.
        launchFlow(
            serviceStateFlow
                .filter { it.serviceState != ServiceState.STOPPED }
                .onEach { healthServiceState ->
                    val isHealthTrackingEnabled = sdk.healthGateway.observeEnabled().asFlow().first()
                    uiStateFlow.update {
                        it.copy(
                            healthFeatureEnabled = isHealthTrackingEnabled,
                            showHealthTrackingDisabledPopup = !isHealthTrackingEnabled &&
                                prefs.showHealthTrackingDisabledPopup
                        )
                    }
                    if (healthServiceState.serviceState == ServiceState.STARTING) {
                        mutex.withLock {
                            periodSelection = LiveValueDataHolder()
                        }
                    }
                    updateStatisticsForCurrentlySelectedPeriod()
                }
        )

        launchFlow(
            sdk.healthGateway.observeCounts().asFlow().onEach { latestSyncDates ->
                val latestSyncDate = latestSyncDates.values.filterNotNull().sorted().lastOrNull()
                if (latestSyncDate != null) {
                    uiStateFlow.update { it.copy(lastSyncTimestamp = latestSyncDate) }
                    updateStatisticsForCurrentlySelectedPeriod()
                }
            }
        )

        // Feeds both syncingFlow, which the sync loop reads, and the isSynchronizing flag on
        // screen.
        launchFlow(
            sdk.healthGateway.observeSyncing().asFlow().onEach { isSyncing ->
                syncingFlow.emit(isSyncing)
                uiStateFlow.update { it.copy(isSynchronizing = isSyncing) }
            }
        )
    }

    private fun triggerHealthDataSync(isManualDataSync: Boolean = false) {
        // Syncs now if requested or if the last sync is older than an hour, then repeats every hour
        suspend fun tryHealthDataSync() {
            // getLatestDataSyncDate is called only for automatic syncs; for manual ones the OR
            // short-circuits.
            if (isManualDataSync ||
                dateTimeUtil.isOlderThanHour(getLatestDataSyncDate.execute(null))
            ) {
                // Skips the attempt while a sync is already running; the loop still waits an hour
                // and tries again.
                if (!syncingFlow.value) {
                    // The popup is closed before each sync, and only a failed manual sync reopens
                    // it. An automatic sync that fails changes nothing on screen.
                    uiStateFlow.update { it.copy(showHealthTrackingDisabledPopup = false) }
                    val result = syncHealthData.asEither()
                    if (result is Either.Left && isManualDataSync) {
                        uiStateFlow.update {
                            it.copy(showHealthTrackingDisabledPopup = true)
                        }
                    }
                }
            }
            // Each round suspends for an hour before calling itself again. Cancelling syncJob ends
            // the loop during this delay or at the isActive check that follows.
            delay(60.minutes)
            if (!coroutineContext.isActive) {
                return
            }
            tryHealthDataSync()
        }

        // Cancelling first keeps at most one sync loop alive.
        syncJob?.cancel()

        syncJob = viewModelScope.launch {
            tryHealthDataSync()
        }
    }

    /**
     * Loads the usage time breakdown, converts it to the UI model, and publishes it as Loaded
     * together with the highlight and first non-zero indexes. runCatching covers only the execute
     * call, so when the fetch fails the chart keeps its previous state, which is Loading on the
     * first load.
     */
    private suspend fun fetchBreakdownInfo(
        startDate: Long,
        endDate: Long,
        period: HealthTimePeriod,
        isLiveValueAvailableForEachDevice: Boolean
    ) {
        val request = GetUsageTimeBreakdownRequest(
            startDate = startDate,
            endDate = endDate,
            period = period
        )

        runCatching { getUsageTimeBreakdown.execute(request) }
            .onSuccess {
                // The page index and the overlap index both refer to the chart's list.
                val breakdownWithoutZeroUsageTimestamps = it.toUiModelMap()

                // The result is the index of the current day or hour slot on page 0, and -1 on any
                // other page.
                val page = findPageIndexForTime(
                    breakdownResult = breakdownWithoutZeroUsageTimestamps,
                    period = period,
                    timePage = timePage
                )

                uiStateFlow.update { state ->
                    val firstActiveBreakdownIndex =
                        findFirstActiveBreakdownIndex(breakdownWithoutZeroUsageTimestamps)
                    val chartModel = UsageTimeBreakdownChartUIModel(
                        highlightIndex = page,
                        firstNonZeroValueIndex = firstActiveBreakdownIndex,
                        usageTimeBreakdownStatistics = breakdownWithoutZeroUsageTimestamps,
                        isLiveValueAvailableForEachDevice = isLiveValueAvailableForEachDevice
                    )
                    state.copy(
                        chartUIStateModel = UsageTimeBreakdownState.Loaded(chartModel)
                    )
                }
            }
    }

    /**
     * For each device this finds the index of its first item whose value is above 0, and returns
     * the one found for the last such device in map order. For example, left [0, 0, 5] and right
     * [0, 3] collect [2, 1] and return 1. Devices without any positive value add nothing, and if
     * none has one, BREAKDOWN_RESULT_DEFAULT_OVERLAPPING is returned.
     */
    private fun findFirstActiveBreakdownIndex(breakdownResult: Map<DeviceInfo, UsageTimeDataBreakdownUIModel>): Int {
        val firstActiveIndices = mutableListOf<Int>()
        for ((_, usages) in breakdownResult) {
            var index = 0
            for (usage in usages.items) {
                if (usage.value > 0) {
                    firstActiveIndices.add(index)
                    break
                }
                index++
            }
        }
        return if (firstActiveIndices.isNotEmpty()) {
            firstActiveIndices.last()
        } else {
            BREAKDOWN_RESULT_DEFAULT_OVERLAPPING
        }
    }

    private suspend fun fetchStatistics(
        startDate: Long, endDate: Long
    ): GetHealthStatisticsResponse {
        val request = GetHealthStatisticsRequest(
            startDate = startDate,
            endDate = endDate
        )
        // The interactor is chosen by timePeriod at the moment this runs, not by the value in
        // place when the date range was computed.
        val interactor = when (timePeriod) {
            HealthTimePeriod.DAY -> getTotalHealthStatistics
            else -> getAverageHealthStatistics
        }

        return interactor.execute(request)
    }

    /**
     * Works only on page 0. For MONTH it returns the first item whose start date is today; for
     * DAY, the first item whose start and end window contains the current time. Devices are
     * scanned in map order and the first match wins. WEEK, YEAR and every later page return -1.
     */
    private fun findPageIndexForTime(
        breakdownResult: Map<DeviceInfo, UsageTimeDataBreakdownUIModel>,
        period: HealthTimePeriod,
        timePage: Int
    ): Int {
        if (timePage == 0) {
            val now = dateTimeUtil.currentEpochMillis()
            for ((_, usage) in breakdownResult) {
                usage.items.forEachIndexed { index, item ->
                    if (period == HealthTimePeriod.MONTH && dateTimeUtil.isToday(item.startDate)) {
                        return index
                    }
                    if (period == HealthTimePeriod.DAY &&
                        dateTimeUtil.isWithin(now, item.startDate, item.endDate)
                    ) {
                        return index
                    }
                }
            }
        }
        return -1
    }

    /**
     * Returns the start and end epoch milliseconds for page timePage of the period that begins at
     * startOfTimePeriod. dateTimeUtil does the calendar arithmetic for each period.
     */
    private fun HealthTimePeriod.periodRange(
        startOfTimePeriod: Long, timePage: Int
    ): Pair<Long, Long> = when (this) {
        HealthTimePeriod.DAY -> dateTimeUtil.getDayPageRange(
            startOfDayEpochMilliseconds = startOfTimePeriod,
            timePage = timePage
        )

        HealthTimePeriod.MONTH -> dateTimeUtil.getMonthPageRange(
            startOfMonthEpochMilliseconds = startOfTimePeriod,
            timePage = timePage
        )

        HealthTimePeriod.WEEK -> dateTimeUtil.getWeekPageRange(
            startOfWeekEpochMilliseconds = startOfTimePeriod,
            timePage = timePage
        )

        HealthTimePeriod.YEAR -> dateTimeUtil.getYearPageRange(
            startOfYearEpochMilliseconds = startOfTimePeriod,
            timePage = timePage
        )
    }

    /**
     * Gives the start of the current day, week, month or year, which periodRange then counts back
     * from.
     */
    private fun HealthTimePeriod.timePeriodStart(): Long = when (this) {
        HealthTimePeriod.DAY -> dateTimeUtil.startOfToday()
        HealthTimePeriod.MONTH -> dateTimeUtil.startOfMonth()
        HealthTimePeriod.WEEK -> dateTimeUtil.startOfWeek()
        HealthTimePeriod.YEAR -> dateTimeUtil.startOfYear()
    }

    /**
     * Both the usage time and the sound environment cards take live values only when this is true.
     */
    private fun isOnTodayPage(): Boolean =
        timePeriod == HealthTimePeriod.DAY && timePage == 0

    /**
     * Rebuilds the usage time, sound environment and chart state for timePeriod and timePage as
     * they are at this call.
     */
    private fun updateStatisticsForCurrentlySelectedPeriod() {
        val (startDate, endDate) =
            timePeriod.periodRange(timePeriod.timePeriodStart(), timePage = timePage)

        // The range is captured when this is called, and a later call cancels a fetch that is
        // still running. The collection waits for the first state that is not STOPPED,
        // handles it once because of take(1), and then ends. Any failure, including the
        // requireNotNull checks in toState, is dropped by catch and leaves the UI state untouched.
        statisticsJob?.cancel()
        statisticsJob = launchFlow(
            serviceStateFlow
                .filter { it.serviceState != ServiceState.STOPPED }
                .onEach { healthServiceState ->
                    val statistics = fetchStatistics(startDate, endDate)
                    var isLiveValueLoading = false
                    val usageTimeState = if (isOnTodayPage()) {
                        // On today's page, STARTING always counts as loading. RUNNING counts as
                        // loading until usage live data exists and isComplete reports true for
                        // healthDataSource. No other state counts.
                        isLiveValueLoading = when (healthServiceState.serviceState) {
                            ServiceState.STARTING -> true
                            ServiceState.RUNNING -> periodSelection.usageTimeData == null ||
                                !periodSelection.isComplete(healthDataSource)
                            else -> false
                        }
                        // On today's page, buildDeviceTimes combines the live usage time, which
                        // may be null, with the stored statistics for each side.
                        buildDeviceTimes(healthDataSource, periodSelection.usageTimeData, statistics.usageTime)
                            .let { DeviceTimeState.Data(it.left, it.right) }
                    } else {
                        // Past pages and other tabs show the stored statistics only, and a side
                        // without statistics stays null.
                        DeviceTimeState.Data(
                            statistics.usageTime.leftStatistics?.toFadedUiModel(false),
                            statistics.usageTime.rightStatistics?.toFadedUiModel(false)
                        )
                    }
                    val soundEnvironmentScreenState = toState(statistics, healthServiceState)
                    // The not-available event is logged on every update while live data is
                    // missing, not just once.
                    if (isLiveValueLoading) {
                        analyticsLogger.logUtLiveDataNotAvailable()
                    }
                    uiStateFlow.update { oldState ->
                        oldState.copy {
                            HealthDetailsScreenState.currentUsageTimeUIStateModel set usageTimeState
                            HealthDetailsScreenState.nullableStartDateTimestamp set startDate
                            HealthDetailsScreenState.showLiveValuesError set isLiveValueLoading
                            HealthDetailsScreenState.soundEnvironmentState.uiState set soundEnvironmentScreenState
                        }
                    }
                    // The breakdown is fetched last, inside the same job, so a newer update
                    // cancels it together with the statistics fetch.
                    fetchBreakdownInfo(
                        startDate = startDate,
                        endDate = endDate,
                        period = timePeriod,
                        isLiveValueAvailableForEachDevice = true
                    )
                }
                .catch { }
                .take(1)
        )
    }

    /**
     * Copies the goal from preferences into the state, and writes only when it differs from the
     * current value.
     */
    private fun updateUsageGoal() {
        val goal = prefs.usageTimeGoal
        if (uiStateFlow.value.usageTimeGoal != goal) {
            uiStateFlow.update { state ->
                state.copy(usageTimeGoal = goal)
            }
        }
    }

    companion object {

        /**
         * The value findFirstActiveBreakdownIndex returns when no device has positive usage.
         */
        private const val BREAKDOWN_RESULT_DEFAULT_OVERLAPPING = 6
    }
}

/** Whether the usage, ambient and streaming metrics are offered by any device. */
private data class HealthFeatureSupport(
    val isUsageTimeSupported: Boolean,
    val isAmbientTimeSupported: Boolean,
    val isStreamingTimeSupported: Boolean,
)

/** The health service's state with the statistics and live values it supports. */
private data class ScreenServiceState(
    val serviceState: ServiceState,
    val supported: HealthFeatureSupport,
    val liveValuesSupported: HealthFeatureSupport,
)

/**
 * Statistics support comes from the records metrics: hasAmbientTimeMetric feeds the ambient flag,
 * and the records checks feed usage and streaming.
 */
private fun Map<HearingDevice, Set<HealthRecordsMetric>>.toRecordsSupport() =
    HealthFeatureSupport(hasUsageTimeRecordsMetric(), hasAmbientTimeMetric(), hasStreamingTimeRecordsMetric())

/**
 * Live value support uses hasAmbientTimeStatisticsMetric for the ambient flag, and the live checks
 * for usage and streaming.
 */
private fun Map<HearingDevice, Set<HealthLiveValuesMetric>>.toLiveValuesSupport() =
    HealthFeatureSupport(hasUsageTimeLiveMetric(), hasAmbientTimeStatisticsMetric(), hasStreamingTimeLiveMetric())

/** The per-device results a live value event carries, or null for any other event. */
@Suppress("UNCHECKED_CAST")
private fun <T> Event2.resultsOrNull(): Map<DeviceInfo, T>? = (this as? ValueEvent<*>)?.value as? Map<DeviceInfo, T>

/**
 * Converts the result map to ambient time data, or returns null when the event carries no map.
 * Because resultsOrNull checks only the Map type at runtime, the element types are assumed.
 */
private fun Event2.toAmbientTime(): AmbientTimeData? =
    resultsOrNull<Result2>()?.resultMapToAmbientTimeData()

/**
 * Converts the result map to streaming time data, or returns null when the event carries no map.
 */
private fun Event2.toStreamingTime(): StreamingTimeData? =
    resultsOrNull<StreamingTimeResult>()?.toStreamingTimeData()

/**
 * Wraps the per-device usage results in UsageTimeData, or returns null when the event carries no
 * map.
 */
private fun Event2.toUsageTimes(): UsageTimeData? =
    resultsOrNull<UsageTimeResult>()?.let(::UsageTimeData)
