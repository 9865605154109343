package interactor

import mpj.domain.interactor.InteractorException

import java.util.concurrent.CancellationException

/**
 * An interactor interface that can be used to request a string value.
 */
interface StringRequestInteractor {
    /**
     * Requests a string value.
     */
    @Throws(InteractorException::class, CancellationException::class)
    suspend fun requestString(request: Int): String?
}
