/*
 * Keeps a read-only screen state in step with the SDK's program list. At construction it
 * subscribes once, turns the observable into a flow, sorts each emitted list and replaces the
 * stored list; launchIn starts that collection. logScreenView only records an analytics event.
 */
package mpj.ui.screens.programs

import analytics.AnalyticsLogger2
import analytics.logCheckProgramDetails
import sdk.HealthSdk
import mpj.observablex.asFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import priority.ProgramPriorities
import viewmodel.BaseViewModel

class MyProgramsViewModel (
    sdk: HealthSdk,
    private val analyticsLogger: AnalyticsLogger2,
) : BaseViewModel<MyProgramsScreenState>() {

    companion object {}


    private val state = MutableStateFlow(MyProgramsScreenState())

    override val uiState = state.asStateFlow()

    init {
        sdk.basicRemoteControlGateway
            .observePrograms()
            .asFlow()
            .onEach { programs ->
                state.update { state ->
                    // Programs are ordered by the priority of their type
                    val sortedPrograms = programs.sortedWith { a, b ->
                        with(ProgramPriorities) { a.type.priority().value - b.type.priority().value }
                    }

                    // Each emission replaces the whole list rather than merging it with the
                    // previous one.
                    state.copy(
                        programs = sortedPrograms
                    )
                }
            }
            .launchIn()
    }

    /**
     * Has no effect on state.
     */
    fun logScreenView() {
        analyticsLogger.logCheckProgramDetails()
    }
}
