/*
 * Runs a screen for adjusting device settings through the SDK's remote-control gateway. On attach
 * it first observes the service state, then starts the service if it is stopped or stopping and
 * pauses background work. While the service runs, two groups of setting flows are combined into
 * ModifierSetting values for the view; on stop those subscriptions are cancelled, but the state
 * observer keeps running. Every exit path resumes background work and hides the adjust-settings
 * notification, and the slider callbacks write brightness and balance.
 */
package app.home.adjustsettings

import analytics.AnalyticsLogger2
import analytics.logHelpClick
import analytics.logRebootClick
import analytics.logResetClick
import analytics.logSaveClick
import app.di.MainDispatcher
import event.AsyncResultEvent
import event.SMErrorEvent
import event.ValueEvent
import sdk.HealthSdk
import javax.inject.Inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.Presenter
import app.domain.EventBus
import mpj.domain.msdk.services.common.ServiceState
import mpj.sdk.api.common.awaitStopResult
import mpj.sdk.api.common.isStoppedOrStopping
import mpj.sdk.api.common.isRunning
import mpj.sdk.api.common.startIn
import mpj.msdkx.api.remotecontrol.ModifierSetting
import mpj.observablex.asFlow
import mpj.util.createScope as buildScope
import mpj.util.launchIn as collectIn
import mpj.util.fractionOfMax
import mpj.util.isCoroutineCancellation
import mpj.util.launchIn as launchIn2
import mpj.util.retry
import mpj.util.scaleToSteps
import app.program.DeviceSettings
import app.program.ProgramError.ConnectionError
import app.program.ProgramError.DeviceStateChanged
import notifications.LocalStorage
import work.BackgroundWorkManager

