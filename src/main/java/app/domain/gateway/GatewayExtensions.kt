/*
 * Adapts callback-style functions into Kotlin Flows of SdkEvent, and provides helpers that read or
 * transform the values carried by ValueEvents. Each callback adapter registers a listener that
 * pushes events into a callbackFlow channel, and the flow stays open until the collector cancels
 * it. The SdkEvent adapters also pass through handleSMExceptionEvent, so an exception thrown
 * upstream becomes a final ExceptionEvent instead of failing collection. The mapping helpers pass
 * non-value events, and values of other types, through unchanged.
 */
package app.domain.gateway

import mpj.domain.gateway.event.DeviceEvent
import mpj.domain.gateway.event.ErrorEvent
import mpj.domain.gateway.event.ExceptionEvent
import mpj.domain.gateway.event.SdkEvent
import mpj.domain.gateway.event.ValueEvent
import mpj.domain.gateway.event.errorMessage
import mpj.domain.gateway.event.toSdkException
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/** Runs the block and emits a completion event once it returns. */
internal fun (() -> Unit).asFlow(): Flow<SdkEvent> =
    flow {
        // If the block throws, Completed is never emitted and the catch operator emits an
        // ExceptionEvent instead.
        this@asFlow.invoke()
        emit(DeviceEvent.Completed())
    }.handleSMExceptionEvent()

/**
 * Unlike the SdkEvent overloads, this one does not catch exceptions, so anything thrown by the
 * invoked function reaches the collector.
 */
internal fun <T> ((onEvent: (T) -> Unit) -> Unit).asFlow(): Flow<T> =
    callbackFlow {
        this@asFlow.invoke {
            // The result of trySend is ignored, so an event sent after the channel closes is lost.
            trySend(it)
        }
        // awaitClose suspends until the collector cancels; without it, callbackFlow fails when
        // this block returns.
        awaitClose()
    }

internal fun <A, B> ((A, B, onEvent: (SdkEvent) -> Unit) -> Unit).asFlow(
    firstEvent: A,
    secondEvent: B
): Flow<SdkEvent> =
    callbackFlow {
        this@asFlow.invoke(firstEvent, secondEvent) {
            trySend(it)
        }
        awaitClose()
    }.handleSMExceptionEvent()

internal fun <A, B, C> ((A, B, C, onEvent: (SdkEvent) -> Unit) -> Unit).asFlow(
    firstEvent: A,
    secondEvent: B,
    thirdEvent: C
): Flow<SdkEvent> =
    callbackFlow {
        this@asFlow.invoke(firstEvent, secondEvent, thirdEvent) {
            trySend(it)
        }
        awaitClose()
    }.handleSMExceptionEvent()

internal fun <A, B, C, D> ((A, B, C, D, onEvent: (SdkEvent) -> Unit) -> Unit).asFlow(
    firstEvent: A,
    secondEvent: B,
    thirdEvent: C,
    fourthEvent: D
): Flow<SdkEvent> =
    callbackFlow {
        this@asFlow.invoke(firstEvent, secondEvent, thirdEvent, fourthEvent) {
            trySend(it)
        }
        awaitClose()
    }.handleSMExceptionEvent()

/**
 * Only the first event is read. For example, ValueEvent(5) requested as String ends in error
 * rather than a cast failure.
 */
internal suspend inline fun <reified T : Any> Flow<SdkEvent>.requireValue(): T {
    val event = first()
    if (event is ErrorEvent) error(errorMessage(event))
    return (event as? ValueEvent<*>)?.value as? T
        ?: error("This SdkEvent doesn't contain a value of type ${T::class.simpleName}")
}

/** Turns any exception thrown upstream into an [ExceptionEvent]. */
internal fun Flow<SdkEvent>.handleSMExceptionEvent(): Flow<SdkEvent> = catch {
    // Only exceptions thrown upstream are caught; after this emit, the flow completes.
    emit(ExceptionEvent(it.toSdkException()))
}

internal inline fun <reified From, To> SdkEvent.mapValue(transform: (From) -> To): SdkEvent {
    // A null value also returns the event unchanged.
    val value = (this as? ValueEvent<*>)?.value as? From ?: return this
    return ValueEvent(transform(value))
}

internal fun <K1, V1, K2, V2> SdkEvent.mapMapEntries(
    transformKey: (K1) -> K2,
    transformValue: (V1) -> V2
): SdkEvent {
    // The cast checks only that the value is a Map, so keys or values of the wrong type fail later
    // inside the transforms.
    @Suppress("UNCHECKED_CAST")
    val value = (this as? ValueEvent<*>)?.value as? Map<K1, V1> ?: return this
    // When two keys map to the same new key, the later entry wins; for example, {1: a, -1: b} with
    // an absolute-value key mapping becomes {1: b}.
    val updateMap = value
        .mapKeys { transformKey(it.key) }
        .mapValues { transformValue(it.value) }
    return ValueEvent(updateMap)
}

internal inline fun <reified From, To> Flow<SdkEvent>.mapValueEvent(crossinline mapper: (From) -> To): Flow<SdkEvent> =
    map { event ->
        ((event as? ValueEvent<*>)?.value as? From)?.let { ValueEvent(mapper(it)) } ?: event
    }

internal fun <K1, V1, K2, V2> Flow<SdkEvent>.mapValueEvent(
    mapKey: (K1) -> K2,
    mapValue: (V1) -> V2
): Flow<SdkEvent> =
    map { event ->
        @Suppress("UNCHECKED_CAST")
        val value = (event as? ValueEvent<*>)?.value as? Map<K1, V1>
            ?: return@map event
        val updated = value.mapKeys { mapKey(it.key) }
            .mapValues { mapValue(it.value) }
        ValueEvent(updated)
    }

internal fun runSafely(
    action: (SdkEvent) -> Unit,
    block: () -> Unit
) {
    // Every Throwable, cancellation included, is reported through the action and not rethrown.
    try {
        block()
    } catch (e: Throwable) {
        action(ExceptionEvent(e.toSdkException()))
    }
}

/** A callback flow that stays open until cancelled and reports failures as [ExceptionEvent]s. */
internal fun safeCallbackFlow(block: SendChannel<SdkEvent>.() -> Unit): Flow<SdkEvent> =
    callbackFlow {
        // The block runs with the channel as receiver, so it can send events directly.
        block()
        awaitClose()
    }.handleSMExceptionEvent()
