/*
 * Failure from an interactor call, keeping the original throwable as its cause.
 */
package mpj.domain.interactor

data class InteractorException(
    override val message: String,
    override val cause: Throwable?
) : RuntimeException(message, cause)
