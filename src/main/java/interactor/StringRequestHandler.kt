package interactor

import mpj.domain.interactor.InteractorException

import java.util.concurrent.CancellationException

/**
 * A handler interface that can be used to handle string requests.
 */
interface StringRequestHandler {
    /**
     * May throw InteractorException, or CancellationException when the calling coroutine is
     * cancelled.
     */
    @Throws(InteractorException::class, CancellationException::class)
    suspend fun requestString(request: Int): String?
}
