package mpj.msdk.impl.internal

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import errors.mapError as toDomain
import event.AsyncResultEvent
import event.Event2
import event.SMErrorEvent
import event.SMExceptionEvent
import event.ValueEvent
import event.toSdkException
import devices.Describable as SdkError

/**
 * Calls with a Unit result map to AsyncResultEvent.Success or AsyncResultEvent.Failure, so the
 * sink gets a completion signal with no payload.
 */
private fun AsyncResult<Unit, SMError>.toUnitAction(transformError: (SMError) -> SdkError): Event2 = when (this) {
    is AsyncResult.Success -> AsyncResultEvent.Success
    is AsyncResult.Failure -> AsyncResultEvent.Failure(transformError(error))
}

/**
 * Calls that return a value map to a ValueEvent carrying the result, or to an SMErrorEvent with
 * the transformed error.
 */
private fun <E : SMError, T> AsyncResult<T, E>.toResultAction(transformError: (SMError) -> SdkError): Event2 = when (this) {
    is AsyncResult.Success -> ValueEvent(result)
    is AsyncResult.Failure -> SMErrorEvent(transformError(error))
}

@JvmName("withAction1")
fun <T> (((T) -> Unit, (AsyncResult<Unit, SMError>) -> Unit) -> Unit).withAction(action: (Event2) -> Unit, transformError: (SMError) -> SdkError = SMError::toDomain) {
    // Values from the first callback become ValueEvents, and the second callback's result becomes
    // a success or failure event.
    try {
        this(
            { value -> action(ValueEvent(value)) },
            { asyncResult -> action(asyncResult.toUnitAction(transformError)) }
        )
    } catch (e: Throwable) {
        action(SMExceptionEvent(e.toSdkException()))
    }
}

@JvmName("withAction2")
fun (((AsyncResult<Unit, SMError>) -> Unit, (SMError) -> Unit) -> Unit).withAction(action: (Event2) -> Unit, transformError: (SMError) -> SdkError = SMError::toDomain) {
    // Here the second callback receives a bare SMError, which is reported as an SMErrorEvent
    // rather than AsyncResultEvent.Failure.
    try {
        this(
            { asyncResult -> action(asyncResult.toUnitAction(transformError)) },
            { smError -> action(SMErrorEvent(transformError(smError))) }
        )
    } catch (e: Throwable) {
        action(SMExceptionEvent(e.toSdkException()))
    }
}

@JvmName("withAction3")
fun (((AsyncResult<Unit, SMError>) -> Unit) -> Unit).withAction(action: (Event2) -> Unit, transformError: (SMError) -> SdkError = SMError::toDomain) {
    try {
        this.invoke({ asyncResult -> action(asyncResult.toUnitAction(transformError)) })
    } catch (e: Throwable) {
        action(SMExceptionEvent(e.toSdkException()))
    }
}

@JvmName("withAction4")
fun <A, T, E : SMError> ((List<A>, (AsyncResult<T, E>) -> Unit, (AsyncResult<Unit, SMError>) -> Unit) -> Unit).withAction(list: List<A>, action: (Event2) -> Unit, transformError: (SMError) -> SdkError = SMError::toDomain) {
    // Nothing to process for an empty list
    if (list.isEmpty()) {
        // An empty list skips the call entirely and reports NullEvent, so action still receives an
        // event.
        action(Event2.NullEvent)
        return
    }

    try {
        // Results from the second callback become a ValueEvent or an SMErrorEvent, while the third
        // callback's result becomes an AsyncResultEvent.
        this(
            list,
            { asyncResult -> action(asyncResult.toResultAction(transformError)) },
            { asyncResult: AsyncResult<Unit, SMError> -> action(asyncResult.toUnitAction(transformError)) }
        )
    } catch (e: Throwable) {
        action(SMExceptionEvent(e.toSdkException()))
    }
}

@JvmName("withAction5")
fun <T> (((AsyncResult<T, SMError>) -> Unit) -> Unit).withAction(action: (Event2) -> Unit, transformError: (SMError) -> SdkError = SMError::toDomain) {
    try {
        invoke { asyncResult -> action(asyncResult.toResultAction(transformError)) }
    } catch (e: Throwable) {
        action(SMExceptionEvent(e.toSdkException()))
    }
}

/**
 * Runs a request whose result is heavy to build (a map over all devices) and reports it to
 * [action] as [withAction] does: a [ValueEvent] with the result, or the failure event.
 */
fun <T> heavyWithAction(
    request: ((AsyncResult<T, SMError>) -> Unit) -> Unit,
    action: (Event2) -> Unit,
    transformError: (SMError) -> SdkError = SMError::toDomain,
) = request.withAction(action, transformError)
