package mpj.data.gateway.internal

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import events.DeviceEvent
import events.ErrorEvent
import events.FaultEvent
import events.SdkEvent
import events.ValueEvent
import events.mapToDomainError
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import mapper.toDomain
import app.domain.gateway.ObservableValue
import app.domain.gateway.Subscription
import app.domain.gateway.handleSMExceptionEvent
import mpj.domain.msdk.common.SdkError
import mpj.domain.util.offerIfOpen

/**
 * Invokes the function with a completion callback and reports the outcome to [action].
 * A thrown exception is reported as [ErrorEvent].
 */
internal fun (((AsyncResult<Unit, SMError>) -> Unit) -> Unit).withAction(
    action: (SdkEvent) -> Unit,
    transformError: (SMError) -> SdkError
) {
    try {
        // If the function calls the callback before returning and action throws, the catch below
        // calls action again with an ErrorEvent.
        invoke { result -> action(toUnitEvent(result, transformError)) }
    } catch (throwable: Throwable) {
        action(ErrorEvent(throwable.mapToDomainError()))
    }
}

/**
 * replay is passed to register unchanged for every subscriber of this wrapper.
 */
internal fun <T> Observable<T>.asObservableValue(replay: Boolean = true): ObservableValue<T> =
    object : ObservableValue<T> {
        override fun subscribe(subscriber: (T) -> Unit): Subscription {
            // Each subscribe registers separately, and the returned Subscription unregisters only
            // its own token.
            val token = register(subscriber, replay)
            return Subscription { token.unregister() }
        }
    }

// Case when the callback looks like (AsyncResult<Unit, SMError>) -> Unit
internal fun (((AsyncResult<Unit, SMError>) -> Unit) -> Unit).asFlow(
    transformError: (SMError) -> SdkError = SMError::toDomain
): Flow<SdkEvent> = callbackFlow<SdkEvent> {
    // Every callback passed in sends into this flow's channel, so events reach the collector
    // however often the function reports. The channel here is the ProducerScope itself;
    // this@asFlow is the function being wrapped.
    this@asFlow(offerAsyncEvent(this, transformError))
    // Keeps the flow open after the function returns, because the callback may fire later.
    // callbackFlow fails if its block ends without this. No code here closes the channel, so the
    // flow runs until the collector cancels, even after a completion event.
    awaitClose()
}.handleSMExceptionEvent()

// Case when the callback looks like (AsyncResult<T, SMError>) -> Unit
@JvmName("asFlowValueEvent")
internal fun <T> (((AsyncResult<T, SMError>) -> Unit) -> Unit).asFlow(
    transformError: (SMError) -> SdkError = SMError::toDomain
): Flow<SdkEvent> = callbackFlow<SdkEvent> {
    // Success is emitted as ValueEvent carrying the result, never DeviceEvent.Success; a failure
    // still becomes DeviceEvent.Failure.
    this@asFlow(offerAsyncResultEvent(this, transformError))
    awaitClose()
}.handleSMExceptionEvent()

// Case when the callbacks look like ((T) -> Unit, (AsyncResult<Unit, SMError>) -> Unit)
@JvmName("asFlowValueEvent")
internal fun <T> (((T) -> Unit, (AsyncResult<Unit, SMError>) -> Unit) -> Unit).asFlow(
    transformError: (SMError) -> SdkError = SMError::toDomain
): Flow<SdkEvent> = callbackFlow<SdkEvent> {
    // Each value is emitted as its own ValueEvent, and the completion result follows as a
    // DeviceEvent through the second callback.
    this@asFlow({ value -> offerIfOpen(ValueEvent(value)) }, offerAsyncEvent(this, transformError))
    awaitClose()
}.handleSMExceptionEvent()

/**
 * Invokes the function with a value callback and a completion callback,
 * reporting both to [action] as [SdkEvent]s. A thrown exception is reported as [ErrorEvent].
 */
@JvmName("withActionValueEvent")
fun <T : Any> (((T) -> Unit, (AsyncResult<Unit, SMError>) -> Unit) -> Unit).withAction(
    action: (SdkEvent) -> Unit,
    transformError: (SMError) -> SdkError = SMError::toDomain
) {
    // Exceptions thrown while either callback runs synchronously are caught here as well, so
    // action may get a second event.
    try {
        this(
            { value -> action(ValueEvent(value)) },
            { result -> action(toUnitEvent(result, transformError)) }
        )
    } catch (throwable: Throwable) {
        action(ErrorEvent(throwable.mapToDomainError()))
    }
}

/**
 * Invokes the function with a completion callback and an error callback,
 * reporting both to [action] as [SdkEvent]s. A thrown exception is reported as [ErrorEvent].
 */
@JvmName("withActionErrorEvent")
fun (((AsyncResult<Unit, SMError>) -> Unit, (SMError) -> Unit) -> Unit).withAction(
    action: (SdkEvent) -> Unit,
    transformError: (SMError) -> SdkError
) {
    // The first callback handles completion and the second handles errors. A failed completion
    // becomes DeviceEvent.Failure, while a reported error becomes FaultEvent.
    try {
        this(
            { result -> action(toUnitEvent(result, transformError)) },
            { error -> action(FaultEvent(transformError(error))) }
        )
    } catch (throwable: Throwable) {
        action(ErrorEvent(throwable.mapToDomainError()))
    }
}

