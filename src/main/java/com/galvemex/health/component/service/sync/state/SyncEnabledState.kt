/*
 * Whether sync is switched on, persisted through DataStorage by the settings manager.
 */
package com.galvemex.health.component.service.sync.state

enum class SyncEnabledState
{
    ENABLED,
    DISABLED,
}
