/*
 * Builds HealthDetailsViewModel through the app's own factory inside a Robolectric activity, with
 * every dependency answered by reflective proxies keyed on method name. The health store reports
 * one left device, a stored usage time of 9000 s and a live one of 10800 s, and it counts full
 * syncs. setUp installs a test Main dispatcher and publishes the proxy component on
 * HealthHostActivity. openModel then starts that activity so the factory can read the component.
 * The tests drive attach, sync and paging calls and read the resulting uiState.
 */
package app.ui.screens.health

import analytics.AnalyticsLogger2
import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.domain.DateTimeUtil
import app.domain.health.GetHealthStatistics
import app.domain.health.GetLatestDataSyncDate
import app.domain.health.GetUsageTimeBreakdown
import app.domain.health.SyncHealthData
import app.domain.health.ZeroValueHelper
import app.ui.screens.legalinfo.fake
import app.usage.DeviceInfo
import app.usage.HealthDataStore
import app.usage.HealthSyncData
import app.usage.HealthSyncResult
import app.usage.UsageTimeResult
import app.usage.UsageTimes.UsageTime
import app.usage.UuidResult
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import datalake.DataLake
import dependencies.AppDependencies
import devices.HearingDevice
import event.Event2
import event.ValueEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import mpj.domain.model.UsageTimeGoal
import mpj.domain.msdk.common.Side
import mpj.domain.msdk.services.common.ServiceState
import mpj.domain.msdk.services.health.HealthRecordsMetric
import mpj.observablex.observableOf
import mpj.ui.di.provideHealthDetailsFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sdk.HealthSdk
import java.lang.reflect.Proxy

/** The app's activity component, as the view model factories read it. */
class HealthHostActivity : ComponentActivity(), GeneratedComponentManager<Any> {
    /**
     * This hands the factory whatever deps currently holds, so setUp must assign deps before any
     * activity is built; otherwise the lateinit read throws.
     */
    override fun generatedComponent(): Any = deps

    companion object {
        /**
         * The value is shared by every activity instance and every test, and each setUp replaces
         * it.
         */
        lateinit var deps: AppDependencies
    }
}

