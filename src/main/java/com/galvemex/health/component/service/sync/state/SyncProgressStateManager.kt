/*
 * Read-only access to the observable sync progress state.
 */
package com.galvemex.health.component.service.sync.state

import com.galvemex.health.utils.observable.Observable

interface SyncProgressStateManager
{
    val syncProgressState: Observable<SyncProgressState>
}
