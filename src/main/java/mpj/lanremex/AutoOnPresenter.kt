package mpj.lanremex

import analytics.AnalyticsLogger2 as Analytics
import analytics.logAutoOnDisabled
import analytics.logAutoOnEnabled
import analytics.logAutoOnSetting
import connection.connectionStatus
import connection.toConnectionPair
import devices.keyOf
import events.DeviceEvent
import events.FaultEvent
import events.SdkEvent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.Presenter
import mpj.PhoneCallView
import app.di.UiDispatcher
import app.domain.EventBus
import mpj.domain.connectivity.PairConnectionStatus
import app.domain.gateway.SdkGateway
import app.domain.gateway.startIn
import app.domain.gateway.stopAndAwait
import mpj.domain.msdk.services.common.isStartedOrStarting
import mpj.domain.msdk.services.common.isStoppedOrStopping
import mpj.domain.msdk.services.configuraton.AutoOnState
import mpj.domain.util.DeviceNameFormatter
import mpj.domain.util.collectIn

/**
 * Presenter for the AutoOn switch feature.
 *
 * This presenter manages the AutoOn setting of the device:
 * - Listens for device connection state changes
 * - Reads the current AutoOn state from the device
 * - Allows enabling/disabling the setting
 * - Shows mismatch warning when device is in different mode
 *
 * @property sdk Gateway to the SDK for device operations
 */
class AutoOnPresenter @Inject constructor(
    @UiDispatcher uiDispatcher: CoroutineDispatcher,
    eventBus: EventBus,
    analytics: Analytics,
    private val sdk: SdkGateway
) : Presenter<AutoOnView, PhoneCallView>(uiDispatcher, eventBus, analytics) {

    override fun onTakeView() {
        // Fails fast with an exception if no view scope exists, so every collection below is tied
        // to the attached view.
        val viewScope = requireNotNull(job)
        AutoOnEvents.deviceEvents.collectIn(viewScope) { processSdkEvent(it) }

        // Starts the configuration service only when it is stopped or stopping, so an already
        // running service is not started twice; its start events go through the same error
        // handling.
        if (sdk.configuration.serviceState.isStoppedOrStopping()) {
            sdk.configuration.startIn(viewScope, this::processSdkEvent)
        }

        // Track connection state and AutoOn state changes
        sdk.device?.let { device ->
            combine(
                sdk.deviceStates.states.map { it.toConnectionPair() },
                sdk.configuration.autoOnStates
            ) { connection, autoOnStateMap ->
                when (device.connectionStatus(connection)) {
                    // Combine re-runs this block whenever either the connection or the AutoOn map
                    // emits, so the analytics calls below fire again on each emission while
                    // connected.
                    PairConnectionStatus.MONAURAL_CONNECTED,
                    PairConnectionStatus.BINAURAL_BOTH_CONNECTED -> {
                        // Device is connected - update UI based on AutoOn state
                        when (autoOnStateMap[device.keyOf]) {
                            AutoOnState.ENABLED -> {
                                analytics.logAutoOnEnabled()
                                view?.showEnabled()
                            }
                            AutoOnState.DISABLED -> {
                                analytics.logAutoOnDisabled()
                                view?.showDisabled()
                            }
                            // A mismatch keeps the switch in its loading state and adds the
                            // warning on top.
                            AutoOnState.MISMATCH -> {
                                view?.setLoading()
                                view?.showMismatch()
                            }
                            // Transient or unavailable states leave the switch loading until a
                            // final state arrives.
                            AutoOnState.READING, AutoOnState.NOT_AVAILABLE,
                            AutoOnState.NOT_STARTED, AutoOnState.ERROR -> view?.setLoading()
                            // No entry for this device yet, so the view is left unchanged.
                            null -> Unit
                        }
                    }
                    else -> {
                        // Device not connected - just update the checked state
                        val isEnabled = AutoOnState.ENABLED == autoOnStateMap[device.keyOf]
                        // Any state other than ENABLED, including a missing entry, shows the
                        // switch unchecked.
                        view?.setAutoOnChecked(isEnabled)
                    }
                }
            }.launchIn(viewScope)
        }
    }

    /**
     * Updates the AutoOn setting for the connected device.
     *
     * @param enable True to enable AutoOn, false to disable
     */
    fun updateAutoOnSetting(enable: Boolean) {
        with(sdk.configuration) {
            val change = if (enable) setAutoOnEnabled() else setAutoOnDisabled()
            // Only a successful change is logged, with the requested value; failures are ignored
            // here.
            change.collectIn(requireJob()) { event ->
                when (event) {
                    is DeviceEvent.Success -> analytics.logAutoOnSetting(enable)
                    is DeviceEvent.Failure -> Unit
                }
            }
        }
    }

    override fun onDropView() {
        // The stop call suspends until done, so it runs in a coroutine on requireJob().
        if (sdk.configuration.serviceState.isStartedOrStarting()) {
            requireJob().launch {
                sdk.configuration.stopAndAwait()
            }
        }
    }

    /**
     * Processes SDK events for error display.
     */
    private fun processSdkEvent(event: SdkEvent) {
        // Only failures and faults reach the user, as "device name: description".
        when (event) {
            is DeviceEvent.Failure ->
                view?.showMessage("${DeviceNameFormatter.format(event.error)}: ${event.error.description}")
            is FaultEvent ->
                view?.showMessage("${DeviceNameFormatter.format(event.fault)}: ${event.fault.description}")
            else -> Unit // Other events are ignored
        }
    }
}
