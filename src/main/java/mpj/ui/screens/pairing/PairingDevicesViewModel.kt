/*
 * Drives the hearing-instrument pairing screen and exposes its state as a StateFlow that is
 * updated through Arrow lenses. Bluetooth on/off changes, observed from onInit, start or stop the
 * pairing service. A run writes the group's device names, forgets all devices, then turns each
 * pairing event into a per-side connection state. Once it has as many results as the group's
 * pairKind, it stops the service and either sets a retry state or marks pairing complete. Retrying
 * removes devices again, then either restores the retry state or shows the pairing guide.
 */
package mpj.ui.screens.pairing

import analytics.AnalyticsLogger2
import analytics.logPairingFail
import analytics.logPairingStart
import analytics.logPairingSuccess
import arrow.optics.Lens
import arrow.optics.copy
import viewmodel.coroutineScope
import devices.HearingDevice
import devices.PairableItem
import event.SMErrorEvent
import event.SdkErrorEvent
import event.ValueEvent
import feature.Toggleable
import sdk.HealthSdk
import hearing.ConnectionState2
import app.logging2.Logger2
import app.domain.OnboardingPassedStep
import mpj.domain.msdk.common.Side
import mpj.sdk.api.common.pairKind
import mpj.sdk.api.common.leftDevice
import mpj.sdk.api.common.rightDevice
import mpj.sdk.api.common.displayName
import mpj.sdk.api.common.isCrosTx
import mpj.sdk.api.common.isStartedOrStarting
import mpj.sdk.api.common.isStoppedOrStopping
import mpj.sdk.api.common.startAsFlow
import mpj.sdk.api.common.awaitStopResult
import mpj.msdkx.api.event.errorDescription
import mpj.observablex.asFlow
import mpj.util.TAG
import app.pairing2.PairingError
import preferences.Preferences
import viewmodel.BaseViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toSet
import kotlinx.coroutines.flow.update

