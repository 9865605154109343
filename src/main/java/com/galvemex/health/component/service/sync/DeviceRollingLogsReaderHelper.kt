/*
 * Reads a fetch group's health data by converting its seq numbers to ArrayContext spans, dividing
 * those into chunks and concatenating one suspend read per chunk.
 */
package com.galvemex.health.component.service.sync

import com.galvemex.health.cache.FetchGroup
import com.galvemex.health.extensions.divided
import com.galvemex.health.features.internal.HealthFeature
import com.galvemex.mobilecore.ArrayContext

/**
 * flatMap keeps order: every piece of one context comes before the pieces of the next.
 */
fun normalizeRequests(contexts: List<ArrayContext>, perChunk: Int): List<ArrayContext> =
    contexts.flatMap { contextSpan -> contextSpan.divided(perChunk) }

/**
 * Reads data for [contexts] divided into chunks by [size].
 */
suspend fun <T> readByChunks(
    contexts: List<ArrayContext>,
    size: Int,
    transform: suspend (ArrayContext) -> List<T>,
): List<T> {
    // Chunks are read one after another in this coroutine, not concurrently.
    return normalizeRequests(contexts, size).flatMap {
        transform(it)
    }
}

suspend fun <T> readHealthData(
    group: FetchGroup,
    feature: HealthFeature,
    maxRequestSize: Int,
    readOperation: suspend (ArrayContext) -> List<T>,
): List<T> {
    val contextsWithReversedSeqNumbers = group.seqNumbers.toArrayContext()
    // Groups without the feature return an empty list without calling readOperation.
    return if (group.groupElements.contains(feature)) {
        readByChunks(contextsWithReversedSeqNumbers, size = maxRequestSize) { readOperation(it) }
    } else {
        emptyList()
    }
}

/**
 * Without this name, this extension's JVM signature would clash with the top-level readHealthData
 * above, which takes the group as its first parameter.
 */
@JvmName("readGroupHealthData")
suspend fun <T> FetchGroup.readHealthData(
    feature: HealthFeature,
    batchSize: Int,
    samProvider: suspend (ArrayContext) -> List<T>,
): List<T> = readHealthData(this, feature, batchSize, samProvider)