/**
 * Job 12, health details: the screen's view model, built by the app's factory, shows the usage
 * time stored on the device, then the live one once the screen starts syncing.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class HealthDetailsViewModelTest {
    private val left = HearingDevice.create("left", Side.LEFT, "1000")
    private val leftInfo = DeviceInfo(false, "1000", Side.LEFT)
    /**
     * Counts requestAll calls on the store, which is one per full sync.
     */
    private var syncs = 0

    /**
     * The store's request methods take their callback as the last argument. It is cast to a
     * function of Event2 so that each answer below can call it synchronously.
     */
    @Suppress("UNCHECKED_CAST")
    private fun callback(args: Array<out Any?>) = args.last() as (Event2) -> Unit

    /**
     * Only the methods named here answer; any other HealthDataStore method returns null.
     */
    private val store: HealthDataStore = fake(
        mapOf(
            "getServiceState" to { _ -> ServiceState.RUNNING },
            "observeServiceState" to { _ -> observableOf(ServiceState.RUNNING) },
            "observeRecordsMetrics" to { _ -> observableOf(mapOf(left to setOf(HealthRecordsMetric.USAGE_TIME))) },
            "observeSyncedSeries" to { _ -> observableOf(mapOf(left to setOf(HealthRecordsMetric.USAGE_TIME))) },
            "observeLiveMetrics" to { _ -> observableOf(emptyMap<HearingDevice, Any>()) },
            "observeEnabled" to { _ -> observableOf(true) },
            "observeSyncing" to { _ -> observableOf(false) },
            "observeCounts" to { _ -> observableOf(mapOf(left to 1000L)) },
            // Stored statistics: 2 h 30 min today.
            "requestSamples" to { args -> callback(args)(ValueEvent(mapOf(leftInfo to UsageTime(9000)))) },
            "requestPeriod" to { args -> callback(args)(ValueEvent(emptyMap<DeviceInfo, Any>())) },
            "requestAll" to { args ->
                syncs++
                callback(args)(ValueEvent(mapOf(left to HealthSyncResult.Success(HealthSyncData(null)))))
            },
            // The device's live usage time: 3 h.
            "fetchLiveValues" to { args ->
                callback(args)(ValueEvent(mapOf(leftInfo to UsageTimeResult.Success(UsageTime(10800)))))
                // fetchLiveValues first delivers the live value through the callback and only then
                // returns a successful UuidResult, so the value is in place before the call
                // returns.
                UuidResult.Success("records")
            },
        )
    )
    /**
     * The SDK hands out the store above and reports the single left device as the current group.
     */
    private val sdk: HealthSdk = fake(mapOf("getHealthGateway" to { _ -> store }, "getCurrentHiGroup" to { _ -> left }))

    @Before
    fun setUp() {
        // With the unconfined test dispatcher as Main, view-model coroutines run eagerly, so
        // uiState is current right after each call. tearDown restores the real Main.
        Dispatchers.setMain(UnconfinedTestDispatcher())
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Registering the activity with the shadow package manager lets Robolectric build
        // HealthHostActivity.
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, HealthHostActivity::class.java))
        val dateTimeUtil = DateTimeUtil()
        // The data lake reports itself disabled for analytics.
        val analytics = AnalyticsLogger2(fake<DataLake>(mapOf("getEnabled" to { _ -> false })))
        // Preferences answer a 10-hour usage goal and true for both flags, and null for any other
        // getter.
        val prefs: preferences.Preferences = fake(
            mapOf(
                "getUsageTimeGoal" to { _ -> UsageTimeGoal.HOURS_10 },
                "getSoundEnvironmentBlockExpanded" to { _ -> true },
                "getShowHealthTrackingDisabledPopup" to { _ -> true },
            )
        )
        // The map is keyed by AppDependencies getter names. The proxy below passes each call's
        // arguments, or an empty array when there are none, to the matching entry and returns null
        // for names that are not listed.
        val answers: Map<String, (Array<out Any?>) -> Any?> =
            mapOf(
                "getHealthSdk" to { _ -> sdk },
                "getSyncHealthData" to { _ -> SyncHealthData(sdk) },
                "getLatestDataSyncDate" to { _ -> GetLatestDataSyncDate(sdk) },
                "getUsageTimeBreakdown" to { _ -> GetUsageTimeBreakdown(sdk) },
                "getDateTimeUtil" to { _ -> dateTimeUtil },
                "getPreferences" to { _ -> prefs },
                "getAnalyticsLogger" to { _ -> analytics },
                "getBadgeStore" to { _ -> fake<app.badge.BadgeStore>(mapOf("contains" to { _ -> true })) },
                "getHealthStatisticsTotal" to { _ -> GetHealthStatistics.Total(sdk, ZeroValueHelper(left, dateTimeUtil)) },
                "getHealthStatisticsAverage" to { _ -> GetHealthStatistics.Average(sdk, ZeroValueHelper(left, dateTimeUtil)) },
            )
        // A generated component: Hilt's entry points accept only those.
        HealthHostActivity.deps = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppDependencies::class.java, GeneratedComponent::class.java)) { _, method, args ->
            answers[method.name]?.invoke(args ?: emptyArray())
        } as AppDependencies
    }

    @After
    fun tearDown() = Dispatchers.resetMain()

    private fun openModel(): HealthDetailsViewModel {
        // setup() drives the activity through its start-up. provideHealthDetailsFactory receives
        // this activity, whose generatedComponent returns deps.
        val activity = Robolectric.buildActivity(HealthHostActivity::class.java).setup().get()
        // ViewModelProvider keeps one model per activity, and every call here builds a new
        // activity, so every test gets a fresh model.
        return ViewModelProvider(activity, HealthDetailsViewModel.provideHealthDetailsFactory(activity))[HealthDetailsViewModel::class.java]
    }

    @Test
    fun showsTheStoredThenTheLiveUsageTimeOfTheDevice() {
        val model = openModel()

        // After onAttach only the stored 9000 s (2 h 30 min) is shown, and it is faded.
        model.onAttach()
        assertEquals(DeviceTimeState.Data(FadeableTimeUiModel(TimeUiModel(9000), isFaded = true), null), model.uiState.value.currentUsageTimeUIStateModel)

        // Starting the sync calls requestAll once, which syncs becomes 1 to confirm. The live
        // 10800 s (3 h) then replaces the stored time and is no longer faded.
        model.startHealthDataSync()
        assertEquals(DeviceTimeState.Data(FadeableTimeUiModel(TimeUiModel(10800), isFaded = false), null), model.uiState.value.currentUsageTimeUIStateModel)
        assertEquals(SoundEnvironmentUIState.UnsupportedState, model.uiState.value.soundEnvironmentState.uiState)
        assertEquals(1, syncs)
        model.stopHealthDataSync()
    }

    @Test
    fun pastPagesShowStoredTimesAndTheLatestPageIsTheLimit() {
        val model = openModel()
        model.onAttach()
        // One step into the past moves to page 1, which is no longer the fresh period and shows
        // the stored 9000 s unfaded.
        model.onMoveToPast()
        assertEquals(1, model.uiState.value.currentTimePage)
        assertEquals(false, model.uiState.value.isFreshPeriodDisplayed)
        assertEquals(DeviceTimeState.Data(FadeableTimeUiModel(TimeUiModel(9000), isFaded = false), null), model.uiState.value.currentUsageTimeUIStateModel)
        // Two steps forward from page 1 stop at page 0, because the latest page is the limit.
        model.onMoveToFuture()
        model.onMoveToFuture()
        assertEquals(0, model.uiState.value.currentTimePage)
        assertEquals(true, model.uiState.value.isFreshPeriodDisplayed)
    }

    @Test
    fun aManualSyncFromAPastPageShowsTheLatestPage() {
        val model = openModel()
        model.onAttach()
        model.onMoveToPast()
        // A manual sync from page 1 returns to page 0, where the stored 9000 s shows faded again.
        model.onSyncHealthData()
        assertEquals(0, model.uiState.value.currentTimePage)
        assertEquals(true, model.uiState.value.isFreshPeriodDisplayed)
        assertEquals(DeviceTimeState.Data(FadeableTimeUiModel(TimeUiModel(9000), isFaded = true), null), model.uiState.value.currentUsageTimeUIStateModel)
    }
}
