/*
 * Predicates that group ServiceState values, plus a filter for flows of states.
 */
package mpj.sdk.api.common

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import mpj.domain.msdk.services.common.ServiceState

fun ServiceState.isStopped() : Boolean {
    return this == ServiceState.STOPPED;
}

fun ServiceState.isStartedOrStarting() : Boolean {
    // Counts both STARTING and RUNNING.
    return this == ServiceState.STARTING || this == ServiceState.RUNNING
}

fun ServiceState.isStoppedOrStopping() : Boolean {
    return this == ServiceState.STOPPING || this == ServiceState.STOPPED
}

fun ServiceState.isRunning() : Boolean {
    return this == ServiceState.RUNNING;
}

/**
 * Drops every state except RUNNING; the flow itself does not end.
 */
fun Flow<ServiceState>.ensureServiceIsRunning() : Flow<ServiceState> {
    return this.filter { it == ServiceState.RUNNING };
}
