/*
 * Gives HealthDetailsScreenState a full set of Arrow optics, so callers can read or replace one
 * field of the immutable screen state without writing copy calls by hand. An iso turns the whole
 * state into an 18-slot Tuple18 and back. Eighteen companion lenses cover those same fields, and
 * two optionals expose lastSyncTimestamp and startDateTimestamp only when they are non-null. Every
 * later extension composes one of these companion optics onto an outer optic that already focuses
 * a HealthDetailsScreenState, so a chain like outer.period reaches the field from a larger
 * structure. Each update returns a new state through copy, and the input is never changed.
 */
package app.ui.screens.health

import arrow.core.Either
import arrow.core.Tuple18
import arrow.optics.Fold
import arrow.optics.Getter
import arrow.optics.PEvery
import arrow.optics.PIso
import arrow.optics.PLens
import arrow.optics.POptional
import arrow.optics.PPrism
import arrow.optics.PSetter
import arrow.optics.PTraversal
import mpj.domain.model.UsageTimeGoal
import mpj.domain.msdk.services.health.HealthTimePeriod

// ISOS

public val HealthDetailsScreenState.Companion.iso: PIso<HealthDetailsScreenState, HealthDetailsScreenState, Tuple18<List<HealthTimePeriod>, Boolean, Int, Long?, Boolean, Boolean, Long?, HealthTimePeriod, Boolean, Boolean, Boolean, UsageTimeGoal, Boolean, Boolean, Boolean, UsageTimeBreakdownState, DeviceTimeState, HealthDetailsScreenState.SoundEnvironmentState>, Tuple18<List<HealthTimePeriod>, Boolean, Int, Long?, Boolean, Boolean, Long?, HealthTimePeriod, Boolean, Boolean, Boolean, UsageTimeGoal, Boolean, Boolean, Boolean, UsageTimeBreakdownState, DeviceTimeState, HealthDetailsScreenState.SoundEnvironmentState>> get() = PIso(
  get = {
    s: HealthDetailsScreenState ->
    Tuple18(
      s.tabItems,
      s.healthFeatureEnabled,
      s.currentTimePage,
      s.lastSyncTimestamp,
      s.isSynchronizing,
      s.shouldShowSyncError,
      s.startDateTimestamp,
      s.period,
      s.isFreshPeriodDisplayed,
      s.isBottomSheetVisible,
      s.showLiveValuesError,
      s.usageTimeGoal,
      s.isUsageTimeGoalsRedBadgeVisible,
      s.showHealthTrackingDisabledPopup,
      s.showHealthTrackingDisabledSnackbar,
      s.chartUIStateModel,
      s.currentUsageTimeUIStateModel,
      s.soundEnvironmentState
    )
  },
  reverseGet = {
    t: Tuple18<List<HealthTimePeriod>,
        Boolean,
        Int,
        Long?,
        Boolean,
        Boolean,
        Long?,
        HealthTimePeriod,
        Boolean,
        Boolean,
        Boolean,
        UsageTimeGoal,
        Boolean,
        Boolean,
        Boolean,
        UsageTimeBreakdownState,
        DeviceTimeState,
        HealthDetailsScreenState.SoundEnvironmentState> ->
    HealthDetailsScreenState(
      tabItems = t.first,
      healthFeatureEnabled = t.second,
      currentTimePage = t.third,
      lastSyncTimestamp = t.fourth,
      isSynchronizing = t.fifth,
      shouldShowSyncError = t.sixth,
      startDateTimestamp = t.seventh,
      period = t.eighth,
      isFreshPeriodDisplayed = t.ninth,
      isBottomSheetVisible = t.tenth,
      showLiveValuesError = t.eleventh,
      usageTimeGoal = t.twelfth,
      isUsageTimeGoalsRedBadgeVisible = t.thirteenth,
      showHealthTrackingDisabledPopup = t.fourteenth,
      showHealthTrackingDisabledSnackbar = t.fifteenth,
      chartUIStateModel = t.sixteenth,
      currentUsageTimeUIStateModel = t.seventeenth,
      soundEnvironmentState = t.eighteenth
    )
  }
)

// LENSES

public inline val HealthDetailsScreenState.Companion.chartUIStateModel: PLens<HealthDetailsScreenState, HealthDetailsScreenState, UsageTimeBreakdownState, UsageTimeBreakdownState> get() = PLens(
  get = { s: HealthDetailsScreenState -> s.chartUIStateModel },
  set = { s: HealthDetailsScreenState, value: UsageTimeBreakdownState -> s.copy(chartUIStateModel = value) }
)

/**
 * set goes through copy, so the receiver is left as it was. set(s, 3) returns a state whose
 * currentTimePage is 3, while s keeps its old page and the other seventeen fields carry over
 * unchanged.
 */
public inline val HealthDetailsScreenState.Companion.currentTimePage: PLens<HealthDetailsScreenState, HealthDetailsScreenState, Int, Int> get() = PLens(
  get = { s: HealthDetailsScreenState -> s.currentTimePage },
  set = { s: HealthDetailsScreenState, value: Int -> s.copy(currentTimePage = value) }
)

/**
 * Replaces the whole DeviceTimeState at once. To change one value inside it, the caller must build
 * the new nested object or compose another optic for that type onto this lens.
 */
public inline val HealthDetailsScreenState.Companion.currentUsageTimeUIStateModel: PLens<HealthDetailsScreenState, HealthDetailsScreenState, DeviceTimeState, DeviceTimeState> get() = PLens(
  get = { s: HealthDetailsScreenState -> s.currentUsageTimeUIStateModel },
  set = { s: HealthDetailsScreenState, value: DeviceTimeState -> s.copy(currentUsageTimeUIStateModel = value) }
)

/**
 * modify(s) { !it } flips the flag in one call. A state with healthFeatureEnabled = false comes
 * back true, and applying it twice gives back the original value.
 */
public inline val HealthDetailsScreenState.Companion.healthFeatureEnabled: PLens<HealthDetailsScreenState, HealthDetailsScreenState, Boolean, Boolean> get() = PLens(
  get = { s: HealthDetailsScreenState -> s.healthFeatureEnabled },
  set = { s: HealthDetailsScreenState, value: Boolean -> s.copy(healthFeatureEnabled = value) }
)

/**
 * Focuses the raw Long?, so null is an ordinary value here: get returns null when no sync time is
 * stored, and set(s, null) clears it. The lastSyncTimestamp optional below reads the same property
 * but reports no target when it is null.
 */
public inline val HealthDetailsScreenState.Companion.nullableLastSyncTimestamp: PLens<HealthDetailsScreenState, HealthDetailsScreenState, Long?, Long?> get() = PLens(
  get = { s: HealthDetailsScreenState -> s.lastSyncTimestamp },
  set = { s: HealthDetailsScreenState, value: Long? -> s.copy(lastSyncTimestamp = value) }
)

/**
 * Reads the same property as the startDateTimestamp optional, but also lets the caller see and
 * store null. For example, set(s, null) on a state holding 1000 yields a state with no start date.
 */
public inline val HealthDetailsScreenState.Companion.nullableStartDateTimestamp: PLens<HealthDetailsScreenState, HealthDetailsScreenState, Long?, Long?> get() = PLens(
  get = { s: HealthDetailsScreenState -> s.startDateTimestamp },
  set = { s: HealthDetailsScreenState, value: Long? -> s.copy(startDateTimestamp = value) }
)

/**
 * The lens does not check that the new period is one of tabItems; any HealthTimePeriod is written.
 * Each access to this inline property builds a fresh PLens and nothing is cached, so hold it in a
 * local when reusing it in a loop.
 */
