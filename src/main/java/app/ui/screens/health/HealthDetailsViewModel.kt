package app.ui.screens.health

import analytics.AnalyticsLogger2 as AnalyticsLogger
import analytics.logAnalyticsScreen
import analytics.logUtConsentDialog
import analytics.logUtDataReloaded
import analytics.logUtDaySwitched
import analytics.logUtLiveDataRetry
import analytics.logUtLiveValueNotAvailable
import analytics.logUtMonthSwitched
import analytics.logUtPeriodTabSwitched
import arrow.core.Either
import arrow.optics.copy
import app.badge.BadgeStore
import concurrent.SyncFlag
import devices.HearingDevice
import sdk.HealthSdk
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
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
import app.domain.health.HealthStatisticsMapper
import app.domain.health.SyncHealthData
import app.domain.health.intenseShare
import app.domain.health.loudShare
import app.domain.health.moderateShare
import app.domain.health.quietShare
import mpj.domain.interactor.asEither
import mpj.domain.msdk.services.common.ServiceState
import mpj.domain.msdk.services.health.HealthTimePeriod
import mpj.sdk.api.common.isDemoDevice
import mpj.sdk.api.common.leftDevice
import mpj.sdk.api.common.rightDevice
import mpj.msdkx.api.health.observeAmbientLiveValues
import mpj.msdkx.api.health.observeStreamingLiveValues
import mpj.msdkx.api.health.observeUsageTimeLiveValues
import mpj.observablex.asFlow
import preferences.Preferences
import records.DeviceInfo
import viewmodel.BaseViewModel
import viewmodel.launch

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

    private var syncJob: Job? = null

    private var timePage = 0

    private val uiStateFlow = MutableStateFlow(HealthDetailsScreenState())
    override val uiState: StateFlow<HealthDetailsScreenState> = uiStateFlow.asStateFlow()

    private val jobs = mutableListOf<Job>()

    /**
     * Construction throws IllegalArgumentException when the SDK has no hearing device.
     */
    private val healthDataSource: HearingDevice = requireNotNull(sdk.hearingDevice)
    private val statisticsMapper = HealthStatisticsMapper(healthDataSource, dateTimeUtil)

    private var timePeriod: HealthTimePeriod = HealthTimePeriod.DAY
    private var periodSelection: PeriodSelection = PeriodSelection()
    /**
     * Starts as STOPPED with nothing supported, so the filters below wait for the first real state
     * from the SDK.
     */
    private val serviceStateFlow = MutableStateFlow(
        ScreenServiceState(
            ServiceState.STOPPED,
            HealthFeatureSupport(false, false, false),
            HealthFeatureSupport(false, false, false)
        )
    )

    private val syncingFlow = MutableStateFlow(false)
    private val syncFlag = SyncFlag(false)
    private val mutex = Mutex()

    override fun onCleared() {
        // The badge is registered on leaving only while it is still shown.
        if (uiStateFlow.value.soundEnvironmentState.showBadge) {
            badgeRepository.register(Badge.SOUND_ENVIRONMENTS)
        }
        super.onCleared()
    }

    fun onHealthTrackingDialogDismissed() {
        uiStateFlow.update { it.copy(showHealthTrackingDialog = false) }
    }

    fun onHealthTrackingDialogConfirmed(doNotShowAgain: Boolean) {
        // The preference stores whether to show the dialog, which is the inverse of the checkbox.
        prefs.setShouldShowHealthTrackingDialog(!doNotShowAgain)
        uiStateFlow.update { it.copy(showHealthTrackingDialog = false) }
    }

    fun trackScreenView() {
        analyticsLogger.logAnalyticsScreen()
    }

    fun onUsageTimeGoalChangeBadgeSeen() {
        badgeRepository.register(Badge.UT_GOAL_CHANGE)
    }

    private fun onTimePageClicked() {
        when (timePeriod) {
            // Only DAY and MONTH switches are logged, but the statistics are refreshed for every
            // period.
            HealthTimePeriod.DAY -> analyticsLogger.logUtDaySwitched()
            HealthTimePeriod.MONTH -> analyticsLogger.logUtMonthSwitched()
            else -> Unit
        }
        updateStatisticsForCurrentlySelectedPeriod()
    }

    fun onTimePagePreviousClicked() {
        // Page 0 is the latest page. Going back stops at 0, while going forward has no upper
        // bound.
        if (timePage > 0) {
            timePage--
            onTimePageClicked()
        }
    }

    fun onTimePageNextClicked() {
        timePage++
        onTimePageClicked()
    }

    fun onRetryLiveValueObserving() {
        analyticsLogger.logUtLiveDataRetry()
        viewModelScope.launch {
            var currentSoundEnvironment = uiStateFlow.value.currentSoundEnvironment
            if (currentSoundEnvironment is CurrentSoundEnvironmentState.Data) {
                currentSoundEnvironment = CurrentSoundEnvironmentState.Retry(
                    currentSoundEnvironment.left,
                    currentSoundEnvironment.right
                )
            }
            val liveValuesSupport = serviceStateFlow.value.liveValuesSupported
            // Previous sound-environment data is moved to Retrying only when both live value types
            // are supported. Otherwise it is kept as it is.
            val shouldRemoveOldData =
                liveValuesSupport.isAmbientTimeSupported && liveValuesSupport.isStreamingTimeSupported

            var soundEnvironmentScreenState = state.value.soundEnvironmentState.state
            if (shouldRemoveOldData && soundEnvironmentScreenState is ScreenState.Data) {
                soundEnvironmentScreenState = ScreenState.Retrying(soundEnvironmentScreenState.soundEnvironment)
            }
            uiStateFlow.update {
                it.copy {
                    HealthDetailsScreenState.currentSoundEnvironment set currentSoundEnvironment
                    HealthDetailsScreenState.soundEnvironmentState.state set soundEnvironmentScreenState
                }
            }
            // Cancel and restart happen under the same lock that guards periodSelection, so a live
            // value cannot be written while the observers are being swapped.
            mutex.withLock {
                cancelJobs()
                startObservingLiveValues()
            }
        }
    }

    fun onDismissDialog() {
        uiStateFlow.update { state ->
            HealthDetailsScreenState.soundEnvironmentState.showDialog.set(state, false)
        }
    }

    fun onSoundEnvironmentExpanded(isCurrentlyExpanded: Boolean) {
        // The new expanded state is the opposite of the current one, and it is both persisted and
        // applied.
        prefs.setSoundEnvironmentExpanded(!isCurrentlyExpanded)
        uiStateFlow.update { state ->
            HealthDetailsScreenState.soundEnvironmentState.isSectionExpanded.set(state, !isCurrentlyExpanded)
        }
    }

    fun onStartHealthDataSync() {
        // Start and stop must alternate: a second start without a stop, or a stop without a start,
        // throws IllegalStateException from check.
        check(!syncFlag.value)
        startObservingLiveValues()
        triggerHealthDataSync()
        updateUsageGoal()
        syncFlag.value = true
    }

    fun onStopHealthDataSync() {
        check(syncFlag.value)
        // This cancels the sync loop and the live observers. The collections started in init keep
        // running.
        syncJob?.cancel()
        cancelJobs()
        syncFlag.value = false
    }

    fun onReloadPublished() {
        // A reload returns to the latest page and forces a sync that ignores the one-hour age
        // check.
        timePage = 0
        analyticsLogger.logUtDataReloaded()
        triggerHealthDataSync(true)
    }

    fun onTimePeriodTabSelected(period: HealthTimePeriod) {
        analyticsLogger.logUtPeriodTabSwitched()
        timePeriod = period
        timePage = 0
        uiStateFlow.update {
            it.copy(
                isLatestTimePage = timePage == 0,
                timePage = timePage,
                period = timePeriod
            )
        }
        updateStatisticsForCurrentlySelectedPeriod()
        // This restarts the hourly loop without forcing a sync. It syncs now only if the last sync
        // is older than an hour.
        triggerHealthDataSync(isManualDataSync = false)
    }

    fun onConsentDialogAcceptedInternal() {
        analyticsLogger.logUtConsentDialog()
        uiStateFlow.update { it.copy(shouldShowSyncError = true) }
    }

    fun onClearError() {
        uiStateFlow.update { it.copy(shouldShowSyncError = false) }
    }

    private fun toState(
        getHealthStatisticsResponse: GetHealthStatisticsResponse,
        healthServiceState: ScreenServiceState
    ): ScreenState {
        val statisticsSupport = healthServiceState.supported
        if (!(statisticsSupport.isAmbientTimeSupported && statisticsSupport.isStreamingTimeSupported)) {
            return ScreenState.Unsupported
        }
        val liveValuesSupport = healthServiceState.liveValuesSupported
        val isAllStatsSupported =
            liveValuesSupport.isAmbientTimeSupported && liveValuesSupport.isStreamingTimeSupported

        // Both values are expected once statistics support is confirmed. If either is null,
        // requireNotNull throws.
        val ambientTime = requireNotNull(getHealthStatisticsResponse.ambientTime)
        val streamingTime = requireNotNull(getHealthStatisticsResponse.streamingTime)

        // Live values apply only to today's DAY page, and only when both live value types are
        // supported.
        val soundEnvironment = if (isAllStatsSupported && isOnTodayPage()) {
            val currentSelection = periodSelection
            val liveAmbientTime = currentSelection.ambientTime
            val liveStreamingTime = currentSelection.streamingTime
            // Live values replace the stored statistics once both are available for all devices
            if (hasLiveSoundEnvironmentValues(healthDataSource, liveAmbientTime, liveStreamingTime)) {
                val liveAmbient = requireNotNull(liveAmbientTime)
                val quiet = UsagePercentage(liveAmbient.quietShare())
                val moderate = UsagePercentage(liveAmbient.moderateShare())
                val liveStreaming = requireNotNull(liveStreamingTime)
                SoundEnvironment(
                    quiet,
                    moderate,
                    UsagePercentage(liveStreaming.loudShare()),
                    UsagePercentage(liveStreaming.intenseShare()),
                    false
                )
            } else {
                mergeSoundEnvironment(ambientTime, streamingTime, liveAmbientTime, liveStreamingTime)
            }
        } else {
            SoundEnvironment(
                UsagePercentage(ambientTime.quietShare()),
                UsagePercentage(ambientTime.moderateShare()),
                UsagePercentage(streamingTime.loudShare()),
                UsagePercentage(streamingTime.intenseShare()),
                false
            )
        }
        return ScreenState.Data(soundEnvironment)
    }

    private fun startObservingLiveValues() {
        startObservingUsageTimeLiveValues()
        startObservingSoundEnvironmentsLiveValues()
    }

    private fun startObservingSoundEnvironmentsLiveValues() {
        // Live values always cover today's page 0, whatever tab or page is selected.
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
                    // The inner collection suspends this onEach, so a new RUNNING state is only
                    // handled after it ends. retry() with no arguments resubscribes after any
                    // exception, without limit.
                    combine(
                        sdk.healthGateway.observeAmbientLiveValues(startOfTimePeriod),
                        sdk.healthGateway.observeStreamingLiveValues(startOfTimePeriod)
                    ) { ambientLiveValue, streamingLiveValue ->
                        mutex.withLock {
                            periodSelection = periodSelection.copy(
                                ambientTime = ambientLiveValue.toAmbientTime(timePeriodRange),
                                streamingTime = streamingLiveValue.toStreamingTime(timePeriodRange)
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
                    sdk.healthGateway.observeUsageTimeLiveValues(startOfTimePeriod)
                        .onEach { usageTimeLiveValue ->
                            mutex.withLock {
                                periodSelection = periodSelection.copy(
                                    liveUsageTime = usageTimeLiveValue.toUsageTimes(timePeriodRange)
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

    private fun cancelJobs() {
        jobs.forEach(Job::cancel)
        jobs.clear()
    }

    override fun onInit() {
        uiStateFlow.update {
            it.copy(
                showUsageTimeGoalBadge = badgeRepository.isUnseen(Badge.UT_GOAL_CHANGE),
                chartUIStateModel = ChartUIState.Loading,
                currentSoundEnvironment = CurrentSoundEnvironmentState.Loading(
                    healthDataSource.leftDevice().let { device -> device != null && !device.isDemoDevice() },
                    healthDataSource.rightDevice().let { device -> device != null && !device.isDemoDevice() }
                ),
                soundEnvironmentState = HealthDetailsScreenState.SoundEnvironmentState(
                    prefs.isSoundEnvironmentExpanded(),
                    ScreenState.Loading,
                    badgeRepository.isUnseen(Badge.SOUND_ENVIRONMENTS),
                    badgeRepository.isUnseen(Badge.SOUND_ENVIRONMENTS)
                )
            )
        }

        // The three SDK states are combined into a single value, and every observer reads
        // serviceStateFlow.
        launchFlow(
            combine(
                sdk.healthGateway.serviceState.asFlow(),
                sdk.healthGateway.statisticsSupport.asFlow(),
                sdk.healthGateway.liveValuesSupport.asFlow()
            ) { serviceState, statisticsSupport, liveValuesSupport ->
                ScreenServiceState(serviceState, statisticsSupport, liveValuesSupport)
            }.onEach(serviceStateFlow::emit)
        )

        launchFlow(
            serviceStateFlow
                .filter { it.serviceState != ServiceState.STOPPED }
                .onEach { healthServiceState ->
                    uiStateFlow.update {
                        it.copy(
                            isHealthTrackingEnabled = sdk.healthGateway.isHealthTrackingEnabled(),
                            showHealthTrackingDialog = !sdk.healthGateway.isHealthTrackingEnabled() &&
                                prefs.shouldShowHealthTrackingDialog()
                        )
                    }
                    // A service restart clears live values from the previous run so they are not
                    // merged into the new one.
                    if (healthServiceState.serviceState == ServiceState.STARTING) {
                        mutex.withLock {
                            periodSelection = PeriodSelection()
                        }
                    }
                    updateStatisticsForCurrentlySelectedPeriod()
                }
        )

        launchFlow(
            sdk.healthGateway.latestSyncDates.asFlow().onEach { latestSyncDates ->
                val latestSyncDate = latestSyncDates.values.sorted().lastOrNull()
                if (latestSyncDate != null) {
                    uiStateFlow.update { it.copy(latestSyncDate = latestSyncDate) }
                    updateStatisticsForCurrentlySelectedPeriod()
                }
            }
        )

        launchFlow(
            sdk.healthGateway.isSyncing.asFlow().onEach { isSyncing ->
                syncingFlow.emit(isSyncing)
                uiStateFlow.update { it.copy(isSynchronizing = isSyncing) }
            }
        )
    }

    private fun triggerHealthDataSync(isManualDataSync: Boolean = false) {
        // Syncs now if requested or if the last sync is older than an hour, then repeats every hour
        suspend fun tryHealthDataSync() {
            if (isManualDataSync ||
                dateTimeUtil.isOlderThanHour(getLatestDataSyncDate.execute(null))
            ) {
                // No new sync starts while one is already running. syncingFlow mirrors isSyncing
                // so that this check can read it directly.
                if (!syncingFlow.value) {
                    uiStateFlow.update { it.copy(showHealthTrackingDisabledPopup = false) }
                    val result = syncHealthData.asEither(null)
                    // The disabled popup is shown only for a failed manual sync. It is cleared
                    // before every attempt.
                    if (result is Either.Left && isManualDataSync) {
                        uiStateFlow.update {
                            it.copy(showHealthTrackingDisabledPopup = true)
                        }
                    }
                }
            }
            delay(60.minutes)
            // This stops the loop if the job was cancelled during the delay.
            if (!coroutineContext.isActive) {
                return
            }
            tryHealthDataSync()
        }

        // Each call cancels the previous loop, so only one hourly sync loop runs at a time and a
        // new call restarts the hour.
        syncJob?.cancel()

        syncJob = viewModelScope.launch {
            tryHealthDataSync()
        }
    }

    private suspend fun fetchBreakdownInfo(
        startDate: Long,
        endDate: Long,
        period: HealthTimePeriod,
        isLiveValueAvailableForEachDevice: Boolean
    ) {
        val request = GetUsageTimeBreakdownRequest(
            startDate = startDate,
            endDateExclusive = endDate,
            period = period
        )

        // A failed breakdown fetch is swallowed, and the chart keeps its previous state, for
        // example Loading.
        runCatching { getUsageTimeBreakdown.execute(request) }
            .onSuccess {
                // Zero-usage timestamps are removed first, so both the page index and the overlap
                // index refer to the filtered list.
                val breakdownWithoutZeroUsageTimestamps =
                    filterZeroUsageTimestamps(statisticsMapper.toUsageTime(it, startDate, endDate, period))

                val page = findPageIndexForTime(
                    breakdownResult = breakdownWithoutZeroUsageTimestamps,
                    period = period,
                    timePage = timePage
                )

                uiStateFlow.update { state ->
                    val firstActiveBreakdownIndex =
                        findFirstActiveBreakdownIndex(breakdownWithoutZeroUsageTimestamps)
                    val chartModel = UsageTimeBreakdownChartUIModel(
                        timePage = page,
                        overlapIndex = firstActiveBreakdownIndex,
                        usageTimes = breakdownWithoutZeroUsageTimestamps,
                        isLiveValueAvailableForEachDevice = isLiveValueAvailableForEachDevice
                    )
                    state.copy(
                        chartUIStateModel = ChartUIState.Data(chartModel)
                    )
                }
            }
    }

    /**
     * For each device this takes the index of the first item with absoluteTime > 0, then returns
     * the index of the last device in map iteration order, not the largest. If A's first active
     * item is 3 and B's is 5, the result is 5 only when B comes last. It returns 6 when no device
     * has any usage.
     */
    private fun findFirstActiveBreakdownIndex(breakdownResult: Map<DeviceInfo?, UsageTimes>): Int {
        val firstActiveIndices = mutableListOf<Int>()
        for ((_, usages) in breakdownResult) {
            var index = 0
            for (usage in usages.items) {
                if (usage.absoluteTime > 0) {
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
            endDateExclusive = endDate
        )
        // DAY shows totals, and every other period shows averages.
        val interactor = when (timePeriod) {
            HealthTimePeriod.DAY -> getTotalHealthStatistics
            else -> getAverageHealthStatistics
        }

        return interactor.execute(request)
    }

    /**
     * This gives a result only for page 0. MONTH matches the item that starts today, and DAY
     * matches the item whose [start, endExclusive) contains now. WEEK, YEAR and any other page
     * give -1.
     */
    private fun findPageIndexForTime(
        breakdownResult: Map<DeviceInfo?, UsageTimes>,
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
                        dateTimeUtil.isWithin(now, item.startDate, item.endDateExclusive)
                    ) {
                        return index
                    }
                }
            }
        }
        return -1
    }

    private fun HealthTimePeriod.periodRange(
        startOfTimePeriod: Long, timePage: Int
    ): Pair<Long, Long> = when (this) {
        HealthTimePeriod.DAY -> dateTimeUtil.getDayPageRange(
            startOfToday = startOfTimePeriod,
            timePage = timePage
        )

        HealthTimePeriod.MONTH -> dateTimeUtil.getMonthPageRange(
            startOfMonth = startOfTimePeriod,
            timePage = timePage
        )

        HealthTimePeriod.WEEK -> dateTimeUtil.getWeekPageRange(
            startOfWeek = startOfTimePeriod,
            timePage = timePage
        )

        HealthTimePeriod.YEAR -> dateTimeUtil.getYearPageRange(
            startOfYear = startOfTimePeriod,
            timePage = timePage
        )
    }

    private fun HealthTimePeriod.timePeriodStart(): Long = when (this) {
        HealthTimePeriod.DAY -> dateTimeUtil.startOfToday()
        HealthTimePeriod.MONTH -> dateTimeUtil.startOfMonth()
        HealthTimePeriod.WEEK -> dateTimeUtil.startOfWeek()
        HealthTimePeriod.YEAR -> dateTimeUtil.startOfYear()
    }

    private fun isOnTodayPage(): Boolean =
        timePeriod == HealthTimePeriod.DAY && timePage == 0

    private fun updateStatisticsForCurrentlySelectedPeriod() {
        val (startDate, endDate) =
            timePeriod.periodRange(timePeriod.timePeriodStart(), timePage = timePage)

        // The range is captured when this is called, so a later page or tab change does not alter
        // a fetch already waiting. The collection waits for the first state that is not STOPPED,
        // handles it once because of take(1), and then ends. Any failure, including the
        // requireNotNull checks in toState, is dropped by catch and leaves the UI state untouched.
        launchFlow(
            serviceStateFlow
                .filter { it.serviceState != ServiceState.STOPPED }
                .onEach { healthServiceState ->
                    val statistics = fetchStatistics(startDate, endDate)
                    var isLiveValueLoading = false
                    val usageTimeState = if (isOnTodayPage()) {
                        // STARTING always counts as loading. RUNNING counts as loading until
                        // periodSelection holds live values for the device.
                        isLiveValueLoading = when (healthServiceState.serviceState) {
                            ServiceState.STARTING -> true
                            ServiceState.RUNNING -> !periodSelection.hasValuesFor(healthDataSource)
                            else -> false
                        }
                        mergeUsageTime(healthDataSource, periodSelection.liveUsageTime, statistics.usageTime)
                    } else {
                        UsageTimeState(
                            statistics.usageTime.ambient?.toUsageTimeUiModel(false),
                            statistics.usageTime.streaming?.toUsageTimeUiModel(false)
                        )
                    }
                    val soundEnvironmentScreenState = toState(statistics, healthServiceState)
                    if (isLiveValueLoading) {
                        analyticsLogger.logUtLiveValueNotAvailable()
                    }
                    uiStateFlow.update { oldState ->
                        oldState.copy {
                            HealthDetailsScreenState.usageTime set usageTimeState
                            HealthDetailsScreenState.periodStartDate set startDate
                            HealthDetailsScreenState.isLiveValueLoading set isLiveValueLoading
                            HealthDetailsScreenState.soundEnvironmentState.state set soundEnvironmentScreenState
                        }
                    }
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

    private fun updateUsageGoal() {
        val goal = prefs.usageTimeGoal()
        if (uiStateFlow.value.usageTimeGoal != goal) {
            uiStateFlow.update { state ->
                state.copy(usageTimeGoal = goal)
            }
        }
    }

    companion object {

        private const val BREAKDOWN_RESULT_DEFAULT_OVERLAPPING = 6
    }
}
