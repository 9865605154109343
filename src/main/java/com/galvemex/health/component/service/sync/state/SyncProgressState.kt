/*
 * IDLE is the initial state, and IN_PROGRESS is set while a sync block runs.
 */
package com.galvemex.health.component.service.sync.state

enum class SyncProgressState
{
    IDLE,
    IN_PROGRESS;
}
