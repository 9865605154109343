/*
 * Coroutine wrappers that turn callback-based starting and stopping of a HearingDeviceService, and
 * its state observation, into flows and suspending calls.
 */
package mpj.sdk.api.common

import devices.HearingDeviceService
import event.Event2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.lastOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import mpj.domain.msdk.services.common.ServiceState
import mpj.msdkx.api.event.asCallbackFlow
import mpj.msdkx.api.event.untilResult
import mpj.observablex.asFlow

/**
 * Suspends until the first service state arrives and returns it.
 */
suspend fun HearingDeviceService.awaitFirstState() : ServiceState {
    return this.observeServiceState().asFlow().first()
}

/**
 * Starts the service and returns the last event that passes untilResult, or null if none arrives.
 */
suspend fun HearingDeviceService.awaitLastEvent() : Event2? {
    return startAsFlow().untilResult().lastOrNull()
}

suspend fun HearingDeviceService.awaitStopResult() : Event2? {
    return asCallbackFlow(this::stop).untilResult().lastOrNull()
}

fun HearingDeviceService.startAsFlow() : Flow<Event2> {
    return asCallbackFlow(this::start)
}

/**
 * Launches the start flow and returns at once; cancelling the scope cancels it.
 */
fun HearingDeviceService.startIn(scope: CoroutineScope, onEach: (Event2) -> Unit = { }) {
    startAsFlow().onEach(onEach).launchIn(scope)
}
