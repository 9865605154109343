/*
 * Holds the date-pattern strings used by TimeFormatter, the dispatcher choices, the schema version
 * attached to each event action, and withErrorContext, which Repository uses to wrap failures
 * under the calling method's name.
 */
package com.galneren.galvemex.datalake.internal

import com.galneren.galvemex.datalake.error.GalvemexException
import com.galneren.galvemex.datalake.internal.eventreport.Action
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal const val roundTripPattern = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
internal const val rfc7231Pattern = "EEE, dd MMM yyyy HH:mm:ss z"
internal const val zonePattern = "Z"

internal const val dispatcherDbFileName = "dispatcher.db"

internal val primaryDispatcher: CoroutineDispatcher = Dispatchers.Default
internal val secondaryDispatcher: CoroutineDispatcher = Dispatchers.Unconfined

/**
 * Each Action maps to its payload schema version; payloadType appends it, so State events are
 * tagged version=1.0.1 and the other actions 1.0.0.
 */
internal fun Action.payloadSchemaVersion(): String = when (this) {
    Action.State -> "1.0.1"
    Action.RemoteControl -> "1.0.0"
    Action.Analytics -> "1.0.0"
}

/**
 * Every Throwable becomes a GalvemexException whose message is "tag: cause message", or just the tag
 * when the cause has none.
 */
internal inline fun <T> withErrorContext(tag: String, block: () -> T): T {
    return try {
        block()
    } catch (e: Throwable) {
        throw GalvemexException(e.message?.let { "$tag: $it" } ?: tag, e)
    }
}
