/*
 * Routes app events into three pairs of streams: state, action and error. AsyncResultEvent values
 * and throwables go to replay-1 shared flows, so every collector sees each emission and a new
 * collector gets the latest one. SdkErrorEvent values and firmware-version errors go to conflated
 * channels read as flows, so each item reaches only one collector and an unread item is replaced
 * by the next. None of the emit methods suspend.
 */
package app.domain

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import devices.DeviceError
import event.AsyncResultEvent
import event.Event2 as Event
import event.SdkErrorEvent
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EventBus @Inject constructor() {

    private val _stateEvents = createLatestFlow<AsyncResultEvent>()

    /**
     * CONFLATED keeps only the newest unread event, so trySend succeeds while the channel is open.
     */
    private val eventChannel = Channel<SdkErrorEvent>(Channel.CONFLATED)

    private val _eventFlow: Flow<SdkErrorEvent> = eventChannel.receiveAsFlow()

    private val _actionEvents = createLatestFlow<AsyncResultEvent>()

    private val actionChannel = Channel<SdkErrorEvent>(Channel.CONFLATED)

    private val _actionFlow: Flow<SdkErrorEvent> = actionChannel.receiveAsFlow()

    private val _errorEvents = createLatestFlow<Throwable>()

    private val errorChannel = Channel<DeviceError.IncompatibleFirmwareVersions>(
        Channel.CONFLATED
    )

    private val _errorFlow: Flow<DeviceError.IncompatibleFirmwareVersions> = errorChannel.receiveAsFlow()

    val eventFlow: Flow<SdkErrorEvent> get() = _eventFlow
    val stateEvents: Flow<AsyncResultEvent> get() = _stateEvents

    val errorFlow: Flow<DeviceError.IncompatibleFirmwareVersions> get() = _errorFlow
    val errorEvents: Flow<Throwable> get() = _errorEvents

    val actionFlow: Flow<SdkErrorEvent> get() = _actionFlow
    val actionEvents: Flow<AsyncResultEvent> get() = _actionEvents

    /**
     * Replay 1 with DROP_OLDEST means tryEmit never fails or suspends; a new value replaces the
     * buffered one for slow collectors.
     */
    private fun <T> createLatestFlow(): MutableSharedFlow<T> {
        return MutableSharedFlow(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    }

    fun emitState(event : Event) {
        // An Event of neither type falls through with no effect.
        when(event) {
            is AsyncResultEvent -> {
                _stateEvents.tryEmit(event)
            }
            is SdkErrorEvent -> {
                eventChannel.trySend(event)
            }
        }
    }

    /**
     * Returns the send result; nothing here closes the channel, so an unread error is replaced
     * instead of the send failing.
     */
    fun sendError(error: DeviceError.IncompatibleFirmwareVersions): ChannelResult<Unit> {
        return errorChannel.trySend(error)
    }

    /**
     * With DROP_OLDEST buffering this returns true rather than rejecting the value.
     */
    fun tryEmitError(event : Throwable) : Boolean {
        return _errorEvents.tryEmit(event)
    }

    /**
     * Same routing as emitState, but into the action flow and channel, which have their own
     * subscribers.
     */
    fun emitAction(event : Event) {
        when(event) {
            is AsyncResultEvent -> {
                _actionEvents.tryEmit(event)
            }
            is SdkErrorEvent -> {
                actionChannel.trySend(event)
            }
        }
    }
}
