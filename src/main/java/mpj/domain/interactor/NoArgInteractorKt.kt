/*
 * Either form of a no-request interactor, which delegates to asEither with a null request.
 */
package mpj.domain.interactor

suspend fun <TResponse> NoArgInteractor<TResponse>.asEither() = this.asEither(null)
