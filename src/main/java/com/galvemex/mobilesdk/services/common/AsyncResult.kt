/*
 * Wraps an outcome as a Success result or Failure error.
 */
package com.galvemex.mobilesdk.services.common

sealed class AsyncResult<out T, out E> {
    data class Success<T, E>(val result: T): AsyncResult<T, E>()
    data class Failure<T, E>(val error: E): AsyncResult<T, E>()
}