public inline val HealthDetailsScreenState.Companion.period: PLens<HealthDetailsScreenState, HealthDetailsScreenState, HealthTimePeriod, HealthTimePeriod> get() = PLens(
  get = { s: HealthDetailsScreenState -> s.period },
  set = { s: HealthDetailsScreenState, value: HealthTimePeriod -> s.copy(period = value) }
)

/**
 * The lens laws follow from the get and set bodies: get(set(s, true)) is true, and set(s, get(s))
 * writes back the same flag, so every field keeps its value.
 */
public inline val HealthDetailsScreenState.Companion.shouldShowSyncError: PLens<HealthDetailsScreenState, HealthDetailsScreenState, Boolean, Boolean> get() = PLens(
  get = { s: HealthDetailsScreenState -> s.shouldShowSyncError },
  set = { s: HealthDetailsScreenState, value: Boolean -> s.copy(shouldShowSyncError = value) }
)

/**
 * Independent of the snackbar flag below. Setting one leaves the other untouched, so both can be
 * true in the same state unless the caller clears one.
 */
public inline val HealthDetailsScreenState.Companion.showHealthTrackingDisabledPopup: PLens<HealthDetailsScreenState, HealthDetailsScreenState, Boolean, Boolean> get() = PLens(
  get = { s: HealthDetailsScreenState -> s.showHealthTrackingDisabledPopup },
  set = { s: HealthDetailsScreenState, value: Boolean -> s.copy(showHealthTrackingDisabledPopup = value) }
)

/**
 * Chained lens updates copy once per call. Setting this flag and then
 * showHealthTrackingDisabledPopup builds two new states, and only the second is kept.
 */
public inline val HealthDetailsScreenState.Companion.showHealthTrackingDisabledSnackbar: PLens<HealthDetailsScreenState, HealthDetailsScreenState, Boolean, Boolean> get() = PLens(
  get = { s: HealthDetailsScreenState -> s.showHealthTrackingDisabledSnackbar },
  set = { s: HealthDetailsScreenState, value: Boolean -> s.copy(showHealthTrackingDisabledSnackbar = value) }
)

/**
 * get reads the property directly with no derived logic. Whatever value the state was built with,
 * including one written through reverseGet of the iso, comes back as it is.
 */
public inline val HealthDetailsScreenState.Companion.showLiveValuesError: PLens<HealthDetailsScreenState, HealthDetailsScreenState, Boolean, Boolean> get() = PLens(
  get = { s: HealthDetailsScreenState -> s.showLiveValuesError },
  set = { s: HealthDetailsScreenState, value: Boolean -> s.copy(showLiveValuesError = value) }
)

/**
 * The focus type is the nested HealthDetailsScreenState.SoundEnvironmentState, so this lens and
 * every composed variant below spell out the qualified nested name.
 */
public inline val HealthDetailsScreenState.Companion.soundEnvironmentState: PLens<HealthDetailsScreenState, HealthDetailsScreenState, HealthDetailsScreenState.SoundEnvironmentState, HealthDetailsScreenState.SoundEnvironmentState> get() = PLens(
  get = { s: HealthDetailsScreenState -> s.soundEnvironmentState },
  set = { s: HealthDetailsScreenState, value: HealthDetailsScreenState.SoundEnvironmentState -> s.copy(soundEnvironmentState = value) }
)

/**
 * The lens neither sorts nor checks the list. An empty list is stored like any other, and each
 * element must already be a HealthTimePeriod.
 */
public inline val HealthDetailsScreenState.Companion.tabItems: PLens<HealthDetailsScreenState, HealthDetailsScreenState, List<HealthTimePeriod>, List<HealthTimePeriod>> get() = PLens(
  get = { s: HealthDetailsScreenState -> s.tabItems },
  set = { s: HealthDetailsScreenState, value: List<HealthTimePeriod> -> s.copy(tabItems = value) }
)

/**
 * Any UsageTimeGoal is written as given. The lens leaves isUsageTimeGoalsRedBadgeVisible alone, so
 * keeping the badge in step with a new goal is up to the caller.
 */
public inline val HealthDetailsScreenState.Companion.usageTimeGoal: PLens<HealthDetailsScreenState, HealthDetailsScreenState, UsageTimeGoal, UsageTimeGoal> get() = PLens(
  get = { s: HealthDetailsScreenState -> s.usageTimeGoal },
  set = { s: HealthDetailsScreenState, value: UsageTimeGoal -> s.copy(usageTimeGoal = value) }
)

/**
 * Called through the companion, as in HealthDetailsScreenState.isBottomSheetVisible.set(state,
 * true). It returns a state in which only this flag changed.
 */
public inline val HealthDetailsScreenState.Companion.isBottomSheetVisible: PLens<HealthDetailsScreenState, HealthDetailsScreenState, Boolean, Boolean> get() = PLens(
  get = { s: HealthDetailsScreenState -> s.isBottomSheetVisible },
  set = { s: HealthDetailsScreenState, value: Boolean -> s.copy(isBottomSheetVisible = value) }
)

/**
 * Not tied to period. Changing the period through the period lens leaves this flag as it was, and
 * setting this flag never changes the period.
 */
public inline val HealthDetailsScreenState.Companion.isFreshPeriodDisplayed: PLens<HealthDetailsScreenState, HealthDetailsScreenState, Boolean, Boolean> get() = PLens(
  get = { s: HealthDetailsScreenState -> s.isFreshPeriodDisplayed },
  set = { s: HealthDetailsScreenState, value: Boolean -> s.copy(isFreshPeriodDisplayed = value) }
)

/**
 * Independent of shouldShowSyncError. A state can hold isSynchronizing = true and
 * shouldShowSyncError = true together; no lens here keeps them exclusive.
 */
public inline val HealthDetailsScreenState.Companion.isSynchronizing: PLens<HealthDetailsScreenState, HealthDetailsScreenState, Boolean, Boolean> get() = PLens(
  get = { s: HealthDetailsScreenState -> s.isSynchronizing },
  set = { s: HealthDetailsScreenState, value: Boolean -> s.copy(isSynchronizing = value) }
)

/**
 * These 18 companion lenses match the 18 slots of the iso one to one. A new state field needs a
 * lens here, a slot in both Tuple18 type lists, and matching lines in get and reverseGet.
 */
public inline val HealthDetailsScreenState.Companion.isUsageTimeGoalsRedBadgeVisible: PLens<HealthDetailsScreenState, HealthDetailsScreenState, Boolean, Boolean> get() = PLens(
  get = { s: HealthDetailsScreenState -> s.isUsageTimeGoalsRedBadgeVisible },
  set = { s: HealthDetailsScreenState, value: Boolean -> s.copy(isUsageTimeGoalsRedBadgeVisible = value) }
)

// OPTIONALS

public inline val HealthDetailsScreenState.Companion.lastSyncTimestamp: POptional<HealthDetailsScreenState, HealthDetailsScreenState, Long, Long> get() = POptional(
  getOrModify = { s: HealthDetailsScreenState -> s.lastSyncTimestamp?.let { Either.Right(it) } ?: Either.Left(s) },
  set = { s: HealthDetailsScreenState, value: Long -> s.copy(lastSyncTimestamp = value) }
)

/**
 * getOrModify returns Right with the stored Long when startDateTimestamp is non-null, and Left
 * with the untouched state when it is null. modify therefore skips an empty field: modify(s) { it
 * + 1 } turns 1000 into 1001 but leaves null as null. The set lambda does no null check, so set(s,
 * 5) fills an empty start date with 5.
 */
