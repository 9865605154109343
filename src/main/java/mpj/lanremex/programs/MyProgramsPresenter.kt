/*
 * Streams the SDK's program list to the view once it is attached, re-sorting each emitted list by
 * priority, and handles a program tap by routing to its details screen and logging the selection.
 */
package mpj.lanremex.programs

import fi.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.FlowCollector
import mm.Program
import mm.priorityOf
import app.Presenter
import app.di.UiDispatcher
import app.domain.EventBus
import app.domain.gateway.SdkGateway
import mpj.domain.util.collectIn
import analytics.AnalyticsLogger2 as Analytics
import vl.trackProgramSelected

class MyProgramsPresenter @Inject constructor(
    @UiDispatcher uiDispatcher: CoroutineDispatcher,
    eventBus: EventBus,
    analytics: Analytics,
    private val sdk: SdkGateway,
) : Presenter<MyProgramsView, MyProgramsNavigator>(uiDispatcher, eventBus, analytics) {

    override fun onTakeView() {
        sdk.programService().observePrograms()
            .collectIn(presenterScope, collector = object : FlowCollector<List<Program>> {
                // Runs for every emission while presenterScope is active. The comparator subtracts
                // mapped priority values, so lower values come first, and sortedWith keeps equal
                // priorities in their emitted order.
                override suspend fun emit(value: List<Program>) {
                    // Programs are shown ordered by their priority
                    view?.showPrograms(value.sortedWith { programA, programB ->
                        priorityOf(programA.priority).priority - priorityOf(programB.priority).priority
                    })
                }
            })
    }

    fun openProgram(id: Int) {
        router?.openProgramDetails(id)
        trackProgramSelected(analytics)
    }

}
