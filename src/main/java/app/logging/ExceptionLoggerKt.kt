package app.logging

import o00.c_2

/** Logs the exception with its message, or with its type when it has no message. */
public fun c_2.logException(exception: Throwable) {
    // Only a null message falls back; an empty message is kept.
    val loggingMessage = exception.message ?: "Exception of type ${exception::class}"
    return this.M(loggingMessage, exception)
}