public inline val HealthDetailsScreenState.Companion.startDateTimestamp: POptional<HealthDetailsScreenState, HealthDetailsScreenState, Long, Long> get() = POptional(
  getOrModify = { s: HealthDetailsScreenState -> s.startDateTimestamp?.let { Either.Right(it) } ?: Either.Left(s) },
  set = { s: HealthDetailsScreenState, value: Long -> s.copy(startDateTimestamp = value) }
)

// FOLDS

public val <S> Fold<S, HealthDetailsScreenState>.chartUIStateModel: Fold<S, UsageTimeBreakdownState> get() = this.compose(HealthDetailsScreenState.Companion.chartUIStateModel)

/**
 * Composing a Fold with a lens keeps the Fold's number of targets. If the outer fold reaches three
 * states, getAll returns three page numbers in the same order.
 */
public val <S> Fold<S, HealthDetailsScreenState>.currentTimePage: Fold<S, Int> get() = this.compose(HealthDetailsScreenState.Companion.currentTimePage)

/**
 * Read only. A Fold cannot write, so the DeviceTimeState cannot be replaced through this
 * extension.
 */
public val <S> Fold<S, HealthDetailsScreenState>.currentUsageTimeUIStateModel: Fold<S, DeviceTimeState> get() = this.compose(HealthDetailsScreenState.Companion.currentUsageTimeUIStateModel)

/**
 * Boolean targets suit exists: exists { it } is true when at least one reached state has
 * healthFeatureEnabled set.
 */
public val <S> Fold<S, HealthDetailsScreenState>.healthFeatureEnabled: Fold<S, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.healthFeatureEnabled)

/**
 * Built on the optional, so states whose lastSyncTimestamp is null add nothing. Over states
 * holding 10, null and 30, getAll gives [10, 30].
 */
public val <S> Fold<S, HealthDetailsScreenState>.lastSyncTimestamp: Fold<S, Long> get() = this.compose(HealthDetailsScreenState.Companion.lastSyncTimestamp)

/**
 * Built on the nullable lens instead, so the same three states give [10, null, 30]. The result
 * size always equals the number of reached states.
 */
public val <S> Fold<S, HealthDetailsScreenState>.nullableLastSyncTimestamp: Fold<S, Long?> get() = this.compose(HealthDetailsScreenState.Companion.nullableLastSyncTimestamp)

/**
 * Null start dates appear as null entries in the result. The startDateTimestamp fold below drops
 * them.
 */
public val <S> Fold<S, HealthDetailsScreenState>.nullableStartDateTimestamp: Fold<S, Long?> get() = this.compose(HealthDetailsScreenState.Companion.nullableStartDateTimestamp)

/**
 * firstOrNull returns the period of the first state the outer fold reaches, or null when it
 * reaches none.
 */
public val <S> Fold<S, HealthDetailsScreenState>.period: Fold<S, HealthTimePeriod> get() = this.compose(HealthDetailsScreenState.Companion.period)

/**
 * When the outer Fold reaches no state, getAll returns an empty list and exists gives false.
 */
public val <S> Fold<S, HealthDetailsScreenState>.shouldShowSyncError: Fold<S, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.shouldShowSyncError)

/**
 * Reading only. To change the popup flag across many states, use the PEvery, PSetter or PTraversal
 * variant further down.
 */
public val <S> Fold<S, HealthDetailsScreenState>.showHealthTrackingDisabledPopup: Fold<S, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.showHealthTrackingDisabledPopup)

/**
 * size counts every reached state whatever the flag's value, because the lens always has a target.
 */
public val <S> Fold<S, HealthDetailsScreenState>.showHealthTrackingDisabledSnackbar: Fold<S, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.showHealthTrackingDisabledSnackbar)

/**
 * Reads each state's showLiveValuesError in the outer fold's order without building any new state.
 */
public val <S> Fold<S, HealthDetailsScreenState>.showLiveValuesError: Fold<S, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.showLiveValuesError)

/**
 * The focus stays the nested SoundEnvironmentState, so folds over that type can be composed onto
 * the result.
 */
public val <S> Fold<S, HealthDetailsScreenState>.soundEnvironmentState: Fold<S, HealthDetailsScreenState.SoundEnvironmentState> get() = this.compose(HealthDetailsScreenState.Companion.soundEnvironmentState)

/**
 * Optional-based, so a state with a null start date is skipped. Two states holding null and 500
 * give getAll [500] and size 1.
 */
public val <S> Fold<S, HealthDetailsScreenState>.startDateTimestamp: Fold<S, Long> get() = this.compose(HealthDetailsScreenState.Companion.startDateTimestamp)

/**
 * Each target is a whole List<HealthTimePeriod> and the lists are not flattened. Two states with
 * two tabs each give two lists, not four periods.
 */
public val <S> Fold<S, HealthDetailsScreenState>.tabItems: Fold<S, List<HealthTimePeriod>> get() = this.compose(HealthDetailsScreenState.Companion.tabItems)

/**
 * Yields one UsageTimeGoal per reached state, in the outer fold's order.
 */
public val <S> Fold<S, HealthDetailsScreenState>.usageTimeGoal: Fold<S, UsageTimeGoal> get() = this.compose(HealthDetailsScreenState.Companion.usageTimeGoal)

/**
 * One value per reached state; a lens target is never skipped.
 */
public val <S> Fold<S, HealthDetailsScreenState>.isBottomSheetVisible: Fold<S, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.isBottomSheetVisible)

/**
 * Reads only isFreshPeriodDisplayed. To see it next to the period, combine this fold with the
 * period fold.
 */
public val <S> Fold<S, HealthDetailsScreenState>.isFreshPeriodDisplayed: Fold<S, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.isFreshPeriodDisplayed)

/**
 * exists { it } here is true as soon as one reached state has isSynchronizing set.
 */
public val <S> Fold<S, HealthDetailsScreenState>.isSynchronizing: Fold<S, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.isSynchronizing)

/**
 * There is one Fold extension per companion optic: the 18 lenses plus the two optionals, 20 in
 * all.
 */
public val <S> Fold<S, HealthDetailsScreenState>.isUsageTimeGoalsRedBadgeVisible: Fold<S, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.isUsageTimeGoalsRedBadgeVisible)

// GETTERS

public val <S> Getter<S, HealthDetailsScreenState>.chartUIStateModel: Getter<S, UsageTimeBreakdownState> get() = this.compose(HealthDetailsScreenState.Companion.chartUIStateModel)

/**
 * A Getter composed with a lens is again a Getter, with exactly one page number per source, read
 * through get.
 */
public val <S> Getter<S, HealthDetailsScreenState>.currentTimePage: Getter<S, Int> get() = this.compose(HealthDetailsScreenState.Companion.currentTimePage)

/**
 * Returns the whole DeviceTimeState held by the state that the outer Getter produces.
 */
public val <S> Getter<S, HealthDetailsScreenState>.currentUsageTimeUIStateModel: Getter<S, DeviceTimeState> get() = this.compose(HealthDetailsScreenState.Companion.currentUsageTimeUIStateModel)

/**
 * get(source) first runs the outer Getter to obtain the state, then reads healthFeatureEnabled
 * from it.
 */
public val <S> Getter<S, HealthDetailsScreenState>.healthFeatureEnabled: Getter<S, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.healthFeatureEnabled)

/**
 * A Getter must always yield a value, so the lastSyncTimestamp optional has no Getter form. This
 * nullable form is the only Getter route, and it returns null when no sync time is set.
 */
public val <S> Getter<S, HealthDetailsScreenState>.nullableLastSyncTimestamp: Getter<S, Long?> get() = this.compose(HealthDetailsScreenState.Companion.nullableLastSyncTimestamp)

