/*
 * Posts each event through DataLakeApi unless dry run is set, and caches the serialized event when
 * posting fails or the server does not accept it. Any exception leaves the method wrapped by
 * withErrorContext with the tag "logInternalEvent".
 */
package com.galneren.galvemex.datalake.internal

import com.galneren.galvemex.datalake.internal.db.Cache
import kotlinx.serialization.json.Json

internal class Repository(
    private val isDryRun: Boolean,
    private val dataLakeApi: DataLakeApi,
    private val cache: Cache,
    private val json: Json,
    private val time: TimeFormatter,
) {
    suspend fun logInternalEvent(internalEvent: InternalEvent): Unit = withErrorContext(::logInternalEvent.name) {
        if (isDryRun) return@withErrorContext
        // triggeredOn is the key under which the cached copy is saved.
        val eventId = internalEvent.eventReport.event.triggeredOn
        val eventResult =
            runCatching {
                dataLakeApi.postEvent(
                    payloadType = internalEvent.payloadType(),
                    timestamp = time.formatRfc7231(),
                    allowAnalytics = internalEvent.allowAnalytics(),
                    data = internalEvent.eventReport
                )
            }
        // Keep the event locally when the request fails or is not accepted
        if (eventResult.isFailure) {
            json.encodeToString(InternalEvent.serializer(), internalEvent).also {
                cache.saveEvent(it, eventId)
            }
        }
        // On failure the event is already cached at this point, and getOrThrow rethrows the
        // original error.
        val response = eventResult.getOrThrow()
        // Only 202 counts as accepted; any other status, 200 included, caches the event.
        if (response.status.value != HTTP_ACCEPTED) {
            json.encodeToString(InternalEvent.serializer(), internalEvent).also {
                cache.saveEvent(it, eventId)
            }
        }
    }

    companion object {
        const val HTTP_ACCEPTED = 202
        const val HTTP_UNAUTHORIZED = 401
        const val HTTP_SERVER_ERROR = 500

        const val BEARER_PREFIX = "Bearer "
    }
}
