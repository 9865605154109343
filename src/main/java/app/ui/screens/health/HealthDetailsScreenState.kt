/*
 * Holds everything the health details screen shows as one immutable snapshot, with the sound
 * environment section nested as its own value. Each update makes a new instance with copy, so
 * whatever renders it sees a consistent state. The defaults give the first render: day period with
 * day and month tabs, a loading chart, the feature enabled, syncing off, and no popup, snackbar or
 * error shown.
 */
package app.ui.screens.health

import mpj.domain.model.UsageTimeGoal
import mpj.domain.msdk.services.health.HealthTimePeriod

/**
 * Model representing the state of the Compose Health Details screen
 */
data class HealthDetailsScreenState(
    val tabItems: List<HealthTimePeriod> = listOf(HealthTimePeriod.DAY, HealthTimePeriod.MONTH),
    val isFreshPeriodDisplayed: Boolean = true,
    val currentTimePage: Int = -1,
    val startDateTimestamp: Long? = null,
    val healthFeatureEnabled: Boolean = true,
    val isSynchronizing: Boolean = false,
    val lastSyncTimestamp: Long? = null,
    val period: HealthTimePeriod = HealthTimePeriod.DAY,
    val showHealthTrackingDisabledPopup: Boolean = false,
    val showHealthTrackingDisabledSnackbar: Boolean = false,
    val shouldShowSyncError: Boolean = false,
    val usageTimeGoal: UsageTimeGoal = UsageTimeGoal.HOURS_10,
    val showLiveValuesError: Boolean = false,
    val isUsageTimeGoalsRedBadgeVisible: Boolean = false,
    val isBottomSheetVisible: Boolean = false,
    val chartUIStateModel: UsageTimeBreakdownState = UsageTimeBreakdownState.Loading,
    val currentUsageTimeUIStateModel: DeviceTimeState = DeviceTimeState.Data(),
    val soundEnvironmentState: SoundEnvironmentState = SoundEnvironmentState()
) {
    /**
     * Grouping the sound environment fields lets callers swap the whole section in one copy; by
     * default it starts expanded, unsupported, and with no dialog or badge.
     */
    data class SoundEnvironmentState(
        val isSectionExpanded: Boolean = true,
        val uiState: SoundEnvironmentUIState = SoundEnvironmentUIState.UnsupportedState,
        val showDialog: Boolean = false,
        val showBadge: Boolean = false
    ) {
        /**
         * This empty companion gives extension functions a target reached as
         * SoundEnvironmentState.name.
         */
        companion object
    }

    /**
     * This empty companion likewise lets extensions be called as HealthDetailsScreenState.name.
     */
    companion object
}