/**
 * Likewise the only Getter form for the start date. The Long? result must be checked for null
 * before arithmetic.
 */
public val <S> Getter<S, HealthDetailsScreenState>.nullableStartDateTimestamp: Getter<S, Long?> get() = this.compose(HealthDetailsScreenState.Companion.nullableStartDateTimestamp)

/**
 * A Getter over a Getter stays read only, so the period can be read here but not replaced.
 */
public val <S> Getter<S, HealthDetailsScreenState>.period: Getter<S, HealthTimePeriod> get() = this.compose(HealthDetailsScreenState.Companion.period)

/**
 * get never fails, because both the outer Getter and the lens always have a target.
 */
public val <S> Getter<S, HealthDetailsScreenState>.shouldShowSyncError: Getter<S, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.shouldShowSyncError)

/**
 * Yields the popup flag of the single state that the outer Getter reaches.
 */
public val <S> Getter<S, HealthDetailsScreenState>.showHealthTrackingDisabledPopup: Getter<S, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.showHealthTrackingDisabledPopup)

/**
 * Same composition as the popup Getter, focused on the snackbar flag instead.
 */
public val <S> Getter<S, HealthDetailsScreenState>.showHealthTrackingDisabledSnackbar: Getter<S, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.showHealthTrackingDisabledSnackbar)

/**
 * Reads showLiveValuesError from whatever S the outer Getter starts at.
 */
public val <S> Getter<S, HealthDetailsScreenState>.showLiveValuesError: Getter<S, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.showLiveValuesError)

/**
 * Returns the nested SoundEnvironmentState so further reads can go on from it.
 */
public val <S> Getter<S, HealthDetailsScreenState>.soundEnvironmentState: Getter<S, HealthDetailsScreenState.SoundEnvironmentState> get() = this.compose(HealthDetailsScreenState.Companion.soundEnvironmentState)

/**
 * Returns the tab list as stored, empty lists included.
 */
public val <S> Getter<S, HealthDetailsScreenState>.tabItems: Getter<S, List<HealthTimePeriod>> get() = this.compose(HealthDetailsScreenState.Companion.tabItems)

/**
 * Returns the UsageTimeGoal held by the reached state.
 */
public val <S> Getter<S, HealthDetailsScreenState>.usageTimeGoal: Getter<S, UsageTimeGoal> get() = this.compose(HealthDetailsScreenState.Companion.usageTimeGoal)

/**
 * Read-only view of the bottom sheet flag from S.
 */
public val <S> Getter<S, HealthDetailsScreenState>.isBottomSheetVisible: Getter<S, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.isBottomSheetVisible)

/**
 * Read-only view of isFreshPeriodDisplayed from S.
 */
public val <S> Getter<S, HealthDetailsScreenState>.isFreshPeriodDisplayed: Getter<S, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.isFreshPeriodDisplayed)

/**
 * Read-only view of isSynchronizing from S.
 */
public val <S> Getter<S, HealthDetailsScreenState>.isSynchronizing: Getter<S, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.isSynchronizing)

/**
 * Only the 18 lenses have Getter forms here, which is why this section has no lastSyncTimestamp or
 * startDateTimestamp entry.
 */
public val <S> Getter<S, HealthDetailsScreenState>.isUsageTimeGoalsRedBadgeVisible: Getter<S, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.isUsageTimeGoalsRedBadgeVisible)

// EVERIES

public val <S> PEvery<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.chartUIStateModel: PEvery<S, S, UsageTimeBreakdownState, UsageTimeBreakdownState> get() = this.compose(HealthDetailsScreenState.Companion.chartUIStateModel)

/**
 * PEvery composed with a lens keeps both its fold and traversal sides. modify(s) { it + 1 }
 * advances currentTimePage in every reached state, and getAll lists the pages.
 */
public val <S> PEvery<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.currentTimePage: PEvery<S, S, Int, Int> get() = this.compose(HealthDetailsScreenState.Companion.currentTimePage)

/**
 * modify replaces each reached state's DeviceTimeState with the lambda's result.
 */
public val <S> PEvery<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.currentUsageTimeUIStateModel: PEvery<S, S, DeviceTimeState, DeviceTimeState> get() = this.compose(HealthDetailsScreenState.Companion.currentUsageTimeUIStateModel)

/**
 * modify(s) { false } switches healthFeatureEnabled off in every reached state in one pass.
 */
public val <S> PEvery<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.healthFeatureEnabled: PEvery<S, S, Boolean, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.healthFeatureEnabled)

/**
 * Composed with the optional, so modify and getAll both skip states whose lastSyncTimestamp is
 * null. Over states holding 10 and null, modify { it * 2 } gives 20 and leaves the other null.
 */
public val <S> PEvery<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.lastSyncTimestamp: PEvery<S, S, Long, Long> get() = this.compose(HealthDetailsScreenState.Companion.lastSyncTimestamp)

/**
 * The nullable lens lets modify see null as a value. modify { it ?: 0L } turns each missing
 * timestamp into 0 and keeps present ones.
 */
public val <S> PEvery<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.nullableLastSyncTimestamp: PEvery<S, S, Long?, Long?> get() = this.compose(HealthDetailsScreenState.Companion.nullableLastSyncTimestamp)

/**
 * modify { null } here clears the start date in every reached state, which the optional form
 * cannot do because it never offers null to the lambda.
 */
public val <S> PEvery<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.nullableStartDateTimestamp: PEvery<S, S, Long?, Long?> get() = this.compose(HealthDetailsScreenState.Companion.nullableStartDateTimestamp)

/**
 * getAll returns one period per reached state; modify can move them all to the same period at
 * once.
 */
public val <S> PEvery<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.period: PEvery<S, S, HealthTimePeriod, HealthTimePeriod> get() = this.compose(HealthDetailsScreenState.Companion.period)

/**
 * Sets or reads the sync error flag across every reached state.
 */
public val <S> PEvery<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.shouldShowSyncError: PEvery<S, S, Boolean, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.shouldShowSyncError)

/**
 * modify(s) { false } hides the popup flag in each reached state.
 */
public val <S> PEvery<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.showHealthTrackingDisabledPopup: PEvery<S, S, Boolean, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.showHealthTrackingDisabledPopup)

/**
 * Works like the popup variant, acting on the snackbar flag.
 */
public val <S> PEvery<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.showHealthTrackingDisabledSnackbar: PEvery<S, S, Boolean, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.showHealthTrackingDisabledSnackbar)

/**
 * Touches only showLiveValuesError; every other field of each state is carried over.
 */
public val <S> PEvery<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.showLiveValuesError: PEvery<S, S, Boolean, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.showLiveValuesError)

/**
 * Each reached state's nested SoundEnvironmentState becomes the lambda's result.
 */
public val <S> PEvery<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.soundEnvironmentState: PEvery<S, S, HealthDetailsScreenState.SoundEnvironmentState, HealthDetailsScreenState.SoundEnvironmentState> get() = this.compose(HealthDetailsScreenState.Companion.soundEnvironmentState)

/**
 * Optional-based: states with no start date are passed over by modify and do not appear in getAll.
 */
public val <S> PEvery<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.startDateTimestamp: PEvery<S, S, Long, Long> get() = this.compose(HealthDetailsScreenState.Companion.startDateTimestamp)

/**
 * modify receives each whole tab list. Returning an empty list empties the tabs of that state.
 */
public val <S> PEvery<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.tabItems: PEvery<S, S, List<HealthTimePeriod>, List<HealthTimePeriod>> get() = this.compose(HealthDetailsScreenState.Companion.tabItems)

