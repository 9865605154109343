/*
 * Shows one program's details and keeps its rename option in step with device state. onTakeView
 * looks the program up by programId, shows it once, then shows it again on each device-state
 * emission. renameProgram looks the program up again, starts the SDK rename, relays the result
 * text to the view and logs the rename.
 */
package mpj.lanremex.programs

import am.matchesStates
import cj.PropertyDelegates
import cm.DeviceEvent
import cm.ErrorEvent
import cm.SdkEvent
import fi.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import mm.Program
import mm.priorityOf
import app.Presenter
import mpj.PhoneCallView
import mpj.Platform
import app.di.UiDispatcher
import app.domain.EventBus
import app.domain.ProgramPriority
import app.domain.gateway.SdkGateway
import mpj.domain.util.collectIn
import mpj.ui.screens.ProgramItem
import analytics.AnalyticsLogger2 as Analytics
import vl.trackProgramRenamed

class ProgramDetailsPresenter @Inject constructor(
    @UiDispatcher uiDispatcher: CoroutineDispatcher,
    eventBus: EventBus,
    analytics: Analytics,
    private val sdk: SdkGateway,
    private val platform: Platform,
) : Presenter<ProgramDetailsView, PhoneCallView>(uiDispatcher, eventBus, analytics) {

    var selectedProgram: Program? = null
    /**
     * Must be assigned before onTakeView or renameProgram reads it.
     */
    var programId: Int by PropertyDelegates.notNull()

    override fun onTakeView() {
        // Uses first, so an id with no matching program throws NoSuchElementException here, while
        // renameProgram just does nothing.
        val program = sdk.programService().programs.first { it.id == programId }
        this.selectedProgram = program

        view?.showProgram(program.toProgramItem())
        sdk.deviceService().deviceStates()
            .onEach {
                val view = view ?: return@onEach
                // Renaming stays off for AUTO programs and whenever the device states match the
                // device group; requireNotNull throws if the gateway has no device group.
                val renameable = program.isRenameable()
                view.showProgram(
                    program.toProgramItem(
                        renameable = renameable && !matchesStates(requireNotNull(sdk.deviceGroup()), it)
                    )
                )
            }
            .launchIn(presenterScope)
    }

    private fun Program.isRenameable() = priorityOf(priority) != ProgramPriority.AUTO

    fun renameProgram(programName: String) {
        val program = sdk.programService().programs.firstOrNull { it.id == programId }
        if (program != null) {
            sdk.programService().renameProgram(program, programName)
                .collectIn(presenterScope, collector = object : FlowCollector<SdkEvent> {
                    override suspend fun emit(value: SdkEvent) {
                        // Only description and error events reach the view; any other SdkEvent is
                        // ignored.
                        when (value) {
                            is DeviceEvent.DescriptionEvent -> {
                                view?.showMessage(value.result.description)
                            }
                            is ErrorEvent -> {
                                // Errors without a message show a fixed fallback text.
                                view?.showMessage(value.error.message ?: "SMException")
                            }
                        }
                    }
                })

        }
        // Logged as soon as the rename flow is started, not after it succeeds.
        if (program != null) {
            trackProgramRenamed(analytics, program.priority)
        }
    }

    /**
     * The localized name falls back to the program's own name.
     */
    fun Program.toProgramItem(
        renameable: Boolean = isRenameable(),
    ) =
        ProgramItem(
            platform.iconFor(this),
            platform.localizedName(this) ?: name,
            platform.descriptionFor(this),
            renameable
        )

}
