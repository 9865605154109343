/*
 * Base for suspending use cases: subclasses implement execute, and callers use invoke, which wraps
 * any failure in InteractorException.
 */
package mpj.domain.interactor

import kotlin.coroutines.cancellation.CancellationException

abstract class Interactor<TRequest, TResponse> {
    abstract suspend fun execute(request: TRequest): TResponse

    @Throws(InteractorException::class, CancellationException::class)
    suspend operator fun invoke(request: TRequest): TResponse {
        try {
            return execute(request)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            throw InteractorException(e.message ?: "", e)
        }
    }
}
