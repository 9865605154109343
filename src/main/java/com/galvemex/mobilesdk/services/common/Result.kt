/*
 * Holds either a success value of type T or an error of type E.
 */
package com.galvemex.mobilesdk.services.common

sealed class Result<T, E> {
    data class Success<T, E>(val result: T) : Result<T, E>()
    data class Failure<T, E>(val error: E) : Result<T, E>()
}
