@file:JvmName("MutableSyncProgressStateManagerKt")

package com.galvemex.health.component.service.sync.state

/**
 * Manages the internal sync progress state before and after executing [block].
 */
suspend fun <T> MutableSyncProgressStateManager.executeBetweenStates(
    block: suspend () -> T
): T
{
    setState(SyncProgressState.IN_PROGRESS)
    // Observers see IN_PROGRESS while block runs, then IDLE once it returns or fails.
    val result = try
    {
        block()
    }
    finally
    {
        setState(SyncProgressState.IDLE)
    }
    return result
}
