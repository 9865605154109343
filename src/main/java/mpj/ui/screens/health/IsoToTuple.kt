/*
 * Flattens a HealthDetailsScreenState into an 18-slot Arrow tuple, the inverse of IsoFromTuple.
 * Passing the result back through IsoFromTuple gives a state with every field equal to the
 * original.
 */
package mpj.ui.screens.health

import arrow.core.Tuple18
import mpj.domain.model.UsageTimeGoal
import mpj.domain.msdk.services.health.HealthTimePeriod

object IsoToTuple :
    (HealthDetailsScreenState) ->
            Tuple18<List<HealthTimePeriod>, Boolean, Int, Long?, Boolean, Boolean, Long?, HealthTimePeriod, Boolean, Boolean, Boolean, UsageTimeGoal, Boolean, Boolean, Boolean, UsageTimeBreakdownState, DeviceTimeState, HealthDetailsScreenState.SoundEnvironmentState?> {
    /**
     * The slot letters follow IsoFromTuple's order, for example h holds period and r holds the
     * nullable sound environment state. Both objects must change together.
     */
    override fun invoke(from: HealthDetailsScreenState) = Tuple18(
        a = from.tabItems, b = from.isFreshPeriodDisplayed, c = from.currentTimePage,
        d = from.startDateTimestamp, e = from.healthFeatureEnabled, f = from.isSynchronizing,
        g = from.lastSyncTimestamp, h = from.period, i = from.showHealthTrackingDisabledPopup,
        j = from.showHealthTrackingDisabledSnackbar, k = from.shouldShowSyncError,
        l = from.usageTimeGoal, m = from.showLiveValuesError,
        n = from.isUsageTimeGoalsRedBadgeVisible, o = from.isBottomSheetVisible,
        p = from.chartUIStateModel, q = from.currentUsageTimeUIStateModel, r = from.soundEnvironmentState
    )
}
