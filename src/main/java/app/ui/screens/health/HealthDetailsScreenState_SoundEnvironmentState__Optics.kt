/*
 * Builds Arrow optics over SoundEnvironmentState: one iso to a four-field tuple and one lens per
 * field, each assembled from the getter and setter objects in this package. Each lens reads
 * through its getter object and writes through a setter that copies the state with one field
 * replaced, so a set returns a new state. For every field, extension properties on Getter,
 * PSetter, Fold, POptional, PTraversal, PLens, PIso, PPrism and PEvery compose that lens onto an
 * optic focusing a SoundEnvironmentState. A caller can therefore extend a path from an outer state
 * down to one field without writing the composition by hand.
 */
package app.ui.screens.health

import app.ui.screens.health.HealthDetailsScreenState.SoundEnvironmentState
import arrow.optics.Fold
import arrow.optics.Getter
import arrow.optics.PEvery
import arrow.optics.PIso
import arrow.optics.PLens
import arrow.optics.POptional
import arrow.optics.PPrism
import arrow.optics.PSetter
import arrow.optics.PTraversal
import arrow.core.Tuple4

// Maps the state to and from (isSectionExpanded, uiState, showDialog, showBadge).
val SoundEnvironmentState.Companion.iso: PIso<SoundEnvironmentState, SoundEnvironmentState, Tuple4<Boolean, SoundEnvironmentUIState, Boolean, Boolean>, Tuple4<Boolean, SoundEnvironmentUIState, Boolean, Boolean>>
    get() = PIso(SoundEnvironmentToTuple, TupleToSoundEnvironment)

/**
 * The setter is a bound reference to withSectionExpanded, which has the (state, Boolean) -> state
 * shape PLens expects. Example: set(state, true) returns state.copy(isSectionExpanded = true),
 * with uiState, showDialog and showBadge kept.
 */
inline val SoundEnvironmentState.Companion.isSectionExpanded: PLens<SoundEnvironmentState, SoundEnvironmentState, Boolean, Boolean>
    get() = PLens(IsSectionExpandedGetter, IsSectionExpandedSetter::withSectionExpanded)

/**
 * Composing onto a Getter stays read-only: the result can fetch the flag but not change it.
 */
val <S> Getter<S, SoundEnvironmentState>.isSectionExpanded: Getter<S, Boolean>
    get() = compose(SoundEnvironmentState.isSectionExpanded)

/**
 * Composing onto a PSetter can only modify the flag; it cannot read it back.
 */
val <S> PSetter<S, S, SoundEnvironmentState, SoundEnvironmentState>.isSectionExpanded: PSetter<S, S, Boolean, Boolean>
    get() = compose(SoundEnvironmentState.isSectionExpanded)

/**
 * A Fold may focus zero or more states, so the composed Fold yields one flag per focused state and
 * nothing when none is found.
 */
val <S> Fold<S, SoundEnvironmentState>.isSectionExpanded: Fold<S, Boolean>
    get() = compose(SoundEnvironmentState.isSectionExpanded)

/**
 * When the outer Optional misses, the composed optic finds no flag and a set leaves the source
 * unchanged.
 */
val <S> POptional<S, S, SoundEnvironmentState, SoundEnvironmentState>.isSectionExpanded: POptional<S, S, Boolean, Boolean>
    get() = compose(SoundEnvironmentState.isSectionExpanded)

val <S> PTraversal<S, S, SoundEnvironmentState, SoundEnvironmentState>.isSectionExpanded: PTraversal<S, S, Boolean, Boolean>
    get() = compose(SoundEnvironmentState.isSectionExpanded)

val <S> PLens<S, S, SoundEnvironmentState, SoundEnvironmentState>.isSectionExpanded: PLens<S, S, Boolean, Boolean>
    get() = compose(SoundEnvironmentState.isSectionExpanded)

/**
 * An Iso always finds exactly one state, so composing it with this lens gives a Lens.
 */
