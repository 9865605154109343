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

    /**
     * replay = 1 lets a new collector see the latest value at once. DROP_OLDEST overwrites values
     * that slow collectors have not taken, so tryEmit never fails.
     */
    private val stateEvents = createLatestFlow<AsyncResultEvent>()

    /**
     * A conflated channel keeps only the newest unreceived event. receiveAsFlow hands each event
     * to just one collector, even when several are collecting.
     */
    private val eventChannel = Channel<SdkErrorEvent>(Channel.CONFLATED)

    private val eventFlow: Flow<SdkErrorEvent> = eventChannel.receiveAsFlow()

    private val actionEvents = createLatestFlow<AsyncResultEvent>()

    private val actionChannel = Channel<SdkErrorEvent>(Channel.CONFLATED)

    private val actionFlow: Flow<SdkErrorEvent> = actionChannel.receiveAsFlow()

    private val errorEvents = createLatestFlow<Throwable>()

    private val errorChannel = Channel<DeviceError.IncompatibleFirmwareVersions>(
        Channel.CONFLATED
    )

    private val errorFlow: Flow<DeviceError.IncompatibleFirmwareVersions> = errorChannel.receiveAsFlow()

    fun getEventFlow(): Flow<SdkErrorEvent> = eventFlow
    fun getStateEvents(): Flow<AsyncResultEvent> = stateEvents

    fun getErrorFlow(): Flow<DeviceError.IncompatibleFirmwareVersions> = errorFlow
    fun getErrorEvents(): Flow<Throwable> = errorEvents

    fun getActionFlow(): Flow<SdkErrorEvent> = actionFlow
    fun getActionEvents(): Flow<AsyncResultEvent> = actionEvents

    private fun <T> createLatestFlow(): MutableSharedFlow<T> {
        return MutableSharedFlow(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    }

    /**
     * An Event that matches neither branch is dropped without notice.
     */
    fun emitState(event : Event) {
        when(event) {
            is AsyncResultEvent -> {
                stateEvents.tryEmit(event)
            }
            is SdkErrorEvent -> {
                eventChannel.trySend(event)
            }
        }
    }

    /**
     * On the conflated channel, trySend replaces any unreceived error instead of failing.
     */
    fun sendError(error: DeviceError.IncompatibleFirmwareVersions): ChannelResult<Unit> {
        return errorChannel.trySend(error)
    }

    /**
     * Because overflow drops the oldest value, this always returns true.
     */
    fun tryEmitError(event : Throwable) : Boolean {
        return errorEvents.tryEmit(event)
    }

    fun emitAction(event : Event) {
        when(event) {
            is AsyncResultEvent -> {
                actionEvents.tryEmit(event)
            }
            is SdkErrorEvent -> {
                actionChannel.trySend(event)
            }
        }
    }
}
