/*
 * Runs as a foreground service that starts the SDK's gateways on a START command and stops them
 * all on a STOP command or when the task is removed. onCreate enters the foreground and builds a
 * main-dispatcher scope whose exception handler forwards non-cancellation failures to the event
 * bus. The collectors and gateway starts made by startSdkServices use that scope, and they end
 * when onDestroy cancels it. Gateway start events pass through processServiceStartEvent, which
 * surfaces only incompatible-firmware errors. The sdkServicesStarted flag pairs starts with stops,
 * so repeated commands of the same kind do nothing.
 */
package app

import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.IBinder
import work.BackgroundWorkManager
import app.badge.BadgeStore
import hearing.allConnected
import hearing.toStatePair
import sdk.HealthSdk
import dagger.hilt.android.AndroidEntryPoint
import app.di.MainDispatcher
import javax.inject.Inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.logging2.Logger2
import analytics.AnalyticsLogger2
import analytics.logDeviceState
import app.domain.EventBus
import mpj.domain.badge.Badge
import mpj.domain.battery.BatteryLevel
import mpj.domain.configuration.ReadAndTransferRid
import devices.DeviceError
import mpj.domain.msdk.services.common.ServiceState
import mpj.domain.msdk.common.Side
import event.SdkErrorEvent
import event.Event2 as SdkEvent
import event.ValueHolder
import mpj.sdk.api.common.isStoppedOrStopping
import mpj.sdk.api.common.startAsFlow
import mpj.sdk.api.common.startIn
import mpj.msdkx.api.stopAll
import mpj.observablex.asFlow
import mpj.util.createScope
import mpj.util.isCoroutineCancellation
import preferences.Preferences

/**
 * Foreground service that starts and stops the SDK services.
 */
@AndroidEntryPoint
class PediatricService : HiltPediatricServiceBase() {
    @Inject internal lateinit var sdk: HealthSdk
    @Inject internal lateinit var logger: Logger2
    @Inject internal lateinit var eventBus: EventBus
    @Inject @MainDispatcher internal lateinit var uiDispatcher: CoroutineDispatcher
    @Inject internal lateinit var notificationsRepository: AndroidNotificationsRepository
    @Inject internal lateinit var analytics: AnalyticsLogger2
    @Inject internal lateinit var readAndTransferRid: ReadAndTransferRid
    @Inject internal lateinit var backgroundWorkManager: BackgroundWorkManager
    @Inject internal lateinit var prefs: Preferences
    @Inject internal lateinit var badgeRepository: BadgeStore

    /**
     * Set in onCreate, which Android runs before onStartCommand and onTaskRemoved, so the start
     * and stop paths can use it.
     */
    private lateinit var _scope: CoroutineScope

    /**
     * Set only at the end of startSdkServices and cleared synchronously in stopSdkServices, before
     * the launched stopAll has run.
     */
    private var sdkServicesStarted: Boolean = false

    override fun onBind(intent: Intent?): IBinder? {
        return null

    }

    override fun onCreate() {
        super.onCreate()
        // Enter the foreground state before anything else.
        startForegroundNotification()
        _scope = createScope(uiDispatcher, exceptionHandler = ExceptionHandler(service = this))
    }

    /**
     * A missing intent, or a command extra other than 1 or 2 (a missing extra reads as 0), only
     * refreshes the foreground notification. START_NOT_STICKY means the system does not recreate
     * the service after killing it unless intents are pending.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForegroundNotification()
        if (intent != null) {
            startForegroundNotification()
            when (intent.getIntExtra(COMMAND_EXTRA, 0)) {
                START_COMMAND -> startSdkServices()
                STOP_COMMAND -> stopSdkServices()
            }
        }
        return START_NOT_STICKY
    }

    /**
     * Reuses notification id 1, so each call replaces the same notification. On Q and later it
     * also declares the connected-device foreground type.
     */
    fun startForegroundNotification() {
        if (SdkVersion.isAtLeastQ()) {
            startForeground(
                1,
                notificationsRepository.buildRemoteControlNotification(),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE,
            )
        } else {
            startForeground(1, notificationsRepository.buildRemoteControlNotification())
        }
    }