class AdjustSettingsPresenter @Inject constructor(
    @MainDispatcher uiDispatcher: CoroutineDispatcher,
    eventBus: EventBus,
    analytics: AnalyticsLogger2,
    private val sdk: HealthSdk,
    private val notificationsRepository: LocalStorage,
    private val backgroundWorkManager: BackgroundWorkManager
) : Presenter<AdjustSettingsView, AdjustSettingsNavigator>(
    uiDispatcher, eventBus, analytics
) {
    private val settings: DeviceSettings
        get() = sdk.basicRemoteControlGateway.settings

    // Parent job for the value subscriptions; they (not it) are cancelled when the service stops
    private val subscriptions by lazy {
        // A child of the presenter job's Job, so cancelling that job also ends these
        // subscriptions; as a SupervisorJob, one failing subscription does not cancel its
        // siblings.
        SupervisorJob(requireJob().coroutineContext.job)
    }

    override fun launchUiJob(): CoroutineScope {
        // The scope carries ExceptionHandler, so uncaught failures in its coroutines are routed
        // there.
        return buildScope(uiDispatcher, exceptionHandler = ExceptionHandler())
    }

    // Shows an internal error for any failure other than cancellation
    private inner class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Cancellation is expected, for example when subscriptions.cancelChildren runs on
            // stop, so it is not shown as an error.
            if (!exception.isCoroutineCancellation()) {
                view?.showInternalError()
            }
        }
    }

    override fun onViewAttached() {
        // Observers are set up before the start call, so the switch to running is seen and creates
        // the value subscriptions.
        subscribeObservers()
        requireJob().launch {
            retry {
                startServiceSuspend()
                // Reached only once startServiceSuspend has returned normally.
                backgroundWorkManager.pauseWork()
            }
        }
    }

    private suspend fun startServiceSuspend() {
        // Returns at once unless the service is stopped or stopping; otherwise it waits for
        // startIn's Success event.
        suspendCancellableCoroutine<Unit> { continuation ->
            if (settings.serviceState.isStoppedOrStopping()) {
                settings.startIn(requireJob()) { sdkEvent ->
                    when (sdkEvent) {
                        is AsyncResultEvent.Success -> continuation.resume(Unit)
                        is ValueEvent<*> -> Unit
                        is SMErrorEvent -> {
                            // These errors do not resume the continuation, so the caller keeps
                            // waiting while the view is told or the screen closes.
                            when (sdkEvent.value) {
                                is DeviceStateChanged -> view?.showAdjustSettingsError()
                                is ConnectionError -> exitScreen()
                                else -> {
                                    view?.onValue(sdkEvent.value.description)
                                }
                            }
                        }
                        else -> {
                            // The continuation may already be resumed by Success or cancelled, and
                            // resuming it again would throw.
                            if (continuation.isActive) {
                                continuation.resumeWithException(RuntimeException(sdkEvent.toString()))
                            }
                        }
                    }
                }
            } else {
                continuation.resume(Unit)
            }
        }
    }

    private fun subscribeObservers() {
        // Read once so that every nested subscription uses the same gateway object; the property
        // getter fetches it anew on each access.
        val settings = this@AdjustSettingsPresenter.settings
        settings.observeServiceState().asFlow().collectIn(requireJob()) { state ->
            if (state.isRunning()) {
                this@AdjustSettingsPresenter.subscribe(
                    settings.observeServiceState().asFlow(),
                    settings.isEnabled,
                    settings.sharpness,
                    settings.volume
                ) { view?.updateNoiseReduction(it) }
                this@AdjustSettingsPresenter.subscribe(
                    settings.observeServiceState().asFlow(),
                    settings.isMuted,
                    settings.contrast,
                    settings.balance
                ) { view?.updateSpeechFocus(it) }
            } else {
                if (state.isStoppedOrStopping()) {
                    // Only stopped or stopping states cancel; any other non-running state leaves
                    // existing subscriptions alive. Each new running emission adds two more
                    // subscriptions.
                    subscriptions.cancelChildren()
                }
            }
        }
    }

    private inline fun subscribe(
        e1: Flow<ServiceState>,
        e2: Flow<Boolean>, e3: Flow<Int>, e4: Flow<Double>,
        crossinline l: (ModifierSetting<Int>) -> Unit
    ) {
        // With the service running, z = true, i = 5 and d = 0.5, this emits ModifierSetting(true,
        // 5, 0.5.scaleToSteps(5)); if the service is not running, the first field is false
        // whatever z is.
        val flow = combine(e1, e2, e3, e4) { y, z, i, d ->
            ModifierSetting(y.isRunning() && z, i, d.scaleToSteps(i))
        }

        // Launched under subscriptions, so cancelChildren on stop ends this collection.
        flow.launchIn2(requireJob(), subscriptions) { l(it) }
    }

    fun onBackPressed() {
        exitScreen()
    }

    fun onBackClick() {
        if (settings.serviceState.isRunning()) {
            // The stop is awaited in the background; resuming work and hiding the notification
            // below do not wait for it, and this path does not navigate.
            requireJob().launch { settings.awaitStopResult() }
        }
        backgroundWorkManager.resumeWork()
        notificationsRepository.hideAdjustSettingsNotification()
    }

    fun onCloseClick() {
        exitScreen()
    }

    private fun exitScreen() {
        backgroundWorkManager.resumeWork()
        notificationsRepository.hideAdjustSettingsNotification()
        router?.navigateBack()
    }

    fun onHelpClick() {
        // The help, reboot, reset and save handlers only log analytics events.
        analytics.logHelpClick()
    }

    fun onValue1(min: Int, max: Int) {
        // Each slider change launches its own write in the presenter job.
        settings.setBrightness(min.fractionOfMax(max)).launchIn(requireJob())
    }

    fun onRebootClick() {
        analytics.logRebootClick()
    }

    fun onResetClick() {
        analytics.logResetClick()
    }

    fun onValue2(min: Int, max: Int) {
        // Same pattern as onValue1, but it writes balance instead of brightness.
        settings.setBalance(min.fractionOfMax(max)).launchIn(requireJob())
    }

    fun onSaveClick() {
        analytics.logSaveClick()
    }
}
