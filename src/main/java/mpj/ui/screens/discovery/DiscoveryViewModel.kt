/*
 * Keeps the discovery screen's list of hearing devices and pairs in a state flow, built from
 * device events that arrive while the SDK's discovery gateway runs. startDiscovery subscribes to
 * the gateway, and each ValueEvent that holds a DeviceEvent goes through handleAction to the
 * discovered, disappeared or button-pressed handler, each of which rewrites pairsList at the
 * entry's index. Devices that share a binaural group id are merged into one left/right pair entry,
 * and a lone binaural device becomes selectable after a wait. onDevicePairClick either hands the
 * group to the SDK and flags navigation once the stop result succeeds, or shows a guide chosen
 * from the stored Compatibility value.
 */
package mpj.ui.screens.discovery

import analytics.AnalyticsLogger2 as AnalyticsLogger
import compat.ofDevice
import compat.ofPairable
import device.events.DeviceEvent
import devices.HiPair as DevicePair
import devices.HearingDevice
import devices.pairID
import event.AsyncResultEvent
import event.ValueEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.logging2.Logger2
import mpj.domain.compatibility.Compatibility
import mpj.domain.msdk.common.Side
import mpj.sdk.api.common.awaitStopResult
import mpj.sdk.api.common.binauralGroupId
import mpj.sdk.api.common.isBinauralOrBimodal
import mpj.sdk.api.common.isStartedOrStarting
import mpj.sdk.api.common.isStoppedOrStopping
import mpj.sdk.api.common.startIn
import mpj.ui.model.SingleGuideModel
import mpj.util.TAG
import sdk.HealthSdk
import viewmodel.BaseViewModel
import kotlinx.coroutines.launch
import analytics.logPairingAttempt
import analytics.logGuideIncompatible
import analytics.logPairingHighlightGuide
import viewmodel.coroutineScope

