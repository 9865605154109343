package com.galvemex.health.common

import com.galvemex.health.component.service.sync.HealthError

/**
 * Outcome of a health operation: the value on success, a [HealthError] on failure.
 */
sealed class Result<out T> {

    data class Success<out T>(val result: T) : Result<T>()

    data class Failure<out T>(val error: HealthError) : Result<T>()

    /**
     * This result as a success, or null when it failed.
     */
    val successOrNull: Success<T>?
        get() = this as? Success<T>

    /**
     * This result as a failure, or null when it succeeded.
     */
    val asFailure: Failure<T>?
        get() = this as? Failure<T>

    /**
     * This result as a success; throws when it failed.
     */
    val success: Success<T>
        get() = this as? Success<T> ?: throw IllegalStateException("Result is a failure: $this")
}

fun Result<*>.isSuccess(): Boolean = this is Result.Success

fun Result<*>.isFailure(): Boolean = this is Result.Failure

/**
 * Maps the value of a success; a failure keeps its error.
 */
inline fun <T, R> Result<T>.map(transform: (T) -> R): Result<R> = when (this) {
    is Result.Success -> Result.Success(transform(result))
    is Result.Failure -> Result.Failure(error)
}

/**
 * Re-types a failure to another value type. A success cannot be re-typed and throws.
 */
fun <R> Result<*>.mapAsFailure(): Result<R> = when (this) {
    is Result.Failure -> Result.Failure(error)
    is Result.Success -> throw IllegalStateException("Only a failure can be mapped as failure")
}
