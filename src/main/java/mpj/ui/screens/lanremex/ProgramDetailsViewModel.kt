package mpj.ui.screens.lanremex

import analytics.AnalyticsLogger2
import analytics.logProgramNameChanged
import app.domain.ProgramPriority
import event.AsyncResultEvent
import hearing.needsReconnect
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import mpj.observablex.asFlow
import priority.ProgramPriorities
import sdk.HealthSdk
import viewmodel.BaseViewModel

/**
 * One program of the devices, [deviceProgramId]: its name, marketing name and type. The name can be
 * changed while the devices are connected, except for the automatic program.
 */
class ProgramDetailsViewModel(
    private val sdk: HealthSdk,
    private val analyticsLogger: AnalyticsLogger2,
    private val deviceProgramId: Int,
) : BaseViewModel<ProgramDetailsScreenState>() {

    private val state = MutableStateFlow(ProgramDetailsScreenState())

    override val uiState: StateFlow<ProgramDetailsScreenState> = state.asStateFlow()

    override fun onInit() {
        val programs = sdk.basicRemoteControlGateway.observePrograms().asFlow()
        val deviceStates = sdk.monitoringGateway.observeDeviceStates().asFlow()
        combine(programs, deviceStates) { list, states ->
            val program = list.firstOrNull { it.id == deviceProgramId } ?: return@combine
            val renameable = with(ProgramPriorities) { program.type.priority() } != ProgramPriority.AUTO
            val group = sdk.currentHiGroup
            val connected = group != null && !needsReconnect(group, states)
            state.update { it.copy(program = program, canRename = renameable && connected) }
        }.launchIn()
    }

    /**
     * Renames the program on the devices; a blank or too long name is rejected by the screen's
     * field before it gets here. A failed rename shows the rename alert.
     */
    fun onProgramNameChanged(name: String) {
        val program = state.value.program
        if (!state.value.canRename || name == program.customName) return
        analyticsLogger.logProgramNameChanged(program.type)
        sdk.basicRemoteControlGateway.renameProgram(program, name)
            .onEach { event ->
                if (event is AsyncResultEvent.Failure) state.update { it.copy(showProgramRenameAlert = true) }
            }
            .launchIn()
    }

    fun onProgramRenameAlertDismissed() = state.update { it.copy(showProgramRenameAlert = false) }

    companion object
}