class DiscoveryViewModel(
    private val analytics: AnalyticsLogger,
    private val sdk: HealthSdk,
    private val logger: Logger2
) : BaseViewModel<DiscoveryScreenState>() {

    /**
     * Only this class writes the mutable flow; uiState exposes it as a read-only StateFlow for the
     * screen to observe.
     */
    private val state = MutableStateFlow(DiscoveryScreenState())
    private val observeState = state.asStateFlow()
    override val uiState = observeState

    /**
     * Filters repeated discovery events: a device already in the set is ignored in
     * onDeviceDiscovered. onDeviceDisappeared removes it by serial number, so the same device is
     * processed again if it reappears.
     */
    private val seenDevices = mutableSetOf<HearingDevice>()

    private fun handleAction(event: DeviceEvent) {
        val device = event.device
        when (event) {
            is DeviceEvent.DeviceDiscovered -> onDeviceDiscovered(device)
            is DeviceEvent.DeviceDisappeared -> onDeviceDisappeared(device)
            is DeviceEvent.DeviceButtonPressed -> onDeviceButtonPressed(device)
        }
    }

    /**
     * Returns the index of the first list entry whose pairID() contains the serial, or -1 if none
     * does, so a device is found whether it is listed alone or inside a pair.
     */
    private fun indexOfSerial(screenState: DiscoveryScreenState, serialNumber: String): Int {
        return screenState.pairsList.indexOfFirst { it.hiGroup.pairID().contains(serialNumber) }
    }

    /**
     * Sets blinking on and schedules it off again after 1000 ms. A press while the entry is
     * already blinking returns false from updateDeviceFlag and schedules nothing, so the first
     * press's timer ends the blink.
     */
    fun onDeviceButtonPressed(device: HearingDevice) {
        val blinking = updateDeviceFlag(device, true)
        if (!blinking) return
        scope.launch {
            delay(1000)
            updateDeviceFlag(device, false)
        }
    }

    fun showHelpMissing() {
        analytics.logPairingHighlightGuide()
        state.update { it.copy(guide = SingleGuideModel.HELP_MISSING) }
    }

    fun onDevicePairClick(model: DiscoveredPairModel) {
        val pairable = model.hiGroup
        analytics.logPairingAttempt(pairable)
        // Only a Compatible status carries a Compatibility value. A non-null value here blocks
        // pairing and selects a guide, while Enabled and Disabled give null and go on to pairing.
        val incompatibility = when (val pairingStatus = model.pairingStatus) {
            is DiscoveryPairingStatus.Compatible -> pairingStatus.compatibility
            else -> null
        }
        if (incompatibility == null) {
            sdk.setHiGroup(pairable)
            // Navigation is flagged only when discovery is started or starting and the awaited
            // stop result is a Success; a Failure or a null result leaves the state unchanged.
            if (sdk.discoveryGateway.serviceState.isStartedOrStarting()) {
                scope.launch {
                    val event = sdk.discoveryGateway.awaitStopResult()
                    when (event) {
                        is AsyncResultEvent.Success -> {
                            state.update { it.copy(shouldNavigateToPairingDevices = true) }
                        }

                        is AsyncResultEvent.Failure,
                        null -> Unit
                    }
                }
            }
        } else {
            analytics.logGuideIncompatible(incompatibility)
            state.update { s ->
                s.copy(
                    guide = when (incompatibility) {
                        // Maps each Compatibility value onto one of three guides: hearing system
                        // type gives the bimodal guide, the device-related values give the HD
                        // guide, and distributor or fitting type give the fitting guide.
                        Compatibility.HEARING_SYSTEM_TYPE -> SingleGuideModel.INCOMPATIBILITY_BIMODAL
                        Compatibility.HARDWARE_TYPE,
                        Compatibility.FW_VERSION,
                        Compatibility.PRIVATE_LABEL,
                        Compatibility.CROS_SINGLE_TX -> SingleGuideModel.INCOMPATIBILITY_HD

                        Compatibility.DISTRIBUTOR,
                        Compatibility.FITTING_TYPE -> SingleGuideModel.INCOMPATIBILITY_FITTING

                    }
                )
            }
        }
    }

    /**
     * Returns true only when it changed the flag. It returns false if the serial is not listed or
     * the entry already has that flag, which is how onDeviceButtonPressed decides whether to start
     * a timer.
     */
    private fun updateDeviceFlag(device: HearingDevice, flag: Boolean): Boolean {
        val idx = indexOfSerial(state.value, device.serialNumber)
        val list = state.value.pairsList
        if (idx < 0 || list[idx].blinking == flag) return false
        state.update { s ->
            s.copy(
                pairsList = list.toMutableList()
                    .also { it.removeAt(idx); it.add(idx, list[idx].copy(blinking = flag)) }
            )
        }
        return true
    }

    fun clearDeviceSelection() {
        state.update { it.copy(guide = null) }
    }

    fun startDiscovery() {
        if (sdk.discoveryGateway.serviceState.isStoppedOrStopping()) {
            // Starts the gateway only from a stopped or stopping state, so a repeated call does
            // not subscribe twice. Events that are not a ValueEvent carrying a DeviceEvent are
            // dropped.
            sdk.discoveryGateway.startIn(scope.coroutineScope) { event ->
                ((event as? ValueEvent<*>)?.value as? DeviceEvent)?.let { deviceEvent ->
                    handleAction(deviceEvent)
                }
            }
        }
    }

    /**
     * Only acts when discovery is started or starting; the stop result is logged at debug level on
     * success and as a warning with its description on failure.
     */
    fun stopDiscovery() {
        if (sdk.discoveryGateway.serviceState.isStartedOrStarting()) {
            scope.launch {
                val event = sdk.discoveryGateway.awaitStopResult()
                when (event) {
                    is AsyncResultEvent.Success ->
                        logger.debug(TAG, "Discovery successfully stopped")

                    is AsyncResultEvent.Failure -> logger.warn(
                        TAG,
                        "Discovery stopped with failure: ${event.value.description}"
                    )

                    null -> Unit
                }
            }
        }
    }

    /**
     * The set is cleaned up even when the device has no list entry, so a later discovery of it is
     * not filtered out.
     */
    fun onDeviceDisappeared(device: HearingDevice) {
        seenDevices.removeAll { it.serialNumber == device.serialNumber }
        val idx = indexOfSerial(state.value, device.serialNumber)
        if (idx < 0) return
        val list = state.value.pairsList
        val pair = list[idx]
        when (val hiGroup = pair.hiGroup) {
            is HearingDevice -> state.update { s ->
                s.copy(pairsList = list.toMutableList().apply { remove(pair) })
            }

            is DevicePair -> {
                // When one side of a pair disappears, the pair entry is replaced in place by the
                // other device alone, with searching set again. For example, losing the left
                // device of a pair leaves the right device listed at the same index.
                state.update { s ->
                    s.copy(
                        pairsList = list.toMutableList().also {
                            it.removeAt(idx)
                            val remaining = when {
                                hiGroup.left.serialNumber == device.serialNumber -> hiGroup.right
                                else -> hiGroup.left
                            }
                            // The single device is re-checked with ofDevice: a Compatibility
                            // result becomes Compatible, otherwise it is Enabled straight away,
                            // without the Disabled wait used for new binaural devices.
                            val next = ofDevice(remaining)?.let {
                                DiscoveredPairModel(
                                    hiGroup = remaining,
                                    pairingStatus = DiscoveryPairingStatus.Compatible(it),
                                    searching = true,
                                    blinking = false
                                )
                            } ?: DiscoveredPairModel(
                                hiGroup = remaining,
                                pairingStatus = DiscoveryPairingStatus.Enabled,
                                searching = true,
                                blinking = false
                            )
                            it.add(idx, next)
                        }
                    )
                }
            }
        }
    }

    fun onDeviceDiscovered(device: HearingDevice) {
        // Set.add returns false for a device already seen, so duplicate discovery events return
        // here before the list is touched.
        if (!seenDevices.add(device)) return
        val list = state.value.pairsList
        // Entries are grouped by binaural group id, so a second hearing aid of the same system
        // joins the first one's entry instead of being listed separately.
        val existing = list.firstOrNull { device.binauralGroupId == it.hiGroup.binauralGroupId }
        if (existing == null) {
            state.update {
                it.copy(
                    pairsList = list + DiscoveredPairModel(
                        hiGroup = device,
                        pairingStatus = ofDevice(device)
                            ?.let { compatibility -> DiscoveryPairingStatus.Compatible(compatibility) }
                            ?: if (device.isBinauralOrBimodal()) DiscoveryPairingStatus.Disabled else DiscoveryPairingStatus.Enabled,
                        searching = device.isBinauralOrBimodal(),
                        blinking = false
                    )
                )
            }
            if (device.isBinauralOrBimodal()) {
                // If no partner device shows up in time, the single device becomes pairable on its own.
                scope.launch {
                    // After 10000 ms the index is looked up again, because entries may have been
                    // added, merged or removed in the meantime. The status is rewritten only if
                    // the entry is still a single HearingDevice; once merged into a pair it is
                    // left alone.
                    delay(10000)
                    val freshList = state.value.pairsList
                    val idx = indexOfSerial(state.value, device.serialNumber)
                    val currentItem = freshList.getOrNull(idx)
                    if (currentItem != null && currentItem.hiGroup is HearingDevice) {
                        state.update {
                            it.copy(pairsList = freshList.toMutableList().also {
                                it.removeAt(idx)
                                it.add(
                                    idx,
                                    currentItem.copy(
                                        pairingStatus = ofDevice(currentItem.hiGroup)
                                            ?.let { compatibility -> DiscoveryPairingStatus.Compatible(compatibility) }
                                            ?: DiscoveryPairingStatus.Enabled,
                                    )
                                )
                            })
                        }
                    }
                }
            }
        } else {
            // Merge the new device into the existing group as the left or right side of a pair.
            val pairable = when (val ex = existing.hiGroup) {
                is HearingDevice -> when {
                    // The same serial means the device was seen again, so the entry is kept as a
                    // single device with the newer object.
                    ex.serialNumber == device.serialNumber -> device
                    else -> {
                        // The side of the device already listed decides the order: an existing
                        // LEFT gives DevicePair(existing, new), and an existing RIGHT gives
                        // DevicePair(new, existing).
                        val left = if (ex.side == Side.LEFT) ex else device
                        val right = if (ex.side == Side.RIGHT) ex else device
                        DevicePair(left, right)
                    }
                }

                is DevicePair -> {
                    // Whichever side of the pair has the matching serial is swapped for the new
                    // device object; if neither side matches, the pair is rebuilt unchanged.
                    val left =
                        if (ex.left.serialNumber == device.serialNumber) device else ex.left
                    val right =
                        if (ex.right.serialNumber != device.serialNumber) ex.right else device
                    DevicePair(left, right)
                }
            }
            state.update { s ->
                s.copy(
                    pairsList = list.toMutableList().also {
                        // The merged entry takes the old entry's position, so the list order stays
                        // stable. Its status is recomputed with ofPairable for the whole group,
                        // and searching ends.
                        val i = list.indexOf(existing)
                        it.removeAt(i)
                        it.add(
                            i, DiscoveredPairModel(
                                hiGroup = pairable,
                                pairingStatus = ofPairable(pairable)
                                    ?.let { compatibility -> DiscoveryPairingStatus.Compatible(compatibility) }
                                    ?: DiscoveryPairingStatus.Enabled,
                                searching = false,
                                blinking = false
                            )
                        )
                    }
                )
            }
        }
    }

    override fun onCleared() {
        // The state is reset to its defaults before the base cleanup, so the list and guide are
        // dropped from uiState.
        state.update { DiscoveryScreenState() }
        super.onCleared()
    }

    companion object
}
