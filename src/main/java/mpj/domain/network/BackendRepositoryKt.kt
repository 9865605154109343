/*
 * Either form of getAnonymousToken: a BackendRepositoryException becomes Left and the token
 * becomes Right, while other exceptions propagate.
 */
@file:JvmName("BackendRepositoryKt")

package mpj.domain.network

import arrow.core.Either
import arrow.core.left
import arrow.core.right

suspend fun BackendRepository2.getAnonymousTokenE(): Either<BackendRepositoryException, String> = try {
    this.getAnonymousToken().right()
} catch (e: BackendRepositoryException) {
    e.left()
}
