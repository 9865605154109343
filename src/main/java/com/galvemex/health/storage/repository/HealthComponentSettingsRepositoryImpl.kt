/*
 * Keeps the component's settings in two stores. Sync enabled state rows live in
 * SyncEnabledStateDao. The legacy sync flag, a legacy-records-cleared flag and a component version
 * live in SharedPreferences.
 */
package com.galvemex.health.storage.repository

import android.content.SharedPreferences
import com.galvemex.health.component.service.sync.state.SyncEnabledState
import com.galvemex.health.db.dao.SyncEnabledStateDao
import com.galvemex.health.db.entity.SyncEnabledStateEntity
import com.galvemex.health.utils.datetime.Interval
import java.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * These strings are the stored preference keys, so renaming one makes earlier saved values
 * unreachable.
 */
private const val KEY_SYNC_ENABLED_STATE = "sync_enabled_state"
private const val KEY_LEGACY_RECORDS_CLEARED = "legacy_health_records_cleared"
private const val KEY_COMPONENT_VERSION = "component_version"

/**
 * The sync switch is kept as a history of changes in the database; the older preference holding
 * only the current state is read once by the data migration. Without any stored state sync is
 * enabled.
 */
internal class HealthComponentSettingsRepositoryImpl(
    private val preferences: SharedPreferences,
    private val syncEnabledStateDao: SyncEnabledStateDao,
) : HealthComponentSettingsRepository {

    /**
     * True once any state row exists, whatever its value. This lets a caller tell a stored ENABLED
     * apart from the default.
     */
    override suspend fun isSyncEnabledStateExists(): Boolean = syncEnabledStateDao.getCount() > 0

    /**
     * A new flow is built on each access. distinctUntilChanged drops repeats, so a new ENABLED row
     * after an ENABLED one reaches no collector.
     */
    override val syncEnabledStateFlow: Flow<SyncEnabledState>
        get() = syncEnabledStateDao.getLatestFlow()
            .map { it?.state ?: DEFAULT_STATE }
            .distinctUntilChanged()

    override suspend fun getSyncEnabledState(): SyncEnabledState =
        syncEnabledStateDao.getLatest()?.state ?: DEFAULT_STATE

    override suspend fun setSyncEnabledState(state: SyncEnabledState) {
        // Each call inserts a new row rather than overwriting one, so getSyncEnabledStatesWithin
        // sees every change.
        syncEnabledStateDao.insertSuspend(SyncEnabledStateEntity.create(state))
    }

    override fun removeSyncEnabledStatePref() {
        preferences.edit().remove(KEY_SYNC_ENABLED_STATE).apply()
    }

    /**
     * If two rows share a time, associate keeps the one that comes later in the DAO's list.
     */
    override suspend fun getSyncEnabledStatesWithin(interval: Interval): Map<Instant, SyncEnabledState> =
        syncEnabledStateDao.getStatesWithin(interval.start, interval.end)
            .associate { it.time to it.state }

    @Deprecated("Method is deprecated. Use setSyncEnabledState(state) instead.")
    override fun setPrefsSyncEnabledState(state: SyncEnabledState) {
        preferences.edit().putString(KEY_SYNC_ENABLED_STATE, state.name).apply()
    }

    /**
     * valueOf throws for a stored name that matches no SyncEnabledState constant.
     */
    @Deprecated("Method is deprecated. Use getSyncEnabledState() instead.")
    override val prefsSyncEnabledState: SyncEnabledState
        get() = preferences.getString(KEY_SYNC_ENABLED_STATE, null)
            ?.let { SyncEnabledState.valueOf(it) }
            ?: DEFAULT_STATE

    override fun isLegacyHealthRecordsCleared(): Boolean =
        preferences.getBoolean(KEY_LEGACY_RECORDS_CLEARED, false)

    override fun setLegacyHealthRecordsCleared() {
        preferences.edit().putBoolean(KEY_LEGACY_RECORDS_CLEARED, true).apply()
    }

    /**
     * The contains check lets null mean never set. getInt alone would return the fallback 0.
     */
    override suspend fun getComponentVersion(): Int? =
        if (preferences.contains(KEY_COMPONENT_VERSION)) preferences.getInt(KEY_COMPONENT_VERSION, 0) else null

    override suspend fun setComponentVersion(version: Int) {
        preferences.edit().putInt(KEY_COMPONENT_VERSION, version).apply()
    }

    private companion object {
        val DEFAULT_STATE = SyncEnabledState.ENABLED
    }
}
