/*
 * Generic callback pair: onSuccess gets the typed result, onFailure the exception.
 */
package com.galvemex.monitoring

interface ResultHandler<T> {
    fun onSuccess(data: T)
    fun onFailure(exception: Exception)
}