class PairingDevicesViewModel(
    private val sdk: HealthSdk,
    private val prefs: Preferences,
    private val bluetoothRepository: Toggleable,
    private val analytics: AnalyticsLogger2,
    private val logger: Logger2,
) :
    BaseViewModel<PairingDevicesScreenState>() {
    private val stateFlow: MutableStateFlow<PairingDevicesScreenState> =
        MutableStateFlow(PairingDevicesScreenState())
    override val uiState: StateFlow<PairingDevicesScreenState> = stateFlow.asStateFlow()

    /**
     * Devices paired successfully in the latest run; cleared at each start and reused by
     * onRetryClick when removal fails.
     */
    private val selectedDevices = mutableSetOf<HearingDevice>()

    private suspend fun pairHiGroup(hiGroup: PairableItem) {
        logger.debug(TAG, "Start pairing ${hiGroup.pairKind} HI(s)")

        // Pairing starts only from a stopped or stopping service, so a second call while a run is
        // active does nothing.
        if (!sdk.pairingService.serviceState.isStoppedOrStopping())
            return

        // Only sides present in the group are shown as connecting.
        if (hiGroup.leftDevice != null)
            stateFlow.update {
                PairingDevicesScreenState.left.lensConnectivity()
                    .set(it, ConnectionState2.ConnectingState)
            }
        if (hiGroup.rightDevice != null)
            stateFlow.update {
                PairingDevicesScreenState.right.lensConnectivity()
                    .set(it, ConnectionState2.ConnectingState)
            }
        analytics.logPairingStart()

        sdk.pairingService.startAsFlow()
            .onEach { event ->
                ((event as? ValueEvent<*>)?.value as? HearingDevice)?.run {
                    logger.info(this@PairingDevicesViewModel.TAG, "$side($serialNumber) paired successfully")
                    stateFlow.update { lensForSide(side).set(it, ConnectionState2.ConnectedState) }
                    analytics.logPairingSuccess(side)
                    // A paired CROS transmitter does not advance the saved onboarding step.
                    if (!isCrosTx)
                        prefs.lastOnboardingVisitedScreen = OnboardingPassedStep.PAIRING
                }
                if (event is SdkErrorEvent) {
                    logger.warn(this@PairingDevicesViewModel.TAG, event.errorDescription())
                    ((event as? SMErrorEvent)?.value as? PairingError)?.apply {
                        val side = device.side
                        stateFlow.update { lensForSide(side).set(it, ConnectionState2.DisconnectedState) }
                        analytics.logPairingFail(side)
                    }
                }
            }
            .filter { it is ValueEvent<*> && it.value is HearingDevice || it is SdkErrorEvent }
            // One pairing result per hearing instrument of the group ends the flow
            .take(hiGroup.pairKind)
            .filterIsInstance<ValueEvent<HearingDevice>>()
            .onCompletion {
                logger.debug(this@PairingDevicesViewModel.TAG, "Pairing complete")
                // onCompletion also runs on cancellation or error, so the service is stopped in
                // every case and the stopped-state guard passes for the next run.
                sdk.pairingService.awaitStopResult()
            }
            .map { it.value }
            .toSet()
            .also {
                // The set is copied into selectedDevices before the size check, so a failed run
                // still keeps its partial result for a later retry.
                selectedDevices.run { clear(); addAll(it) }
            }
            .apply {
                // Example: pairKind 2 with one success and one error gives a set of size 1, so the
                // retry state is shown and completion is skipped.
                if (size != hiGroup.pairKind) {
                    applyRetryState(hiGroup.pairKind, this)
                    return
                }
            }

        // The connected states stay visible for one second before pairingComplete is set.
        delay(1_000)
        stateFlow.update { PairingDevicesScreenState.pairingComplete.set(it, true) }
    }

    private fun applyRetryState(
        hiGroupKind: Int,
        pairingResult: Set<HearingDevice>,
    ) {
        // True only for a two-device group where exactly one device paired and it is not a CROS
        // transmitter; with zero devices paired, or with only the transmitter paired, it is false.
        val isRetryCrosTx = hiGroupKind == 2 && pairingResult.size == 1 && !pairingResult.single().isCrosTx
        stateFlow.update { PairingDevicesScreenState.nullableRetry.set(it, Retry(isRetryCrosTx)) }
    }

    fun restartPairing() {
        startPairingInternal()
    }

    private fun startPairingInternal() {
        // The selection is cleared even when a guard below stops the start.
        selectedDevices.clear()
        if (!sdk.pairingService.serviceState.isStoppedOrStopping())
            return
        if (!bluetoothRepository.isEnabled())
            return

        viewModelScope.launch {
            // Throws inside the coroutine when the SDK has no current group.
            val hiGroup = requireNotNull(sdk.currentHiGroup)
            stateFlow.update {
                it.copy {
                    PairingDevicesScreenState.left.lensNullableName() set hiGroup.leftDevice?.displayName
                    PairingDevicesScreenState.right.lensNullableName() set hiGroup.rightDevice?.displayName
                }
            }
            // Only the first event of the forget-all call is read; a failure is logged and pairing
            // still goes ahead.
            val forgetResult = sdk.pairingService.removeDevice(true).first()
            if (forgetResult is SdkErrorEvent)
                logger.error(
                    this@PairingDevicesViewModel.TAG,
                    "Forget all devices before pairing - Failure. Reason: ${forgetResult.errorDescription()}"
                )
            pairHiGroup(hiGroup)
        }
    }

    fun stopPairing() {
        stopPairingInternal()
    }

    private fun stopPairingInternal() {
        // Stopping is only attempted while the service is started or starting.
        if (!sdk.pairingService.serviceState.isStartedOrStarting())
            return

        if (!bluetoothRepository.isEnabled())
            return

        viewModelScope.launch {
            sdk.pairingService.awaitStopResult()
        }
    }

    override fun onInit() {
        // Shared eagerly with no replay, so Bluetooth changes are observed from init onward.
        launchFlow(
            bluetoothRepository.enabledObservable
                .asFlow()
                .shareIn(viewModelScope.coroutineScope, SharingStarted.Eagerly, 0)
                .onEach {
                    if (it)
                        startPairingInternal()
                    else
                        stopPairingInternal()
                }
        )
    }

    /**
     * Unlike a successful run, this sets completion at once, without the one-second delay.
     */
    fun markPairingComplete() {
        stateFlow.update { PairingDevicesScreenState.pairingComplete.set(it, true) }
    }

    fun onRetryClick() {
        // The retry state is cleared first, so the retry UI is hidden while devices are being
        // removed.
        stateFlow.update { PairingDevicesScreenState.nullableRetry.set(it, null) }
        launchFlow(
            sdk.pairingService.removeDevice(true).onEach {
                when (it) {
                    is SdkErrorEvent -> {
                        // If removal fails, the retry state is rebuilt from the previous run's
                        // selected devices.
                        val hiGroup = requireNotNull(sdk.currentHiGroup)
                        applyRetryState(hiGroup.pairKind, selectedDevices)
                    }
                    else -> {
                        // If removal succeeds, onboarding resets to WELCOME and the pairing guide
                        // is shown.
                        prefs.lastOnboardingVisitedScreen = OnboardingPassedStep.WELCOME
                        stateFlow.update { state -> PairingDevicesScreenState.showPairingGuide.set(state, true) }
                    }
                }
            }
        )
    }

    override fun onCleared() {
        // A pairing run still in progress is stopped when the ViewModel is cleared.
        stopPairingInternal()
    }

    companion object {
        /**
         * Side.LEFT maps to the left connectivity lens; any other side maps to the right one.
         */
        private fun lensForSide(side: Side): Lens<PairingDevicesScreenState, ConnectionState2> =
            (if (side == Side.LEFT) PairingDevicesScreenState.left else PairingDevicesScreenState.right)
                .lensConnectivity()
    }

}
