/*
 * Base for use cases that turn one request into a flow of responses.
 */
package mpj.domain.interactor

import kotlinx.coroutines.flow.Flow

abstract class FlowInteractor<TRequest, TResponse> {

    abstract fun createFlow(request: TRequest): Flow<TResponse>
}
