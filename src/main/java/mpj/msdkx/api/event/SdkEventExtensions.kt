/*
 * Helpers that read, unwrap and rewrite Event2 payloads, either for one event or across a
 * Flow<Event2>. errorDescription turns error events into text, which the await and throw helpers
 * raise as IllegalStateException. The mapping helpers rewrite only ValueEvent payloads of the
 * expected type and pass every other event through unchanged.
 */
package mpj.msdkx.api.event

import event.AsyncResultEvent
import event.Event2
import event.SMErrorEvent
import event.SMExceptionEvent
import event.SdkErrorEvent
import event.ValueEvent
import event.toSdkException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

fun SdkErrorEvent.errorDescription() = when (this) {
    is AsyncResultEvent.Failure -> value.description
    is SMErrorEvent -> value.description
    is SMExceptionEvent -> value.message ?: "SMExceptionEvent"
}

inline fun <reified T> Event2.valueOrNull(): T? = (this as? ValueEvent<*>)?.value as? T

suspend inline fun <reified T> Flow<Event2>.awaitValue(): T {
    // first() suspends for one event only and throws NoSuchElementException if the flow ends
    // empty; a ValueEvent holding null or a value of another type also fails.
    val event = first()
    if (event is SdkErrorEvent) {
        error(event.errorDescription())
    } else {
        return (event as? ValueEvent<*>)?.value as? T ?: error("This SdkEvent doesn't contain a value of type ${T::class.qualifiedName}")
    }
}

inline fun <reified T> Event2.valueOrThrow(): T {
    if (this is SdkErrorEvent) {
        error(errorDescription())
    } else {
        return (this as? ValueEvent<*>)?.value as? T ?: error("This SdkEvent doesn't contain a value of type ${T::class.qualifiedName}")
    }
}

// Turns any exception thrown upstream into an SMExceptionEvent instead of failing the flow.
@PublishedApi
internal fun Flow<Event2>.handleSMExceptionEvent(): Flow<Event2> = catch {
    // Emitting here ends the flow after the substitute event, and only failures upstream of this
    // operator are caught.
    emit(SMExceptionEvent(it.toSdkException()))
}

fun Event2.isSMExceptionEvent() = this is SMExceptionEvent

inline fun <reified From, To> Flow<Event2>.mapValueEvent(crossinline mapper: (From) -> To): Flow<Event2> = map {
    val event = it as? ValueEvent<*> ?: return@map it
    (event.value as? From)?.let {
        ValueEvent(mapper(it))
    } ?: it
}

inline fun <K, V, reified R, S> Flow<Event2>.mapValueEvent(crossinline mapKey: (K) -> R, crossinline mapValue: (V) -> S): Flow<Event2> = map {
    val mapEvent = it as? ValueEvent<*> ?: return@map it
    val map = mapEvent.value as? Map<*, *> ?: return@map it
    // The K and V casts are unchecked; if two keys map to the same R, mapKeys keeps the last
    // entry, so a two-entry map can shrink to one.
    ValueEvent(map.mapKeys {
        mapKey(it.key as K)
    }.mapValues {
        mapValue(it.value as V)
    })
}

inline fun <reified From, To> Event2.transformEventValue(transform: (From) -> To): Event2 {
    val event = this as? ValueEvent<*> ?: return this
    return (event.value as? From)?.let {
        ValueEvent(transform(it))
    } ?: this
}

inline fun <K, V, reified R, S> Event2.transformEventMapEntries(crossinline transformKey: (K) -> R, crossinline transformValue: (V) -> S): Event2 {
    val map = (this as? ValueEvent<*>)?.value as? Map<*, *> ?: return this
    return ValueEvent(
        map.mapKeys {
            transformKey(it.key as K)
        }.mapValues {
            transformValue(it.value as V)
        }
    )
}
