/*
 * Use case that takes no request: invoke() forwards null to invoke(request), so it keeps the same
 * exception wrapping.
 */
package mpj.domain.interactor

import kotlin.coroutines.cancellation.CancellationException

abstract class NoArgInteractor<TResponse> : Interactor<Unit?, TResponse>() {
    @Throws(InteractorException::class, CancellationException::class)
    suspend operator fun invoke() = invoke(null)
}