/**
 * getAll yields one goal per state; modify rewrites all of them.
 */
public val <S> PEvery<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.usageTimeGoal: PEvery<S, S, UsageTimeGoal, UsageTimeGoal> get() = this.compose(HealthDetailsScreenState.Companion.usageTimeGoal)

/**
 * modify { !it } toggles the bottom sheet flag separately in each reached state.
 */
public val <S> PEvery<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.isBottomSheetVisible: PEvery<S, S, Boolean, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.isBottomSheetVisible)

/**
 * Acts only on isFreshPeriodDisplayed across reached states.
 */
public val <S> PEvery<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.isFreshPeriodDisplayed: PEvery<S, S, Boolean, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.isFreshPeriodDisplayed)

/**
 * Reads or rewrites isSynchronizing in each reached state.
 */
public val <S> PEvery<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.isSynchronizing: PEvery<S, S, Boolean, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.isSynchronizing)

/**
 * Ends the PEvery section, which, like the Fold section, has 20 entries.
 */
public val <S> PEvery<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.isUsageTimeGoalsRedBadgeVisible: PEvery<S, S, Boolean, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.isUsageTimeGoalsRedBadgeVisible)

// ISOS

public val <S> PIso<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.chartUIStateModel: PLens<S, S, UsageTimeBreakdownState, UsageTimeBreakdownState> get() = this.compose(HealthDetailsScreenState.Companion.chartUIStateModel)

/**
 * An iso composed with a lens gives a lens, so the result still has exactly one target for every
 * S.
 */
public val <S> PIso<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.currentTimePage: PLens<S, S, Int, Int> get() = this.compose(HealthDetailsScreenState.Companion.currentTimePage)

/**
 * set maps S to the state through the iso, replaces the DeviceTimeState, then maps back through
 * the iso's reverse side.
 */
public val <S> PIso<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.currentUsageTimeUIStateModel: PLens<S, S, DeviceTimeState, DeviceTimeState> get() = this.compose(HealthDetailsScreenState.Companion.currentUsageTimeUIStateModel)

/**
 * Always succeeds, because neither the iso nor the lens can miss.
 */
public val <S> PIso<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.healthFeatureEnabled: PLens<S, S, Boolean, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.healthFeatureEnabled)

/**
 * Composing with the optional downgrades the result to a POptional: the iso never fails, but the
 * timestamp may be null, and then there is no target.
 */
public val <S> PIso<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.lastSyncTimestamp: POptional<S, S, Long, Long> get() = this.compose(HealthDetailsScreenState.Companion.lastSyncTimestamp)

/**
 * Stays a lens because the nullable focus always exists; get yields Long?, null included.
 */
public val <S> PIso<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.nullableLastSyncTimestamp: PLens<S, S, Long?, Long?> get() = this.compose(HealthDetailsScreenState.Companion.nullableLastSyncTimestamp)

/**
 * Stays a lens for the same reason: the Long? start date is always present, even when its value is
 * null.
 */
public val <S> PIso<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.nullableStartDateTimestamp: PLens<S, S, Long?, Long?> get() = this.compose(HealthDetailsScreenState.Companion.nullableStartDateTimestamp)

/**
 * Round trip through the iso and back, changing only period.
 */
public val <S> PIso<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.period: PLens<S, S, HealthTimePeriod, HealthTimePeriod> get() = this.compose(HealthDetailsScreenState.Companion.period)

/**
 * Lens result: get always returns the flag of the converted state.
 */
public val <S> PIso<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.shouldShowSyncError: PLens<S, S, Boolean, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.shouldShowSyncError)

/**
 * Reads or replaces the popup flag through the iso.
 */
public val <S> PIso<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.showHealthTrackingDisabledPopup: PLens<S, S, Boolean, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.showHealthTrackingDisabledPopup)

/**
 * Reads or replaces the snackbar flag through the iso.
 */
public val <S> PIso<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.showHealthTrackingDisabledSnackbar: PLens<S, S, Boolean, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.showHealthTrackingDisabledSnackbar)

/**
 * Reads or replaces showLiveValuesError through the iso.
 */
public val <S> PIso<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.showLiveValuesError: PLens<S, S, Boolean, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.showLiveValuesError)

/**
 * Reaches the nested SoundEnvironmentState through the iso as a lens.
 */
public val <S> PIso<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.soundEnvironmentState: PLens<S, S, HealthDetailsScreenState.SoundEnvironmentState, HealthDetailsScreenState.SoundEnvironmentState> get() = this.compose(HealthDetailsScreenState.Companion.soundEnvironmentState)

/**
 * POptional result: there is a target only when the converted state's start date is non-null.
 */
public val <S> PIso<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.startDateTimestamp: POptional<S, S, Long, Long> get() = this.compose(HealthDetailsScreenState.Companion.startDateTimestamp)

/**
 * Replaces the tab list through the iso without changing any other field.
 */
public val <S> PIso<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.tabItems: PLens<S, S, List<HealthTimePeriod>, List<HealthTimePeriod>> get() = this.compose(HealthDetailsScreenState.Companion.tabItems)

/**
 * Reads or replaces the goal through the iso.
 */
public val <S> PIso<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.usageTimeGoal: PLens<S, S, UsageTimeGoal, UsageTimeGoal> get() = this.compose(HealthDetailsScreenState.Companion.usageTimeGoal)

/**
 * Lens result for the bottom sheet flag.
 */
public val <S> PIso<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.isBottomSheetVisible: PLens<S, S, Boolean, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.isBottomSheetVisible)

/**
 * Lens result for isFreshPeriodDisplayed.
 */
public val <S> PIso<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.isFreshPeriodDisplayed: PLens<S, S, Boolean, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.isFreshPeriodDisplayed)

/**
 * Lens result for isSynchronizing.
 */
public val <S> PIso<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.isSynchronizing: PLens<S, S, Boolean, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.isSynchronizing)

/**
 * Lens result for the badge flag; the iso section also has 20 entries.
 */
public val <S> PIso<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.isUsageTimeGoalsRedBadgeVisible: PLens<S, S, Boolean, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.isUsageTimeGoalsRedBadgeVisible)

// LENSES

public val <S> PLens<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.chartUIStateModel: PLens<S, S, UsageTimeBreakdownState, UsageTimeBreakdownState> get() = this.compose(HealthDetailsScreenState.Companion.chartUIStateModel)

/**
 * A lens after a lens stays a lens. set writes the page into the inner state, then the outer lens
 * puts that new state back into S.
 */
public val <S> PLens<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.currentTimePage: PLens<S, S, Int, Int> get() = this.compose(HealthDetailsScreenState.Companion.currentTimePage)

/**
 * The outer lens finds the state and this lens swaps its DeviceTimeState; both steps always
 * succeed.
 */
public val <S> PLens<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.currentUsageTimeUIStateModel: PLens<S, S, DeviceTimeState, DeviceTimeState> get() = this.compose(HealthDetailsScreenState.Companion.currentUsageTimeUIStateModel)

/**
 * get(s) reads the flag of the state held by S with no way to miss.
 */
public val <S> PLens<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.healthFeatureEnabled: PLens<S, S, Boolean, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.healthFeatureEnabled)

/**
 * The optional makes the chain a POptional. If the inner state's lastSyncTimestamp is null, modify
 * returns S unchanged.
 */
public val <S> PLens<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.lastSyncTimestamp: POptional<S, S, Long, Long> get() = this.compose(HealthDetailsScreenState.Companion.lastSyncTimestamp)

/**
 * Remains a lens, since the Long? focus always exists; set(s, null) clears the timestamp inside S.
 */
