/*
 * Converts between GalvemexException and ErrorInfo, and wraps any throwable in a
 * GalvemexException. It uses the class-name-and-message description, with an optional status code.
 */
package com.galneren.galvemex.datalake.error

import com.galneren.galvemex.datalake.internal.ErrorInfo

internal object GalvemexExceptionMapper {

fun GalvemexException.toInternalError() = ErrorInfo(message!!, cause)

/**
 * Only the message and throwable are passed, so the result keeps the unknown code -1.
 */
fun fromInternalError(error: ErrorInfo) = GalvemexException(error.errorMsg, error.throwable)

fun fromThrowable(throwable: Throwable) = GalvemexException(GalvemexException.describe(throwable), throwable)

fun fromThrowableWithCode(throwable: Throwable, errorCode: Int) =
    GalvemexException(GalvemexException.describe(throwable), throwable, errorCode)
}
