package mpj.ui.screens.lanremex

import configuration.ConfigurationApi
import devices.HearingDevice
import event.AsyncResultEvent
import event.Event2
import hearing.ConnectionState2
import hearing.toStatePair
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import mpj.domain.connectivity.PairConnectionStatus
import mpj.domain.msdk.services.common.isStoppedOrStopping
import mpj.msdk.api.configuraton.ConfigurationState
import mpj.observable.Observable
import mpj.observablex.asFlow
import sdk.HealthSdk
import viewmodel.BaseViewModel

/**
 * One on/off setting of the hearing devices (auto-on, HFP wide band), read and written through the
 * configuration service: [enable], [disable] and [observeStates] pick the setting, [logChange]
 * logs a change the devices confirmed. The switch is active while the devices are connected; devices
 * of a pair that disagree show the mismatch dialog.
 */
class ConfigurationViewModel(
    private val sdk: HealthSdk,
    private val enable: (ConfigurationApi, (Event2) -> Unit) -> Unit,
    private val disable: (ConfigurationApi, (Event2) -> Unit) -> Unit,
    private val observeStates: (ConfigurationApi) -> Observable<Map<HearingDevice, ConfigurationState>>,
    private val logChange: (Boolean) -> Unit,
) : BaseViewModel<ConfigurationScreenState>() {

    private val state = MutableStateFlow(ConfigurationScreenState())

    override val uiState: StateFlow<ConfigurationScreenState> = state.asStateFlow()

    private var statesJob: Job? = null

    override fun onInit() {
        val group = sdk.currentHiGroup ?: return
        if (sdk.configuration.serviceState.isStoppedOrStopping()) sdk.configuration.start { }
        statesJob?.cancel()
        statesJob = combine(
            observeStates(sdk.configuration).asFlow(),
            sdk.monitoringGateway.observeDeviceStates().asFlow(),
        ) { settings, devices ->
            val sides = devices.toStatePair()
            val status = group.resolvePairConnectionStatus(
                Pair(sides.first ?: ConnectionState2.NoneState, sides.second ?: ConnectionState2.NoneState)
            )
            val connected = status == PairConnectionStatus.MONAURAL_CONNECTED ||
                status == PairConnectionStatus.BINAURAL_BOTH_CONNECTED
            val values = settings.values
            val mismatch = ConfigurationState.MISMATCH in values ||
                (ConfigurationState.ENABLED in values && ConfigurationState.DISABLED in values)
            state.update {
                it.copy(
                    checked = values.isNotEmpty() && values.all { value -> value == ConfigurationState.ENABLED },
                    active = connected && ConfigurationState.READING !in values,
                    showMismatchDialog = connected && mismatch,
                )
            }
        }.launchIn()
    }

    /** Writes the setting to the devices; the state follows once they report it. */
    fun onCheckedChange(enabled: Boolean) {
        state.update { it.copy(showMismatchDialog = false) }
        val write = if (enabled) enable else disable
        write(sdk.configuration) { event ->
            if (event is AsyncResultEvent.Success) logChange(enabled)
        }
    }

    /** A mismatch is resolved by enabling the setting on both devices. */
    fun onMismatchClick() = onCheckedChange(true)

    companion object
}