val <S> PIso<S, S, SoundEnvironmentState, SoundEnvironmentState>.isSectionExpanded: PLens<S, S, Boolean, Boolean>
    get() = compose(SoundEnvironmentState.isSectionExpanded)

/**
 * A Prism may fail to match, so composing it with a lens drops to an Optional that can come up
 * empty.
 */
val <S> PPrism<S, S, SoundEnvironmentState, SoundEnvironmentState>.isSectionExpanded: POptional<S, S, Boolean, Boolean>
    get() = compose(SoundEnvironmentState.isSectionExpanded)

/**
 * Over PEvery, each focused state contributes its own flag to reads and modifications.
 */
val <S> PEvery<S, S, SoundEnvironmentState, SoundEnvironmentState>.isSectionExpanded: PEvery<S, S, Boolean, Boolean>
    get() = compose(SoundEnvironmentState.isSectionExpanded)

/**
 * Same shape as the isSectionExpanded lens, with ShowDialogSetter.withDialog replacing only
 * showDialog.
 */
inline val SoundEnvironmentState.Companion.showDialog: PLens<SoundEnvironmentState, SoundEnvironmentState, Boolean, Boolean>
    get() = PLens(ShowDialogGetter, ShowDialogSetter::withDialog)

val <S> Getter<S, SoundEnvironmentState>.showDialog: Getter<S, Boolean>
    get() = compose(SoundEnvironmentState.showDialog)

val <S> PSetter<S, S, SoundEnvironmentState, SoundEnvironmentState>.showDialog: PSetter<S, S, Boolean, Boolean>
    get() = compose(SoundEnvironmentState.showDialog)

val <S> Fold<S, SoundEnvironmentState>.showDialog: Fold<S, Boolean>
    get() = compose(SoundEnvironmentState.showDialog)

val <S> POptional<S, S, SoundEnvironmentState, SoundEnvironmentState>.showDialog: POptional<S, S, Boolean, Boolean>
    get() = compose(SoundEnvironmentState.showDialog)

val <S> PTraversal<S, S, SoundEnvironmentState, SoundEnvironmentState>.showDialog: PTraversal<S, S, Boolean, Boolean>
    get() = compose(SoundEnvironmentState.showDialog)

val <S> PLens<S, S, SoundEnvironmentState, SoundEnvironmentState>.showDialog: PLens<S, S, Boolean, Boolean>
    get() = compose(SoundEnvironmentState.showDialog)

val <S> PIso<S, S, SoundEnvironmentState, SoundEnvironmentState>.showDialog: PLens<S, S, Boolean, Boolean>
    get() = compose(SoundEnvironmentState.showDialog)

val <S> PPrism<S, S, SoundEnvironmentState, SoundEnvironmentState>.showDialog: POptional<S, S, Boolean, Boolean>
    get() = compose(SoundEnvironmentState.showDialog)

val <S> PEvery<S, S, SoundEnvironmentState, SoundEnvironmentState>.showDialog: PEvery<S, S, Boolean, Boolean>
    get() = compose(SoundEnvironmentState.showDialog)

/**
 * Built from ShowBadgeGetter and ShowBadgeSetter.withBadge; the extensions below repeat the
 * composition pattern for this field.
 */
inline val SoundEnvironmentState.Companion.showBadge: PLens<SoundEnvironmentState, SoundEnvironmentState, Boolean, Boolean>
    get() = PLens(ShowBadgeGetter, ShowBadgeSetter::withBadge)

val <S> Getter<S, SoundEnvironmentState>.showBadge: Getter<S, Boolean>
    get() = compose(SoundEnvironmentState.showBadge)

val <S> PSetter<S, S, SoundEnvironmentState, SoundEnvironmentState>.showBadge: PSetter<S, S, Boolean, Boolean>
    get() = compose(SoundEnvironmentState.showBadge)

val <S> Fold<S, SoundEnvironmentState>.showBadge: Fold<S, Boolean>
    get() = compose(SoundEnvironmentState.showBadge)