public val <S> PLens<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.nullableLastSyncTimestamp: PLens<S, S, Long?, Long?> get() = this.compose(HealthDetailsScreenState.Companion.nullableLastSyncTimestamp)

/**
 * Remains a lens over the nullable start date.
 */
public val <S> PLens<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.nullableStartDateTimestamp: PLens<S, S, Long?, Long?> get() = this.compose(HealthDetailsScreenState.Companion.nullableStartDateTimestamp)

/**
 * Replaces the period deep inside S, with a fresh state built on the way back out.
 */
public val <S> PLens<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.period: PLens<S, S, HealthTimePeriod, HealthTimePeriod> get() = this.compose(HealthDetailsScreenState.Companion.period)

/**
 * Lens to the sync error flag from S.
 */
public val <S> PLens<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.shouldShowSyncError: PLens<S, S, Boolean, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.shouldShowSyncError)

/**
 * Lens to the popup flag from S.
 */
public val <S> PLens<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.showHealthTrackingDisabledPopup: PLens<S, S, Boolean, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.showHealthTrackingDisabledPopup)

/**
 * Lens to the snackbar flag from S.
 */
public val <S> PLens<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.showHealthTrackingDisabledSnackbar: PLens<S, S, Boolean, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.showHealthTrackingDisabledSnackbar)

/**
 * Lens to showLiveValuesError from S.
 */
public val <S> PLens<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.showLiveValuesError: PLens<S, S, Boolean, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.showLiveValuesError)

/**
 * Lens to the nested sound state from S.
 */
public val <S> PLens<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.soundEnvironmentState: PLens<S, S, HealthDetailsScreenState.SoundEnvironmentState, HealthDetailsScreenState.SoundEnvironmentState> get() = this.compose(HealthDetailsScreenState.Companion.soundEnvironmentState)

/**
 * POptional result: modify has effect only when the inner start date is non-null.
 */
public val <S> PLens<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.startDateTimestamp: POptional<S, S, Long, Long> get() = this.compose(HealthDetailsScreenState.Companion.startDateTimestamp)

/**
 * Lens to the tab list from S.
 */
public val <S> PLens<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.tabItems: PLens<S, S, List<HealthTimePeriod>, List<HealthTimePeriod>> get() = this.compose(HealthDetailsScreenState.Companion.tabItems)

/**
 * Lens to the goal from S.
 */
public val <S> PLens<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.usageTimeGoal: PLens<S, S, UsageTimeGoal, UsageTimeGoal> get() = this.compose(HealthDetailsScreenState.Companion.usageTimeGoal)

/**
 * Lens to the bottom sheet flag from S.
 */
public val <S> PLens<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.isBottomSheetVisible: PLens<S, S, Boolean, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.isBottomSheetVisible)

/**
 * Lens to isFreshPeriodDisplayed from S.
 */
public val <S> PLens<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.isFreshPeriodDisplayed: PLens<S, S, Boolean, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.isFreshPeriodDisplayed)

/**
 * Lens to isSynchronizing from S.
 */
public val <S> PLens<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.isSynchronizing: PLens<S, S, Boolean, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.isSynchronizing)

/**
 * Lens to the badge flag from S.
 */
public val <S> PLens<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.isUsageTimeGoalsRedBadgeVisible: PLens<S, S, Boolean, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.isUsageTimeGoalsRedBadgeVisible)

// OPTIONALS

public val <S> POptional<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.chartUIStateModel: POptional<S, S, UsageTimeBreakdownState, UsageTimeBreakdownState> get() = this.compose(HealthDetailsScreenState.Companion.chartUIStateModel)

/**
 * The outer optional may find no state. Then getOrNull returns null and modify returns the source
 * as it was, whatever the page.
 */
public val <S> POptional<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.currentTimePage: POptional<S, S, Int, Int> get() = this.compose(HealthDetailsScreenState.Companion.currentTimePage)

/**
 * Has a target only when the outer optional matches; the lens step itself never misses.
 */
public val <S> POptional<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.currentUsageTimeUIStateModel: POptional<S, S, DeviceTimeState, DeviceTimeState> get() = this.compose(HealthDetailsScreenState.Companion.currentUsageTimeUIStateModel)

/**
 * getOrNull yields the flag, or null when the outer optional misses.
 */
public val <S> POptional<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.healthFeatureEnabled: POptional<S, S, Boolean, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.healthFeatureEnabled)

/**
 * Both steps can miss here. There is a target only when the outer optional finds a state and that
 * state's lastSyncTimestamp is non-null.
 */
public val <S> POptional<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.lastSyncTimestamp: POptional<S, S, Long, Long> get() = this.compose(HealthDetailsScreenState.Companion.lastSyncTimestamp)

/**
 * getOrNull returns null both when the outer optional misses and when the timestamp is null.
 * getOrModify tells them apart: Left means the outer miss, Right(null) means a stored null.
 */
public val <S> POptional<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.nullableLastSyncTimestamp: POptional<S, S, Long?, Long?> get() = this.compose(HealthDetailsScreenState.Companion.nullableLastSyncTimestamp)

/**
 * Same two kinds of absence as the nullable sync timestamp above.
 */
public val <S> POptional<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.nullableStartDateTimestamp: POptional<S, S, Long?, Long?> get() = this.compose(HealthDetailsScreenState.Companion.nullableStartDateTimestamp)

/**
 * modify changes the period only when the outer optional matches.
 */
public val <S> POptional<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.period: POptional<S, S, HealthTimePeriod, HealthTimePeriod> get() = this.compose(HealthDetailsScreenState.Companion.period)

/**
 * POptional to the sync error flag.
 */
public val <S> POptional<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.shouldShowSyncError: POptional<S, S, Boolean, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.shouldShowSyncError)

/**
 * POptional to the popup flag.
 */
public val <S> POptional<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.showHealthTrackingDisabledPopup: POptional<S, S, Boolean, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.showHealthTrackingDisabledPopup)

/**
 * POptional to the snackbar flag.
 */
public val <S> POptional<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.showHealthTrackingDisabledSnackbar: POptional<S, S, Boolean, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.showHealthTrackingDisabledSnackbar)

/**
 * POptional to showLiveValuesError.
 */
public val <S> POptional<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.showLiveValuesError: POptional<S, S, Boolean, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.showLiveValuesError)

/**
 * POptional to the nested sound state.
 */
public val <S> POptional<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.soundEnvironmentState: POptional<S, S, HealthDetailsScreenState.SoundEnvironmentState, HealthDetailsScreenState.SoundEnvironmentState> get() = this.compose(HealthDetailsScreenState.Companion.soundEnvironmentState)

/**
 * Misses if either the outer optional or the start date is absent.
 */
public val <S> POptional<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.startDateTimestamp: POptional<S, S, Long, Long> get() = this.compose(HealthDetailsScreenState.Companion.startDateTimestamp)

/**
 * POptional to the tab list.
 */
public val <S> POptional<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.tabItems: POptional<S, S, List<HealthTimePeriod>, List<HealthTimePeriod>> get() = this.compose(HealthDetailsScreenState.Companion.tabItems)

/**
 * POptional to the goal.
 */
public val <S> POptional<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.usageTimeGoal: POptional<S, S, UsageTimeGoal, UsageTimeGoal> get() = this.compose(HealthDetailsScreenState.Companion.usageTimeGoal)

/**
 * POptional to the bottom sheet flag.
 */
public val <S> POptional<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.isBottomSheetVisible: POptional<S, S, Boolean, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.isBottomSheetVisible)

/**
 * POptional to isFreshPeriodDisplayed.
 */
