@file:JvmName("SdkServiceKt")

package app.domain.gateway

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import mpj.domain.gateway.event.SdkEvent

fun SdkService.startAsFlow(): Flow<SdkEvent> =                                                                           // Wraps start() as a Flow of events
    asProducerFlow(this::start)

fun SdkService.startIn(scope: CoroutineScope, onEach: (SdkEvent) -> Unit = {}) {                                       // Starts the service and collects its events in scope
    // The Job from launchIn is dropped, so collection ends only when scope is cancelled or the
    // flow completes.
    startAsFlow().onEach(onEach).launchIn(scope)
}

/**
 * first() cancels collection after one event and throws NoSuchElementException if the flow ends
 * empty.
 */
suspend fun SdkService.awaitFirstEvent(): SdkEvent =                                                                // Awaits first event from SDK service
    startAsFlow().first()

suspend fun SdkService.stopWithResult(): SdkEvent =                                                                                     // Stops SDK service and awaits the result
    asProducerFlow { handler -> stop(handler) }.first()
