/*
 * Flow use case that takes no request: invoke() passes null as the Unit? request to createFlow.
 */
package mpj.domain.interactor

import kotlin.coroutines.cancellation.CancellationException

abstract class NoArgFlowInteractor<TResponse> : FlowInteractor<Unit?, TResponse>() {
    @Throws(InteractorException::class, CancellationException::class)
    operator fun invoke() = createFlow(null)
}