public val <S> POptional<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.isFreshPeriodDisplayed: POptional<S, S, Boolean, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.isFreshPeriodDisplayed)

/**
 * POptional to isSynchronizing.
 */
public val <S> POptional<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.isSynchronizing: POptional<S, S, Boolean, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.isSynchronizing)

/**
 * POptional to the badge flag.
 */
public val <S> POptional<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.isUsageTimeGoalsRedBadgeVisible: POptional<S, S, Boolean, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.isUsageTimeGoalsRedBadgeVisible)

// PRISMS

public val <S> PPrism<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.chartUIStateModel: POptional<S, S, UsageTimeBreakdownState, UsageTimeBreakdownState> get() = this.compose(HealthDetailsScreenState.Companion.chartUIStateModel)

/**
 * A prism followed by a lens can no longer build S from the field alone, so the result is a
 * POptional. It has a target only when the prism matches S.
 */
public val <S> PPrism<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.currentTimePage: POptional<S, S, Int, Int> get() = this.compose(HealthDetailsScreenState.Companion.currentTimePage)

/**
 * When the prism does not match, modify returns S unchanged.
 */
public val <S> PPrism<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.currentUsageTimeUIStateModel: POptional<S, S, DeviceTimeState, DeviceTimeState> get() = this.compose(HealthDetailsScreenState.Companion.currentUsageTimeUIStateModel)

/**
 * getOrNull gives the flag or null when the prism does not match.
 */
public val <S> PPrism<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.healthFeatureEnabled: POptional<S, S, Boolean, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.healthFeatureEnabled)

/**
 * There is a target only when the prism matches and the timestamp is non-null.
 */
public val <S> PPrism<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.lastSyncTimestamp: POptional<S, S, Long, Long> get() = this.compose(HealthDetailsScreenState.Companion.lastSyncTimestamp)

/**
 * Matches whenever the prism matches; a stored null counts as a target.
 */
public val <S> PPrism<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.nullableLastSyncTimestamp: POptional<S, S, Long?, Long?> get() = this.compose(HealthDetailsScreenState.Companion.nullableLastSyncTimestamp)

/**
 * Matches whenever the prism matches, null start dates included.
 */
public val <S> PPrism<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.nullableStartDateTimestamp: POptional<S, S, Long?, Long?> get() = this.compose(HealthDetailsScreenState.Companion.nullableStartDateTimestamp)

/**
 * POptional to period through the prism.
 */
public val <S> PPrism<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.period: POptional<S, S, HealthTimePeriod, HealthTimePeriod> get() = this.compose(HealthDetailsScreenState.Companion.period)

/**
 * POptional to the sync error flag through the prism.
 */
public val <S> PPrism<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.shouldShowSyncError: POptional<S, S, Boolean, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.shouldShowSyncError)

/**
 * POptional to the popup flag through the prism.
 */
public val <S> PPrism<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.showHealthTrackingDisabledPopup: POptional<S, S, Boolean, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.showHealthTrackingDisabledPopup)

/**
 * POptional to the snackbar flag through the prism.
 */
public val <S> PPrism<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.showHealthTrackingDisabledSnackbar: POptional<S, S, Boolean, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.showHealthTrackingDisabledSnackbar)

/**
 * POptional to showLiveValuesError through the prism.
 */
public val <S> PPrism<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.showLiveValuesError: POptional<S, S, Boolean, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.showLiveValuesError)

/**
 * POptional to the nested sound state through the prism.
 */
public val <S> PPrism<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.soundEnvironmentState: POptional<S, S, HealthDetailsScreenState.SoundEnvironmentState, HealthDetailsScreenState.SoundEnvironmentState> get() = this.compose(HealthDetailsScreenState.Companion.soundEnvironmentState)

/**
 * Needs both a prism match and a non-null start date.
 */
public val <S> PPrism<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.startDateTimestamp: POptional<S, S, Long, Long> get() = this.compose(HealthDetailsScreenState.Companion.startDateTimestamp)

/**
 * POptional to the tab list through the prism.
 */
public val <S> PPrism<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.tabItems: POptional<S, S, List<HealthTimePeriod>, List<HealthTimePeriod>> get() = this.compose(HealthDetailsScreenState.Companion.tabItems)

/**
 * POptional to the goal through the prism.
 */
public val <S> PPrism<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.usageTimeGoal: POptional<S, S, UsageTimeGoal, UsageTimeGoal> get() = this.compose(HealthDetailsScreenState.Companion.usageTimeGoal)

/**
 * POptional to the bottom sheet flag through the prism.
 */
public val <S> PPrism<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.isBottomSheetVisible: POptional<S, S, Boolean, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.isBottomSheetVisible)

/**
 * POptional to isFreshPeriodDisplayed through the prism.
 */
public val <S> PPrism<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.isFreshPeriodDisplayed: POptional<S, S, Boolean, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.isFreshPeriodDisplayed)

/**
 * POptional to isSynchronizing through the prism.
 */
public val <S> PPrism<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.isSynchronizing: POptional<S, S, Boolean, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.isSynchronizing)

/**
 * POptional to the badge flag through the prism.
 */
public val <S> PPrism<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.isUsageTimeGoalsRedBadgeVisible: POptional<S, S, Boolean, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.isUsageTimeGoalsRedBadgeVisible)

// SETTERS

public val <S> PSetter<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.chartUIStateModel: PSetter<S, S, UsageTimeBreakdownState, UsageTimeBreakdownState> get() = this.compose(HealthDetailsScreenState.Companion.chartUIStateModel)

/**
 * A setter cannot read, so only set and modify exist. modify(s) { it + 1 } bumps the page in every
 * state the outer setter reaches.
 */
public val <S> PSetter<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.currentTimePage: PSetter<S, S, Int, Int> get() = this.compose(HealthDetailsScreenState.Companion.currentTimePage)

/**
 * Write-only route to each reached DeviceTimeState.
 */
public val <S> PSetter<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.currentUsageTimeUIStateModel: PSetter<S, S, DeviceTimeState, DeviceTimeState> get() = this.compose(HealthDetailsScreenState.Companion.currentUsageTimeUIStateModel)

/**
 * set(s, true) turns the flag on in every reached state.
 */
public val <S> PSetter<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.healthFeatureEnabled: PSetter<S, S, Boolean, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.healthFeatureEnabled)

/**
 * Through the optional, modify leaves a null lastSyncTimestamp as null; only present values are
 * changed.
 */
public val <S> PSetter<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.lastSyncTimestamp: PSetter<S, S, Long, Long> get() = this.compose(HealthDetailsScreenState.Companion.lastSyncTimestamp)

/**
 * Nullable lens form: set(s, null) clears the sync timestamp in each reached state.
 */
public val <S> PSetter<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.nullableLastSyncTimestamp: PSetter<S, S, Long?, Long?> get() = this.compose(HealthDetailsScreenState.Companion.nullableLastSyncTimestamp)

/**
 * Nullable lens form for the start date, so null can be written.
 */
public val <S> PSetter<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.nullableStartDateTimestamp: PSetter<S, S, Long?, Long?> get() = this.compose(HealthDetailsScreenState.Companion.nullableStartDateTimestamp)

/**
 * Writes one period into every reached state.
 */
public val <S> PSetter<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.period: PSetter<S, S, HealthTimePeriod, HealthTimePeriod> get() = this.compose(HealthDetailsScreenState.Companion.period)

/**
 * Write-only route to the sync error flag.
 */
public val <S> PSetter<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.shouldShowSyncError: PSetter<S, S, Boolean, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.shouldShowSyncError)

/**
 * Write-only route to the popup flag.
 */
