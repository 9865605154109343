/*
 * Rebuilds a HealthDetailsScreenState from an 18-slot Arrow tuple, reversing IsoToTuple. Each slot
 * from a to r feeds one constructor argument by position, so the order of the slots is what
 * matters.
 */
package mpj.ui.screens.health

import arrow.core.Tuple18
import mpj.domain.model.UsageTimeGoal
import mpj.domain.msdk.services.health.HealthTimePeriod

/**
 * The type parameters must list the same types in the same order as IsoToTuple. A swap between
 * neighbouring Boolean slots, such as i and j, still compiles.
 */
object IsoFromTuple : (Tuple18<List<HealthTimePeriod>, Boolean, Int, Long?, Boolean, Boolean, Long?, HealthTimePeriod, Boolean, Boolean, Boolean, UsageTimeGoal, Boolean, Boolean, Boolean, UsageTimeBreakdownState, DeviceTimeState, HealthDetailsScreenState.SoundEnvironmentState?>) -> HealthDetailsScreenState {
    /**
     * For example, i = true and j = false produce a state whose popup flag is on and whose
     * snackbar flag is off.
     */
    override fun invoke(from: Tuple18<List<HealthTimePeriod>, Boolean, Int, Long?, Boolean, Boolean, Long?, HealthTimePeriod, Boolean, Boolean, Boolean, UsageTimeGoal, Boolean, Boolean, Boolean, UsageTimeBreakdownState, DeviceTimeState, HealthDetailsScreenState.SoundEnvironmentState?>) =
        HealthDetailsScreenState(
            tabItems = from.a, isFreshPeriodDisplayed = from.b, currentTimePage = from.c, startDateTimestamp = from.d,
            healthFeatureEnabled = from.e, isSynchronizing = from.f, lastSyncTimestamp = from.g,
            period = from.h, showHealthTrackingDisabledPopup = from.i,
            showHealthTrackingDisabledSnackbar = from.j, shouldShowSyncError = from.k,
            usageTimeGoal = from.l, showLiveValuesError = from.m,
            isUsageTimeGoalsRedBadgeVisible = from.n, isBottomSheetVisible = from.o, chartUIStateModel = from.p, currentUsageTimeUIStateModel = from.q,
            soundEnvironmentState = from.r
        )
}
