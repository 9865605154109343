/*
 * Drives a Bluetooth phone-call screen that shows the HFP wide-band setting of the current device.
 * Attaching a view starts the SDK configuration service if it is stopped, and dropping the view
 * stops it. Errors from that service and from DeviceEventHub go to one handler that shows them as
 * messages. The device's connection status is combined with its wide-band state so the view
 * updates when either changes. All collection runs in the job returned by requireJob().
 */
package mpj.lanremex

import am.ConnectionStatusUtils
import cm.DeviceEvent
import cm.FaultEvent
import cm.SdkEvent
import fi.Inject
import fm.DeviceKeys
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
import mpj.domain.msdk.services.configuraton.HfpWideBandState
import mpj.domain.util.DeviceNameFormatter
import mpj.domain.util.launchCollect
import analytics.AnalyticsLogger2 as Analytics
import vl.AnalyticsEvents

class BtPhoneCallPresenter @Inject constructor(
    @UiDispatcher uiDispatcher: CoroutineDispatcher,
    eventBus: EventBus,
    analytics: Analytics,
    private val sdk: SdkGateway
) : Presenter<BtPhoneCallView, PhoneCallView>(uiDispatcher, eventBus, analytics) {

    /**
     * The service is stopped only when it is started or starting; the awaited stop runs as a
     * coroutine in the presenter job.
     */
    override fun onDropView() {
        if (sdk.configuration.serviceState.isStartedOrStarting()) {
            requireJob().launch { sdk.configuration.stopAndAwait() }
        }
    }

    override fun onTakeView() {
        // Hub events share processSdkEvent with the configuration service, so both sources show
        // errors the same way.
        launchCollect(DeviceEventHub.events, requireJob()) { event -> processSdkEvent(event) }
        // The service is started only when it is stopped or stopping, which avoids starting it
        // twice.
        if (sdk.configuration.serviceState.isStoppedOrStopping()) {
            sdk.configuration.startIn(requireJob(), this::processSdkEvent)
        }
        // If there is no current device, no wide-band updates are wired up.
        sdk.currentDevice()?.let { currentDevice ->
            // Refresh the wide-band view whenever the connection or HFP wide-band state changes
            sdk.deviceStates()
                .asFlow()
                .map { statesMap ->
                    ConnectionStatusUtils.connectionStatesOf(statesMap)
                }
                .combine(sdk.configuration.hfpWideBandStates()) { result, states ->
                    when (ConnectionStatusUtils.statusOf(currentDevice, result)) {
                        // While the device is connected, each wide-band state gets its own view
                        // call; a device with no entry in the states map shows nothing. In any
                        // other status, setWideBand gets true only for ENABLED, so a missing entry
                        // gives false.
                        PairConnectionStatus.MONAURAL_CONNECTED,
                        PairConnectionStatus.BINAURAL_BOTH_CONNECTED ->
                            states[DeviceKeys.keyOf(currentDevice)]?.let { state ->
                                when (state) {
                                    HfpWideBandState.ENABLED -> view?.showEnabled()
                                    HfpWideBandState.DISABLED -> view?.showDisabled()
                                    HfpWideBandState.READING -> view?.showStatus()
                                    // Only MISMATCH makes two view calls: the status view and then
                                    // the mismatch notice.
                                    HfpWideBandState.MISMATCH -> {
                                        view?.showStatus()
                                        view?.showMismatch()
                                    }
                                    HfpWideBandState.NOT_AVAILABLE -> view?.showStatus()
                                    HfpWideBandState.ERROR -> view?.showStatus()
                                    HfpWideBandState.NOT_STARTED -> view?.showStatus()
                                }
                            }
                        else ->
                            view?.setWideBand(HfpWideBandState.ENABLED == states[DeviceKeys.keyOf(currentDevice)])
                    }
                }.launchIn(requireJob())
        }
    }

    /**
     * With fieldVisible true, phone-call events are collected; otherwise general SDK events are.
     * Each DeviceEvent.Success logs one wide-band analytics event tagged with fieldVisible.
     */
    fun observeCallState(fieldVisible: Boolean) {
        launchCollect(
            when (fieldVisible) {
                true -> sdk.configuration.phoneCallEvents()
                false -> sdk.configuration.sdkEvents()
            },
            requireJob()
        ) { event ->
            if (event is DeviceEvent.Success) {
                AnalyticsEvents.logHfpWideBand(analytics, fieldVisible)
            }
        }
    }

    /**
     * Only failures and faults produce a message, built as the formatted error name, a colon, then
     * its description. Other events are ignored.
     */
    private fun processSdkEvent(event: SdkEvent) {
        when (event) {
            is DeviceEvent.Failure -> {
                view?.showErrorMessage("${DeviceNameFormatter.format(event.error)}: ${event.error.description}")
            }
            is FaultEvent -> {
                view?.showErrorMessage("${DeviceNameFormatter.format(event.error)}: ${event.error.description}")
            }
        }
    }
}
