package app.logging

import org.slf4j.Logger

/** Logs the exception with its message, or with its type when it has no message. */
public fun Logger.logException(exception: Throwable) {
    // Only a null message falls back; an empty message is kept.
    val loggingMessage = exception.message ?: "Exception of type ${exception::class}"
    return this.error(loggingMessage, exception)
}
