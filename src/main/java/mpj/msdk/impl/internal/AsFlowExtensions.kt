package mpj.msdk.impl.internal

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import errors.mapError as toDomain
import event.AsyncResultEvent
import event.Event2 as Event
import event.ValueEvent
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import devices.Describable as SdkError
import mpj.msdkx.api.event.handleSMExceptionEvent

/**
 * Runs this callback-based request and emits its result as a flow of events.
 *
 * A successful result is emitted as [ValueEvent], a failure as [AsyncResultEvent.Failure].
 */
internal inline fun <T> (((AsyncResult<T, SMError>) -> Unit) -> Unit).asFlow(
    noinline transformError: ((SMError) -> SdkError) = SMError::toDomain
): Flow<Event> = callbackFlow {

    // The callback is handed over before awaitClose, so a result delivered synchronously inside
    // this call is still buffered. Nothing here closes the channel, so the flow stays open after
    // the result until the collector cancels.
    this@asFlow(trySendAsyncResultEvent(transformError))

    // Abort when flow is cancelled.
    awaitClose()
}.handleSMExceptionEvent()

/**
 * Runs this callback-based action with the given argument and emits its outcome as a flow of events.
 *
 * A successful result is emitted as [AsyncResultEvent.Success], a failure as [AsyncResultEvent.Failure].
 */
internal inline fun <T> ((T, (AsyncResult<Unit, SMError>) -> Unit) -> Unit).asFlow(
    arg1: T,
    noinline transformError: ((SMError) -> SdkError) = SMError::toDomain
): Flow<Event> = callbackFlow {

    // Same ordering as the single-callback variant: register first, then suspend.
    this@asFlow(arg1, trySendAsyncEvent(transformError))

    // Abort when flow is cancelled.
    awaitClose()
}.handleSMExceptionEvent()

/**
 * Runs this callback-based action with the given arguments and emits its outcome as a flow of events.
 *
 * A successful result is emitted as [AsyncResultEvent.Success], a failure as [AsyncResultEvent.Failure].
 */
internal inline fun <T, U> ((T, U, (AsyncResult<Unit, SMError>) -> Unit) -> Unit).asFlow(
    arg1: T,
    arg2: U,
    noinline transformError: ((SMError) -> SdkError) = SMError::toDomain
): Flow<Event> = callbackFlow {

    this@asFlow(arg1, arg2, trySendAsyncEvent(transformError))

    // Abort when flow is cancelled.
    awaitClose()
}.handleSMExceptionEvent()

/**
 * Returns a callback that sends the result to this channel.
 *
 * A successful result is sent as [ValueEvent], a failure as [AsyncResultEvent.Failure].
 *
 * @param[transformError] Maps the error of the mobile SDK to an [SdkError].
 */
private inline fun <T> SendChannel<Event>.trySendAsyncResultEvent(
    noinline transformError: ((SMError) -> SdkError) = SMError::toDomain
): (AsyncResult<T, SMError>) -> Unit = { newResult ->
    if (newResult is AsyncResult.Success) {
        // trySend never suspends, so this callback can be called from a non-coroutine thread. Its
        // result is ignored, so a result arriving after the flow is closed is dropped, and results
        // of any other AsyncResult type send nothing.
        trySend(ValueEvent(newResult.result))
    } else if (newResult is AsyncResult.Failure) {
        // transformError runs on whatever thread delivers the result.
        trySend(AsyncResultEvent.Failure(transformError(newResult.error)))
    }
}

/**
 * Returns a callback that sends the outcome of an action without result value to this channel.
 *
 * A successful result is sent as [AsyncResultEvent.Success], a failure as [AsyncResultEvent.Failure].
 *
 * @param[transformError] Maps the error of the mobile SDK to an [SdkError].
 */
private inline fun SendChannel<Event>.trySendAsyncEvent(
    noinline transformError: ((SMError) -> SdkError) = SMError::toDomain
): (AsyncResult<Unit, SMError>) -> Unit = { newResult ->
    if (newResult is AsyncResult.Success) {
        // The Unit result carries no value, so only the fact of success is sent.
        trySend(AsyncResultEvent.Success)
    } else if (newResult is AsyncResult.Failure) {
        trySend(AsyncResultEvent.Failure(transformError(newResult.error)))
    }
}