/**
 * Invokes the function with [list], a result callback and a completion callback,
 * reporting both to [action] as [SdkEvent]s. An empty [list] is reported as [SdkEvent.Empty]
 * without invoking the function.
 */
@JvmName("withActionWithListParam")
fun <A : Any, T, E : SMError> (
    (List<A>, (AsyncResult<T, E>) -> Unit, (AsyncResult<Unit, SMError>) -> Unit) -> Unit
).withAction(
    list: List<A>,
    action: (SdkEvent) -> Unit,
    transformError: (SMError) -> SdkError = SMError::toDomain
) {
    // An empty list emits only SdkEvent.Empty. The function is never invoked, so no completion
    // event follows.
    if (list.isEmpty()) {
        action(SdkEvent.Empty)
    } else {
        try {
            this(
                list,
                { result -> action(toValueEvent(result, transformError)) },
                { result -> action(toUnitEvent(result, transformError)) }
            )
        } catch (throwable: Throwable) {
            action(ErrorEvent(throwable.mapToDomainError()))
        }
    }
}

// Case when callback looks like (A, B, (AsyncResult<Unit, SMError>) -> Unit)
@JvmName("asFlowWithParam2")
internal fun <A, B> (
    // param1: A, param2: B, callback: (AsyncResult<Unit, SMError>) -> Unit
    (A, B, ((AsyncResult<Unit, SMError>) -> Unit)) -> Unit
).asFlow(
    param1: A,
    param2: B,
    transformError: (SMError) -> SdkError = SMError::toDomain
): Flow<SdkEvent> = callbackFlow<SdkEvent> {
    this@asFlow(param1, param2, offerAsyncEvent(this, transformError))
    awaitClose()
}.handleSMExceptionEvent()

// Case when callback looks like (Param, (AsyncResult<Unit, SMError>) -> Unit)
@JvmName("asFlowWithParam")
internal fun <A> ((A, ((AsyncResult<Unit, SMError>) -> Unit)) -> Unit).asFlow(
    param: A,
    transformError: (SMError) -> SdkError = SMError::toDomain
): Flow<SdkEvent> = callbackFlow<SdkEvent> {
    this@asFlow(param, offerAsyncEvent(this, transformError))
    awaitClose()
}.handleSMExceptionEvent()

// Case when callbacks look like ((AsyncResult<Unit, SMError>) -> Unit, (SMError) -> Unit)
@JvmName("asFlowErrorEvent")
internal fun (
    (
        ((AsyncResult<Unit, SMError>) -> Unit),
        ((SMError) -> Unit)
    ) -> Unit
).asFlow(
    transformError: (SMError) -> SdkError = SMError::toDomain
): Flow<SdkEvent> = callbackFlow<SdkEvent> {
    // The trailing lambda is the error callback. Its errors become FaultEvent, while a failed
    // completion becomes DeviceEvent.Failure, so collectors can tell the two paths apart.
    this@asFlow(offerAsyncEvent(this, transformError)) { error ->
        offerIfOpen(FaultEvent(transformError(error)))
    }
    awaitClose()
}.handleSMExceptionEvent()

/**
 *  Returns a callback that sends the completion result to [channel] as [DeviceEvent],
 *  after mapping a failure to a domain error
 */
private fun offerAsyncEvent(
    channel: SendChannel<SdkEvent>,
    transformError: (SMError) -> SdkError = SMError::toDomain
): (AsyncResult<Unit, SMError>) -> Unit = { result ->
    when (result) {
        is AsyncResult.Success -> channel.offerIfOpen(DeviceEvent.Success())
        is AsyncResult.Failure -> channel.offerIfOpen(DeviceEvent.Failure(transformError(result.error)))
    }
}

/**
 *  Returns a callback that sends a received value to [channel] as [ValueEvent],
 *  or a failure as [DeviceEvent.Failure] after mapping it to a domain error
 */
private fun <T> offerAsyncResultEvent(
    channel: SendChannel<SdkEvent>,
    transformError: (SMError) -> SdkError = SMError::toDomain
): (AsyncResult<T, SMError>) -> Unit = { result ->
    when (result) {
        is AsyncResult.Success -> channel.offerIfOpen(ValueEvent(result.result))
        is AsyncResult.Failure -> channel.offerIfOpen(DeviceEvent.Failure(transformError(result.error)))
    }
}

// Maps a result carrying a value to a ValueEvent, or a failure to a FaultEvent
@Suppress("kotlin:S6512")
private fun <E : SMError, T> toValueEvent(
    result: AsyncResult<T, E>,
    transformError: (SMError) -> SdkError
): SdkEvent =
    when (result) {
        is AsyncResult.Success -> ValueEvent(result.result)
        is AsyncResult.Failure -> FaultEvent(transformError(result.error))
    }

// Maps a completion result to a DeviceEvent
private fun toUnitEvent(
    result: AsyncResult<Unit, SMError>,
    transformError: (SMError) -> SdkError
): SdkEvent =
    when (result) {
        is AsyncResult.Success -> DeviceEvent.Success()
        is AsyncResult.Failure -> DeviceEvent.Failure(transformError(result.error))
    }
