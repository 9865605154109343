/*
 * Splits an array range into consecutive offset/count chunks and turns the device's callback-based
 * readAsync into suspending reads. divided gets the number of chunks from getNumberOfChunks, then
 * builds each chunk from calculateChunkOffset and calculateChunkCount. suspendReadObject and
 * suspendReadObjectsGreedy both delegate to suspendReadObjects, which resumes with the response
 * list or throws the converted communication failure. suspendReadObjectsOptimised issues one such
 * read per request, in turn.
 */
package com.galvemex.health.extensions

import com.galvemex.health.exception.toDeviceCommunicationException
import com.galvemex.mobilecore.ArrayContext
import com.galvemex.mobilecore.Device
import com.galvemex.mobilecore.ObjectAccessPriority
import com.galvemex.mobilecore.ObjectRequest
import com.galvemex.mobilecore.ObjectResponse
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.math.ceil
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Divides [ArrayContext] into chunks (subset of arrays).
 * @param perChunk: Maximum number of array elements in one chunk.
 * @return List with [ArrayContext] chunks.
 */
fun ArrayContext.divided(perChunk: Int): List<ArrayContext> {
    // Chunk indexes start at zero, so count 10 with perChunk 4 gives indexes 0 to 2, and a count
    // of 0 yields an empty list.
    return (0 until getNumberOfChunks(count, perChunk)).map { index ->
        val offset = calculateChunkOffset(index, perChunk, offset)
        // Every chunk holds perChunk elements except the last, which takes the remainder: index 2
        // gives min(4, 10 - 8) = 2.
        val count = calculateChunkCount(index, perChunk, count)
        ArrayContext(offset, count)
    }
}

fun calculateChunkCount(chunkIndex: Int, chunkSize: Int, basicCount: Int): Int =
    min(chunkSize, basicCount - chunkIndex * chunkSize)

/**
 * Chunks start from the context's own offset, so offset 5 with index 2 and size 4 gives 13.
 */
private fun calculateChunkOffset(chunkIndex: Int, chunkSize: Int, basicOffset: Int): Int =
    basicOffset + chunkIndex * chunkSize

private fun getNumberOfChunks(count: Int, maxCount: Int): Int {
    // Dividing as doubles and rounding up counts a partial final chunk, so 10 / 4 gives 3.
    return ceil(count.toDouble() / maxCount).roundToInt()
}

/**
 * Default: Read device object with priority [ObjectAccessPriority.Background].
 */
suspend fun Device.suspendReadObject(
    request: ObjectRequest,
    priority: ObjectAccessPriority = ObjectAccessPriority.Background
): List<ObjectResponse> =
    suspendReadObjects(listOf(request), priority)

/**
 * Default: Read device objects with priority [ObjectAccessPriority.Background].
 */
suspend fun Device.suspendReadObjects(
    requests: List<ObjectRequest>,
    priority: ObjectAccessPriority = ObjectAccessPriority.Background
): List<ObjectResponse> =
    suspendCancellableCoroutine { continuation ->
        readAsync(requests, priority) { readResult ->
            readResult.communicationFailureReason
                ?.let { continuation.resumeWithException(it.toDeviceCommunicationException(this)) }
                ?: continuation.resume(readResult.response)
        }
    }

/**
 * Default: Read device objects with priority [ObjectAccessPriority.Background].
 */
suspend fun Device.suspendReadObjectsGreedy(
    requests: List<ObjectRequest>,
    priority: ObjectAccessPriority = ObjectAccessPriority.Background
): List<ObjectResponse> =
    suspendReadObjects(requests, priority)

/**
 * Default: Read device objects with priority [ObjectAccessPriority.Background].
 */
suspend fun Device.suspendReadObjectsOptimised(
    requests: List<ObjectRequest>,
    priority: ObjectAccessPriority = ObjectAccessPriority.Background
): List<ObjectResponse> {

    val responses = mutableListOf<ObjectResponse>()
    for (request in requests) {
        // Each read waits for the previous one to finish, so responses keep the order of the
        // requests, and a failure in any read throws and drops the responses already collected.
        responses.addAll(suspendReadObject(request, priority))
    }
    return responses
}
