/*
 * Service lifecycle states plus predicates, two of which group a transitional state with its
 * settled neighbour.
 */
package mpj.domain.msdk.services.common

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

enum class ServiceState {
    STOPPED, STARTING, RUNNING, STOPPING;
}

// Passes on only the RUNNING states of the upstream flow.
fun Flow<ServiceState>.ensureServiceIsRunning(): Flow<ServiceState> = filter { it == ServiceState.RUNNING }

fun ServiceState.isRunning() = this == ServiceState.RUNNING
/**
 * STARTING counts as started, so this is true before RUNNING is reached.
 */
fun ServiceState.isStartedOrStarting() = this == ServiceState.STARTING || this == ServiceState.RUNNING
fun ServiceState.isStopped() = this == ServiceState.STOPPED
/**
 * Unlike isStopped, a service still STOPPING counts here.
 */
fun ServiceState.isStoppedOrStopping() = this == ServiceState.STOPPING || this == ServiceState.STOPPED