val <S> POptional<S, S, SoundEnvironmentState, SoundEnvironmentState>.showBadge: POptional<S, S, Boolean, Boolean>
    get() = compose(SoundEnvironmentState.showBadge)

val <S> PTraversal<S, S, SoundEnvironmentState, SoundEnvironmentState>.showBadge: PTraversal<S, S, Boolean, Boolean>
    get() = compose(SoundEnvironmentState.showBadge)

val <S> PLens<S, S, SoundEnvironmentState, SoundEnvironmentState>.showBadge: PLens<S, S, Boolean, Boolean>
    get() = compose(SoundEnvironmentState.showBadge)

val <S> PIso<S, S, SoundEnvironmentState, SoundEnvironmentState>.showBadge: PLens<S, S, Boolean, Boolean>
    get() = compose(SoundEnvironmentState.showBadge)

val <S> PPrism<S, S, SoundEnvironmentState, SoundEnvironmentState>.showBadge: POptional<S, S, Boolean, Boolean>
    get() = compose(SoundEnvironmentState.showBadge)

val <S> PEvery<S, S, SoundEnvironmentState, SoundEnvironmentState>.showBadge: PEvery<S, S, Boolean, Boolean>
    get() = compose(SoundEnvironmentState.showBadge)

/**
 * UiStateSetter already implements the two-argument function type, so it is passed directly
 * instead of as a method reference. A set replaces the whole SoundEnvironmentUIState value at
 * once.
 */
inline val SoundEnvironmentState.Companion.uiState: PLens<SoundEnvironmentState, SoundEnvironmentState, SoundEnvironmentUIState, SoundEnvironmentUIState>
    get() = PLens(UiStateGetter, UiStateSetter)

val <S> Getter<S, SoundEnvironmentState>.uiState: Getter<S, SoundEnvironmentUIState>
    get() = compose(SoundEnvironmentState.uiState)

val <S> PSetter<S, S, SoundEnvironmentState, SoundEnvironmentState>.uiState: PSetter<S, S, SoundEnvironmentUIState, SoundEnvironmentUIState>
    get() = compose(SoundEnvironmentState.uiState)

val <S> Fold<S, SoundEnvironmentState>.uiState: Fold<S, SoundEnvironmentUIState>
    get() = compose(SoundEnvironmentState.uiState)

val <S> POptional<S, S, SoundEnvironmentState, SoundEnvironmentState>.uiState: POptional<S, S, SoundEnvironmentUIState, SoundEnvironmentUIState>
    get() = compose(SoundEnvironmentState.uiState)

val <S> PTraversal<S, S, SoundEnvironmentState, SoundEnvironmentState>.uiState: PTraversal<S, S, SoundEnvironmentUIState, SoundEnvironmentUIState>
    get() = compose(SoundEnvironmentState.uiState)

val <S> PLens<S, S, SoundEnvironmentState, SoundEnvironmentState>.uiState: PLens<S, S, SoundEnvironmentUIState, SoundEnvironmentUIState>
    get() = compose(SoundEnvironmentState.uiState)

/**
 * As with the three Boolean fields, the Iso version yields a Lens and the Prism version an
 * Optional.
 */
val <S> PIso<S, S, SoundEnvironmentState, SoundEnvironmentState>.uiState: PLens<S, S, SoundEnvironmentUIState, SoundEnvironmentUIState>
    get() = compose(SoundEnvironmentState.uiState)

val <S> PPrism<S, S, SoundEnvironmentState, SoundEnvironmentState>.uiState: POptional<S, S, SoundEnvironmentUIState, SoundEnvironmentUIState>
    get() = compose(SoundEnvironmentState.uiState)

/**
 * Each state focused by the PEvery has its uiState read or replaced on its own.
 */
val <S> PEvery<S, S, SoundEnvironmentState, SoundEnvironmentState>.uiState: PEvery<S, S, SoundEnvironmentUIState, SoundEnvironmentUIState>
    get() = compose(SoundEnvironmentState.uiState)
