package mpj.msdkx.api.event

import event.AsyncResultEvent
import event.Event2
import event.SMExceptionEvent
import event.SdkErrorEvent
import event.toSdkException
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformWhile

fun (() -> Unit).asFlow(): Flow<Event2> = flow {
    invoke()
    // Reached only if invoke returned without throwing.
    emit(AsyncResultEvent.Success)
}.handleSMExceptionEvent()

fun <T> (((T) -> Unit) -> Unit).asFlow(): Flow<T> = callbackFlow {
    // trySend never suspends, so the callback may fire from any thread; a value the channel cannot
    // take is dropped.
    invoke { value -> trySend(value) }
    // Nothing closes the channel, so the flow runs until the collector cancels.
    awaitClose()
}

fun <P1, P2> ((P1, P2, (Event2) -> Unit) -> Unit).asFlow(
    p1: P1, p2: P2,
): Flow<Event2> = safeCallbackFlow {
    invoke(p1, p2) { value -> trySend(value) }
}

fun <P1, P2, P3> ((P1, P2, P3, (Event2) -> Unit) -> Unit).asFlow(
    p1: P1, p2: P2, p3: P3
): Flow<Event2> = safeCallbackFlow {
    invoke(p1, p2, p3) { value -> trySend(value) }
}

fun <P1, P2, P3, P4> ((P1, P2, P3, P4, (Event2) -> Unit) -> Unit).asFlow(
    p1: P1, p2: P2, p3: P3, p4: P4
): Flow<Event2> = safeCallbackFlow {
    invoke(p1, p2, p3, p4) { value -> trySend(value) }
}

// Reports any failure of the block to the action as an exception event.
fun runSafely(action: (Event2) -> Unit, block: () -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        action(SMExceptionEvent(e.toSdkException()))
    }
}

inline fun safeCallbackFlow(crossinline block: SendChannel<Event2>.() -> Unit): Flow<Event2> = callbackFlow {
    block(this)
    // Suspends until the collector cancels or the block closes the channel.
    awaitClose()
}.handleSMExceptionEvent()

/** Runs [block] with a callback and emits every event it reports until the collector cancels. */
fun asCallbackFlow(block: ((Event2) -> Unit) -> Unit): Flow<Event2> = block.asFlow()

/**
 * The events up to and including the call's result (success, failure or exception): the flow ends
 * with it, so awaiting the last event returns. A started service's later events are not waited for.
 */
fun Flow<Event2>.untilResult(): Flow<Event2> =
    transformWhile { emit(it); it !is AsyncResultEvent && it !is SdkErrorEvent }

/** Like [asCallbackFlow] for a call taking two arguments before its callback. */
fun <P1, P2> asCallbackFlowOf(block: (P1, P2, (Event2) -> Unit) -> Unit, p1: P1, p2: P2): Flow<Event2> =
    block.asFlow(p1, p2)