    /**
     * Swiping the app away stops the gateways. stopSelf follows only after stopAll completes.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        stopSdkServices()
    }

    fun startSdkServices() {
        // Ignore repeated starts.
        if (sdkServicesStarted) return

        // Start program service.
        val program = sdk.basicRemoteControlGateway
        if (program.serviceState.isStoppedOrStopping()) {
            // Waits until the state reads STOPPED, so a gateway that is still stopping finishes
            // first. It then starts the gateway and sends each start event to the bus and to
            // processServiceStartEvent. If the state flow ends without STOPPED, firstOrNull yields
            // null and nothing starts.
            _scope.launch {
                program.observeServiceState()
                    .asFlow()
                    .firstOrNull { it == ServiceState.STOPPED }
                    ?.let {
                        program.startAsFlow().collect { event ->
                            eventBus.emitState(event)
                            processServiceStartEvent(event)
                        }
                    }
            }
            // Transfer the RID once the program service is running.
            program.observeServiceState()
                .asFlow()
                .distinctUntilChanged()
                .onEach { state ->
                    if (state != ServiceState.RUNNING ||
                        prefs.ridTransferred && !badgeRepository.contains(Badge.RID_TRANSFER)
                    ) {
                        // && binds tighter than ||, so this skips when the state is not RUNNING,
                        // or when the RID is flagged as transferred and no RID_TRANSFER badge
                        // exists. It transfers when the RID is not yet flagged, or when the badge
                        // is present.
                        return@onEach
                    }
                    // Only a Right result records the badge and the flag. A failure leaves both
                    // unchanged, so the next transition into RUNNING retries, because
                    // distinctUntilChanged passes each state change once.
                    readAndTransferRid.execute(null).onRight {
                        badgeRepository.register(Badge.RID_TRANSFER)
                        prefs.ridTransferred = true
                    }
                }.launchIn(_scope)
        }

        // Start hearing service.
        val hearing = sdk.monitoringGateway
        if (hearing.serviceState.isStoppedOrStopping()) {
            hearing.startIn(_scope) { event ->
                eventBus.emitAction(event)
                processServiceStartEvent(event)
            }
        }

        // Show low battery notifications for both devices together or for each side separately.
        val batteryStates = hearing.observeDeviceStates()
            .asFlow()
            .onEach { devicesState -> analytics.logDeviceState(devicesState) }
        // combine emits only after both flows have emitted, then again on each new value from
        // either flow. The bands are: normal above LOW.level, low in (VERY_LOW.level, LOW.level],
        // and very low in (EMPTY.level, VERY_LOW.level]. Levels at or below EMPTY.level fit no
        // band.
        combine(
            batteryStates.map { it.toStatePair() },
            hearing.observeBatteryStatus().asFlow(),
        ) { connectionStates, batteryLevels ->
            fun isNormal(level: Int) = BatteryLevel.LOW.level < level

            fun isLow(level: Int) =
                BatteryLevel.VERY_LOW.level < level && level <= BatteryLevel.LOW.level

            fun isVeryLow(level: Int) =
                BatteryLevel.EMPTY.level < level && level <= BatteryLevel.VERY_LOW.level

            // A level that is normal, or at or below EMPTY.level, hides the monitoring
            // notification instead of showing one. The right side is handled after the left, so
            // its call is the last one on each emission.
            fun notifySide(level: Int, side: Side) {
                when {
                    isLow(level) ->
                        notificationsRepository.showSideBatteryLevelNotification(side, BatteryLevel.LOW)
                    isVeryLow(level) ->
                        notificationsRepository.showSideBatteryLevelNotification(side, BatteryLevel.VERY_LOW)
                    else -> notificationsRepository.hideMonitoringNotification()
                }
            }

            // The combined decision needs both sides connected and both levels known. Otherwise
            // each known side is handled alone.
            if (connectionStates.allConnected() &&
                batteryLevels.first != null && batteryLevels.second != null
            ) {
                // Both values were checked non-null just above, so these calls never throw.
                val left = requireNotNull(batteryLevels.first)
                val right = requireNotNull(batteryLevels.second)
                val notifications = notificationsRepository
                // Branch order matters. The else branch catches low/very low, very low/low, very
                // low/very low and any side at or below EMPTY.level, and all of these show the
                // combined VERY_LOW notification. For example, a left level equal to
                // VERY_LOW.level with a normal right level takes the left VERY_LOW side branch.
                when {
                    isNormal(left) && isNormal(right) ->
                        notifications.hideMonitoringNotification()
                    isNormal(left) && isLow(right) ->
                        notifications.showSideBatteryLevelNotification(Side.RIGHT, BatteryLevel.LOW)
                    isNormal(left) && isVeryLow(right) ->
                        notifications.showSideBatteryLevelNotification(Side.RIGHT, BatteryLevel.VERY_LOW)
                    isLow(left) && isNormal(right) ->
                        notifications.showSideBatteryLevelNotification(Side.LEFT, BatteryLevel.LOW)
                    isLow(left) && isLow(right) ->
                        notifications.showBatteryLevelNotification(BatteryLevel.LOW)
                    isVeryLow(left) && isNormal(right) ->
                        notifications.showSideBatteryLevelNotification(Side.LEFT, BatteryLevel.VERY_LOW)
                    else ->
                        notifications.showBatteryLevelNotification(BatteryLevel.VERY_LOW)
                }
            } else {
                // Runs when a side is disconnected or a level is unknown. Null levels are skipped.
                batteryLevels.first?.let { notifySide(it, Side.LEFT) }
                batteryLevels.second?.let { notifySide(it, Side.RIGHT) }
            }
        }.launchIn(_scope)

        // Start R&T service.
        val rT = sdk.healthGateway
        // Each time the enabled flag emits true while the gateway is syncing, background work is
        // cancelled and rescheduled.
        rT.observeEnabled()
            .asFlow()
            .onEach { state ->
                if (state && rT.isSyncing()) {
                    restartBackgroundWork()
                }
            }
            .launchIn(_scope)
        if (rT.serviceState.isStoppedOrStopping()) {
            // Start events from this gateway and the configuration gateway are only processed for
            // errors. They are not sent to the bus.
            rT.startIn(_scope, this::processServiceStartEvent)
        }

        // Start configuration service.
        val configuration = sdk.configuration
        if (configuration.serviceState.isStoppedOrStopping()) {
            configuration.startIn(_scope, this::processServiceStartEvent)
        }
        // Set even when every gateway was already running and nothing new was started.
        sdkServicesStarted = true
    }

    fun stopSdkServices() {
        // Ignore repeated stops.
        if (!sdkServicesStarted) return

        // Stopping runs asynchronously. stopSelf is called after stopAll returns, so the service
        // outlives the shutdown.
        _scope.launch {
            sdk.stopAll()
            stopSelf()
        }
        // Cleared at once, so a START arriving before stopAll finishes runs the start path again.
        sdkServicesStarted = false
    }

    private fun restartBackgroundWork() {
        backgroundWorkManager.cancelWork()
        backgroundWorkManager.scheduleWork()
    }

    private fun processServiceStartEvent(event: SdkEvent) {
        when (event) {
            is SdkErrorEvent -> {
                // Only IncompatibleFirmwareVersions errors reach the bus. Other errors and
                // non-error events are ignored. The cast relies on SdkErrorEvent being a
                // ValueHolder.
                if ((event as ValueHolder<*>).value is DeviceError.IncompatibleFirmwareVersions) {
                    eventBus.sendError(event.value as DeviceError.IncompatibleFirmwareVersions)
                }
            }

            else -> {
                // Do nothing.
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope ends every collector launched in it. Notifications are cancelled
        // afterwards.
        _scope.cancel()
        notificationsRepository.cancelAllNotifications()
    }

    private class ExceptionHandler(
        private val service: PediatricService,
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Cancellation exceptions are dropped. Other failures go out through the
            // non-suspending tryEmitError, because a handler cannot suspend.
            if (!exception.isCoroutineCancellation()) service.eventBus.tryEmitError(exception)
        }
    }

    companion object {
        /**
         * Intent extra key read by onStartCommand. Only the values 1 and 2 below trigger an
         * action.
         */
        const val COMMAND_EXTRA = "command"

        const val START_COMMAND = 1
        const val STOP_COMMAND = 2
    }
}
