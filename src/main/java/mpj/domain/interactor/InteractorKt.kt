/*
 * Turns an interactor call into an Either: an InteractorException becomes Left and the result
 * becomes Right, while cancellation still throws.
 */
@file:JvmName("InteractorKt")

package mpj.domain.interactor

import arrow.core.Either
import arrow.core.left
import arrow.core.right

suspend fun <TRequest, TResponse> Interactor<TRequest, TResponse>.asEither(request: TRequest): Either<InteractorException, TResponse> =
    try {
        this(request).right()
    } catch (e: InteractorException) {
        e.left()
    }