public val <S> PSetter<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.showHealthTrackingDisabledPopup: PSetter<S, S, Boolean, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.showHealthTrackingDisabledPopup)

/**
 * Write-only route to the snackbar flag.
 */
public val <S> PSetter<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.showHealthTrackingDisabledSnackbar: PSetter<S, S, Boolean, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.showHealthTrackingDisabledSnackbar)

/**
 * Write-only route to showLiveValuesError.
 */
public val <S> PSetter<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.showLiveValuesError: PSetter<S, S, Boolean, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.showLiveValuesError)

/**
 * Write-only route to the nested sound state.
 */
public val <S> PSetter<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.soundEnvironmentState: PSetter<S, S, HealthDetailsScreenState.SoundEnvironmentState, HealthDetailsScreenState.SoundEnvironmentState> get() = this.compose(HealthDetailsScreenState.Companion.soundEnvironmentState)

/**
 * Through the optional, modify passes over states whose start date is null.
 */
public val <S> PSetter<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.startDateTimestamp: PSetter<S, S, Long, Long> get() = this.compose(HealthDetailsScreenState.Companion.startDateTimestamp)

/**
 * Write-only route to the tab list.
 */
public val <S> PSetter<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.tabItems: PSetter<S, S, List<HealthTimePeriod>, List<HealthTimePeriod>> get() = this.compose(HealthDetailsScreenState.Companion.tabItems)

/**
 * Write-only route to the goal.
 */
public val <S> PSetter<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.usageTimeGoal: PSetter<S, S, UsageTimeGoal, UsageTimeGoal> get() = this.compose(HealthDetailsScreenState.Companion.usageTimeGoal)

/**
 * Write-only route to the bottom sheet flag.
 */
public val <S> PSetter<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.isBottomSheetVisible: PSetter<S, S, Boolean, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.isBottomSheetVisible)

/**
 * Write-only route to isFreshPeriodDisplayed.
 */
public val <S> PSetter<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.isFreshPeriodDisplayed: PSetter<S, S, Boolean, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.isFreshPeriodDisplayed)

/**
 * Write-only route to isSynchronizing.
 */
public val <S> PSetter<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.isSynchronizing: PSetter<S, S, Boolean, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.isSynchronizing)

/**
 * Write-only route to the badge flag.
 */
public val <S> PSetter<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.isUsageTimeGoalsRedBadgeVisible: PSetter<S, S, Boolean, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.isUsageTimeGoalsRedBadgeVisible)

// TRAVERSALS

public val <S> PTraversal<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.chartUIStateModel: PTraversal<S, S, UsageTimeBreakdownState, UsageTimeBreakdownState> get() = this.compose(HealthDetailsScreenState.Companion.chartUIStateModel)

/**
 * A traversal plus a lens has as many targets as the traversal reaches, zero or more, with one
 * page each. modify rewrites every one of them.
 */
public val <S> PTraversal<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.currentTimePage: PTraversal<S, S, Int, Int> get() = this.compose(HealthDetailsScreenState.Companion.currentTimePage)

/**
 * modify swaps the DeviceTimeState of each reached state.
 */
public val <S> PTraversal<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.currentUsageTimeUIStateModel: PTraversal<S, S, DeviceTimeState, DeviceTimeState> get() = this.compose(HealthDetailsScreenState.Companion.currentUsageTimeUIStateModel)

/**
 * modify { true } enables the flag in every reached state.
 */
public val <S> PTraversal<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.healthFeatureEnabled: PTraversal<S, S, Boolean, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.healthFeatureEnabled)

/**
 * Through the optional, modify touches only reached states whose lastSyncTimestamp is non-null. An
 * empty traversal returns the source unchanged.
 */
public val <S> PTraversal<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.lastSyncTimestamp: PTraversal<S, S, Long, Long> get() = this.compose(HealthDetailsScreenState.Companion.lastSyncTimestamp)

/**
 * Nullable form: modify sees null, so missing timestamps can be filled.
 */
public val <S> PTraversal<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.nullableLastSyncTimestamp: PTraversal<S, S, Long?, Long?> get() = this.compose(HealthDetailsScreenState.Companion.nullableLastSyncTimestamp)

/**
 * Nullable form for the start date; the lambda is called for nulls too.
 */
public val <S> PTraversal<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.nullableStartDateTimestamp: PTraversal<S, S, Long?, Long?> get() = this.compose(HealthDetailsScreenState.Companion.nullableStartDateTimestamp)

/**
 * Rewrites the period in each reached state.
 */
public val <S> PTraversal<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.period: PTraversal<S, S, HealthTimePeriod, HealthTimePeriod> get() = this.compose(HealthDetailsScreenState.Companion.period)

/**
 * Rewrites the sync error flag in each reached state.
 */
public val <S> PTraversal<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.shouldShowSyncError: PTraversal<S, S, Boolean, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.shouldShowSyncError)

/**
 * Rewrites the popup flag in each reached state.
 */
public val <S> PTraversal<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.showHealthTrackingDisabledPopup: PTraversal<S, S, Boolean, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.showHealthTrackingDisabledPopup)

/**
 * Rewrites the snackbar flag in each reached state.
 */
public val <S> PTraversal<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.showHealthTrackingDisabledSnackbar: PTraversal<S, S, Boolean, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.showHealthTrackingDisabledSnackbar)

/**
 * Rewrites showLiveValuesError in each reached state.
 */
public val <S> PTraversal<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.showLiveValuesError: PTraversal<S, S, Boolean, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.showLiveValuesError)

/**
 * Rewrites the nested sound state in each reached state.
 */
public val <S> PTraversal<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.soundEnvironmentState: PTraversal<S, S, HealthDetailsScreenState.SoundEnvironmentState, HealthDetailsScreenState.SoundEnvironmentState> get() = this.compose(HealthDetailsScreenState.Companion.soundEnvironmentState)

/**
 * Optional-based: null start dates are skipped by modify.
 */
public val <S> PTraversal<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.startDateTimestamp: PTraversal<S, S, Long, Long> get() = this.compose(HealthDetailsScreenState.Companion.startDateTimestamp)

/**
 * Rewrites the tab list in each reached state.
 */
public val <S> PTraversal<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.tabItems: PTraversal<S, S, List<HealthTimePeriod>, List<HealthTimePeriod>> get() = this.compose(HealthDetailsScreenState.Companion.tabItems)

/**
 * Rewrites the goal in each reached state.
 */
public val <S> PTraversal<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.usageTimeGoal: PTraversal<S, S, UsageTimeGoal, UsageTimeGoal> get() = this.compose(HealthDetailsScreenState.Companion.usageTimeGoal)

/**
 * Rewrites the bottom sheet flag in each reached state.
 */
public val <S> PTraversal<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.isBottomSheetVisible: PTraversal<S, S, Boolean, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.isBottomSheetVisible)

/**
 * Rewrites isFreshPeriodDisplayed in each reached state.
 */
public val <S> PTraversal<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.isFreshPeriodDisplayed: PTraversal<S, S, Boolean, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.isFreshPeriodDisplayed)

/**
 * Rewrites isSynchronizing in each reached state.
 */
public val <S> PTraversal<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.isSynchronizing: PTraversal<S, S, Boolean, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.isSynchronizing)

/**
 * Rewrites the badge flag in each reached state; the traversal section, like the others except
 * Getter, has 20 entries.
 */
public val <S> PTraversal<S, S, HealthDetailsScreenState, HealthDetailsScreenState>.isUsageTimeGoalsRedBadgeVisible: PTraversal<S, S, Boolean, Boolean> get() = this.compose(HealthDetailsScreenState.Companion.isUsageTimeGoalsRedBadgeVisible)
