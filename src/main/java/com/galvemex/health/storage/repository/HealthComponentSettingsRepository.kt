/*
 * Declares storage for component settings. These are a sync-enabled state that can be read once or
 * watched as a Flow, and a history of that state keyed by Instant within an interval. They also
 * include a flag that marks legacy health records as cleared and an optional component version.
 */
package com.galvemex.health.storage.repository

import com.galvemex.health.component.service.sync.state.SyncEnabledState
import com.galvemex.health.utils.datetime.Interval
import java.time.Instant
import kotlinx.coroutines.flow.Flow

internal interface HealthComponentSettingsRepository {

    suspend fun isSyncEnabledStateExists(): Boolean

    val syncEnabledStateFlow: Flow<SyncEnabledState>

    suspend fun getSyncEnabledState(): SyncEnabledState

    suspend fun setSyncEnabledState(state: SyncEnabledState)

    fun removeSyncEnabledStatePref()

    suspend fun getSyncEnabledStatesWithin(interval: Interval): Map<Instant, SyncEnabledState>

    /**
     * The two deprecated members are declared without suspend, and callers are pointed to the
     * suspending setSyncEnabledState and getSyncEnabledState.
     */
    @Deprecated(
        message = "Method is deprecated. Use setSyncEnabledState(state) instead.",
        replaceWith = ReplaceWith("this.setSyncEnabledState(state)")
    )
    @SuppressWarnings("kotlin:S1133")
    fun setPrefsSyncEnabledState(state: SyncEnabledState)

    @Deprecated(
        message = "Method is deprecated. Use getSyncEnabledState() instead.",
        replaceWith = ReplaceWith("this.getSyncEnabledState()")
    )
    val prefsSyncEnabledState: SyncEnabledState

    fun isLegacyHealthRecordsCleared(): Boolean

    fun setLegacyHealthRecordsCleared()

    suspend fun getComponentVersion(): Int?

    suspend fun setComponentVersion(version: Int)
}
