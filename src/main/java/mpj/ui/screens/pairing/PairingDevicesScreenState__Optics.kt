/*
 * Builds Arrow optics over the immutable PairingDevicesScreenState so callers can read or replace
 * one field without writing copy calls by hand. Each field gets a base optic on the companion,
 * made from a getter lambda and a copy-based setter. Extensions then compose that base optic,
 * through the plus operator, with any optic the caller already has that ends at a
 * PairingDevicesScreenState. The composed optic is as weak as the weaker of the two. The retry
 * field has two views, a partial optional and a total nullable lens, and an iso splits the whole
 * state into a five-element tuple and back.
 */
package mpj.ui.screens.pairing

import arrow.core.Either
import arrow.core.Tuple5
import arrow.optics.Fold
import arrow.optics.Getter
import arrow.optics.PEvery
import arrow.optics.PIso
import arrow.optics.PLens
import arrow.optics.POptional
import arrow.optics.PPrism
import arrow.optics.PSetter
import arrow.optics.PTraversal

/**
 * Reads showPairingGuide directly and writes it through copy, so setting returns a new state with
 * only that flag changed and leaves the original instance as it was. For example, setting true on
 * a state whose flag is false gives a copy that differs in that flag alone.
 */
public inline val PairingDevicesScreenState.Companion.showPairingGuide: PLens<PairingDevicesScreenState, PairingDevicesScreenState, Boolean, Boolean> get() = PLens(
    { pairingDevicesScreenState: PairingDevicesScreenState -> pairingDevicesScreenState.showPairingGuide },
    { pairingDevicesScreenState: PairingDevicesScreenState, value: Boolean -> pairingDevicesScreenState.copy(showPairingGuide = value) }
)

/**
 * Lets a path that already ends at a PairingDevicesScreenState go one step further. A lens from
 * some parent S to the screen state becomes a lens from S to the guide flag. The extensions below
 * do the same for each of the other optic kinds.
 */
public inline val <S> PLens<S, S, PairingDevicesScreenState, PairingDevicesScreenState>.showPairingGuide: PLens<S, S, Boolean, Boolean> get() = this + (PairingDevicesScreenState.showPairingGuide)

public inline val <S> PIso<S, S, PairingDevicesScreenState, PairingDevicesScreenState>.showPairingGuide: PLens<S, S, Boolean, Boolean> get() = this + (PairingDevicesScreenState.showPairingGuide)

/**
 * An optional or prism may find no screen state inside S, so the composed optic can only be
 * optional. Reading then yields nothing, and modifying returns S unchanged.
 */
public inline val <S> POptional<S, S, PairingDevicesScreenState, PairingDevicesScreenState>.showPairingGuide: POptional<S, S, Boolean, Boolean> get() = this + (PairingDevicesScreenState.showPairingGuide)

public inline val <S> PPrism<S, S, PairingDevicesScreenState, PairingDevicesScreenState>.showPairingGuide: POptional<S, S, Boolean, Boolean> get() = this + (PairingDevicesScreenState.showPairingGuide)

/**
 * A setter cannot read, so composing with one keeps only the write side. The Getter and Fold forms
 * below likewise keep only the read side.
 */
public inline val <S> PSetter<S, S, PairingDevicesScreenState, PairingDevicesScreenState>.showPairingGuide: PSetter<S, S, Boolean, Boolean> get() = this + (PairingDevicesScreenState.showPairingGuide)

public inline val <S> PTraversal<S, S, PairingDevicesScreenState, PairingDevicesScreenState>.showPairingGuide: PTraversal<S, S, Boolean, Boolean> get() = this + (PairingDevicesScreenState.showPairingGuide)

public inline val <S> PEvery<S, S, PairingDevicesScreenState, PairingDevicesScreenState>.showPairingGuide: PEvery<S, S, Boolean, Boolean> get() = this + (PairingDevicesScreenState.showPairingGuide)

/**
 * A getter has no write side, so the result is read-only and maps each S to the guide flag of its
 * screen state.
 */
public inline val <S> Getter<S, PairingDevicesScreenState>.showPairingGuide: Getter<S, Boolean> get() = this + (PairingDevicesScreenState.showPairingGuide)

public inline val <S> Fold<S, PairingDevicesScreenState>.showPairingGuide: Fold<S, Boolean> get() = this + (PairingDevicesScreenState.showPairingGuide)

/**
 * left and right share the type DeviceState, so using one lens in place of the other still
 * compiles and edits the wrong side.
 */
public inline val PairingDevicesScreenState.Companion.left: PLens<PairingDevicesScreenState, PairingDevicesScreenState, DeviceState, DeviceState> get() = PLens(
    { pairingDevicesScreenState: PairingDevicesScreenState -> pairingDevicesScreenState.left },
    { pairingDevicesScreenState: PairingDevicesScreenState, value: DeviceState -> pairingDevicesScreenState.copy(left = value) }
)

/**
 * Uses the same composition scheme as showPairingGuide, here ending at the left DeviceState.
 */
public inline val <S> PLens<S, S, PairingDevicesScreenState, PairingDevicesScreenState>.left: PLens<S, S, DeviceState, DeviceState> get() = this + (PairingDevicesScreenState.left)

public inline val <S> PIso<S, S, PairingDevicesScreenState, PairingDevicesScreenState>.left: PLens<S, S, DeviceState, DeviceState> get() = this + (PairingDevicesScreenState.left)

public inline val <S> POptional<S, S, PairingDevicesScreenState, PairingDevicesScreenState>.left: POptional<S, S, DeviceState, DeviceState> get() = this + (PairingDevicesScreenState.left)

public inline val <S> PPrism<S, S, PairingDevicesScreenState, PairingDevicesScreenState>.left: POptional<S, S, DeviceState, DeviceState> get() = this + (PairingDevicesScreenState.left)

public inline val <S> PSetter<S, S, PairingDevicesScreenState, PairingDevicesScreenState>.left: PSetter<S, S, DeviceState, DeviceState> get() = this + (PairingDevicesScreenState.left)

public inline val <S> PTraversal<S, S, PairingDevicesScreenState, PairingDevicesScreenState>.left: PTraversal<S, S, DeviceState, DeviceState> get() = this + (PairingDevicesScreenState.left)

public inline val <S> PEvery<S, S, PairingDevicesScreenState, PairingDevicesScreenState>.left: PEvery<S, S, DeviceState, DeviceState> get() = this + (PairingDevicesScreenState.left)

public inline val <S> Getter<S, PairingDevicesScreenState>.left: Getter<S, DeviceState> get() = this + (PairingDevicesScreenState.left)

public inline val <S> Fold<S, PairingDevicesScreenState>.left: Fold<S, DeviceState> get() = this + (PairingDevicesScreenState.left)

/**
 * Mirrors the left lens, reading and copying the right field; every other field passes through
 * copy unchanged.
 */
public inline val PairingDevicesScreenState.Companion.right: PLens<PairingDevicesScreenState, PairingDevicesScreenState, DeviceState, DeviceState> get() = PLens(
    { pairingDevicesScreenState: PairingDevicesScreenState -> pairingDevicesScreenState.right },
    { pairingDevicesScreenState: PairingDevicesScreenState, value: DeviceState -> pairingDevicesScreenState.copy(right = value) }
)

public inline val <S> PLens<S, S, PairingDevicesScreenState, PairingDevicesScreenState>.right: PLens<S, S, DeviceState, DeviceState> get() = this + (PairingDevicesScreenState.right)

public inline val <S> PIso<S, S, PairingDevicesScreenState, PairingDevicesScreenState>.right: PLens<S, S, DeviceState, DeviceState> get() = this + (PairingDevicesScreenState.right)

public inline val <S> POptional<S, S, PairingDevicesScreenState, PairingDevicesScreenState>.right: POptional<S, S, DeviceState, DeviceState> get() = this + (PairingDevicesScreenState.right)

public inline val <S> PPrism<S, S, PairingDevicesScreenState, PairingDevicesScreenState>.right: POptional<S, S, DeviceState, DeviceState> get() = this + (PairingDevicesScreenState.right)

public inline val <S> PSetter<S, S, PairingDevicesScreenState, PairingDevicesScreenState>.right: PSetter<S, S, DeviceState, DeviceState> get() = this + (PairingDevicesScreenState.right)

public inline val <S> PTraversal<S, S, PairingDevicesScreenState, PairingDevicesScreenState>.right: PTraversal<S, S, DeviceState, DeviceState> get() = this + (PairingDevicesScreenState.right)

public inline val <S> PEvery<S, S, PairingDevicesScreenState, PairingDevicesScreenState>.right: PEvery<S, S, DeviceState, DeviceState> get() = this + (PairingDevicesScreenState.right)

public inline val <S> Getter<S, PairingDevicesScreenState>.right: Getter<S, DeviceState> get() = this + (PairingDevicesScreenState.right)

/**
 * Collects the right device state of each screen state the outer fold reaches, so a fold that
 * reaches three screen states yields three DeviceState values.
 */
public inline val <S> Fold<S, PairingDevicesScreenState>.right: Fold<S, DeviceState> get() = this + (PairingDevicesScreenState.right)

// Focuses the retry only while it is set; otherwise the state is left unchanged.
public inline val PairingDevicesScreenState.Companion.retry: POptional<PairingDevicesScreenState, PairingDevicesScreenState, Retry, Retry> get() = POptional(
    { pairingDevicesScreenState: PairingDevicesScreenState ->
        val retry = pairingDevicesScreenState.retry
        // A present retry becomes Right(retry), which is the focus. A null retry becomes Left
        // holding the whole state, which tells Arrow there is nothing to focus. For example, a
        // state with retry = null returns Left(state), so getOrNull gives null. The setter lambda
        // that follows copies the value in without looking at the current retry.
        if (retry != null) Either.Right(retry) else Either.Left(pairingDevicesScreenState)
    },
    { pairingDevicesScreenState: PairingDevicesScreenState, value: Retry -> pairingDevicesScreenState.copy(retry = value) }
)

/**
 * A total lens followed by this partial optic can itself only be partial, so even the lens and iso
 * forms here yield POptional.
 */
public inline val <S> PLens<S, S, PairingDevicesScreenState, PairingDevicesScreenState>.retry: POptional<S, S, Retry, Retry> get() = this + (PairingDevicesScreenState.retry)

public inline val <S> PIso<S, S, PairingDevicesScreenState, PairingDevicesScreenState>.retry: POptional<S, S, Retry, Retry> get() = this + (PairingDevicesScreenState.retry)

public inline val <S> POptional<S, S, PairingDevicesScreenState, PairingDevicesScreenState>.retry: POptional<S, S, Retry, Retry> get() = this + (PairingDevicesScreenState.retry)

public inline val <S> PPrism<S, S, PairingDevicesScreenState, PairingDevicesScreenState>.retry: POptional<S, S, Retry, Retry> get() = this + (PairingDevicesScreenState.retry)

public inline val <S> PSetter<S, S, PairingDevicesScreenState, PairingDevicesScreenState>.retry: PSetter<S, S, Retry, Retry> get() = this + (PairingDevicesScreenState.retry)

/**
 * A traversal over many screen states visits only those whose retry is non-null.
 */
public inline val <S> PTraversal<S, S, PairingDevicesScreenState, PairingDevicesScreenState>.retry: PTraversal<S, S, Retry, Retry> get() = this + (PairingDevicesScreenState.retry)

public inline val <S> PEvery<S, S, PairingDevicesScreenState, PairingDevicesScreenState>.retry: PEvery<S, S, Retry, Retry> get() = this + (PairingDevicesScreenState.retry)

/**
 * Folding collects the retry of each screen state the fold reaches and skips those where it is
 * null.
 */
public inline val <S> Fold<S, PairingDevicesScreenState>.retry: Fold<S, Retry> get() = this + (PairingDevicesScreenState.retry)

/**
 * Has the same copy-based lens shape as showPairingGuide, here for the pairingComplete flag. Both
 * flags are Boolean, so using one lens in place of the other still compiles.
 */
public inline val PairingDevicesScreenState.Companion.pairingComplete: PLens<PairingDevicesScreenState, PairingDevicesScreenState, Boolean, Boolean> get() = PLens(
    { pairingDevicesScreenState: PairingDevicesScreenState -> pairingDevicesScreenState.pairingComplete },
    { pairingDevicesScreenState: PairingDevicesScreenState, value: Boolean -> pairingDevicesScreenState.copy(pairingComplete = value) }
)

/**
 * Two lenses compose to a lens, so from any S holding exactly one screen state the completion flag
 * can be both read and set.
 */
public inline val <S> PLens<S, S, PairingDevicesScreenState, PairingDevicesScreenState>.pairingComplete: PLens<S, S, Boolean, Boolean> get() = this + (PairingDevicesScreenState.pairingComplete)

public inline val <S> PIso<S, S, PairingDevicesScreenState, PairingDevicesScreenState>.pairingComplete: PLens<S, S, Boolean, Boolean> get() = this + (PairingDevicesScreenState.pairingComplete)

public inline val <S> POptional<S, S, PairingDevicesScreenState, PairingDevicesScreenState>.pairingComplete: POptional<S, S, Boolean, Boolean> get() = this + (PairingDevicesScreenState.pairingComplete)

public inline val <S> PPrism<S, S, PairingDevicesScreenState, PairingDevicesScreenState>.pairingComplete: POptional<S, S, Boolean, Boolean> get() = this + (PairingDevicesScreenState.pairingComplete)

public inline val <S> PSetter<S, S, PairingDevicesScreenState, PairingDevicesScreenState>.pairingComplete: PSetter<S, S, Boolean, Boolean> get() = this + (PairingDevicesScreenState.pairingComplete)

public inline val <S> PTraversal<S, S, PairingDevicesScreenState, PairingDevicesScreenState>.pairingComplete: PTraversal<S, S, Boolean, Boolean> get() = this + (PairingDevicesScreenState.pairingComplete)

public inline val <S> PEvery<S, S, PairingDevicesScreenState, PairingDevicesScreenState>.pairingComplete: PEvery<S, S, Boolean, Boolean> get() = this + (PairingDevicesScreenState.pairingComplete)

public inline val <S> Getter<S, PairingDevicesScreenState>.pairingComplete: Getter<S, Boolean> get() = this + (PairingDevicesScreenState.pairingComplete)

public inline val <S> Fold<S, PairingDevicesScreenState>.pairingComplete: Fold<S, Boolean> get() = this + (PairingDevicesScreenState.pairingComplete)

// Lens over the retry including its absent (null) value.
public inline val PairingDevicesScreenState.Companion.nullableRetry: PLens<PairingDevicesScreenState, PairingDevicesScreenState, Retry?, Retry?> get() = PLens(
    { pairingDevicesScreenState: PairingDevicesScreenState -> pairingDevicesScreenState.retry },
    { pairingDevicesScreenState: PairingDevicesScreenState, value: Retry? -> pairingDevicesScreenState.copy(retry = value) }
)

/**
 * This lens always has a focus, so composing it with a lens or iso stays a lens. Writing null
 * through it clears the retry, which the optional cannot do because its focus type is the non-null
 * Retry.
 */
public inline val <S> PLens<S, S, PairingDevicesScreenState, PairingDevicesScreenState>.nullableRetry: PLens<S, S, Retry?, Retry?> get() = this + (PairingDevicesScreenState.nullableRetry)

public inline val <S> PIso<S, S, PairingDevicesScreenState, PairingDevicesScreenState>.nullableRetry: PLens<S, S, Retry?, Retry?> get() = this + (PairingDevicesScreenState.nullableRetry)

public inline val <S> POptional<S, S, PairingDevicesScreenState, PairingDevicesScreenState>.nullableRetry: POptional<S, S, Retry?, Retry?> get() = this + (PairingDevicesScreenState.nullableRetry)

public inline val <S> PPrism<S, S, PairingDevicesScreenState, PairingDevicesScreenState>.nullableRetry: POptional<S, S, Retry?, Retry?> get() = this + (PairingDevicesScreenState.nullableRetry)

public inline val <S> PSetter<S, S, PairingDevicesScreenState, PairingDevicesScreenState>.nullableRetry: PSetter<S, S, Retry?, Retry?> get() = this + (PairingDevicesScreenState.nullableRetry)

public inline val <S> PTraversal<S, S, PairingDevicesScreenState, PairingDevicesScreenState>.nullableRetry: PTraversal<S, S, Retry?, Retry?> get() = this + (PairingDevicesScreenState.nullableRetry)

public inline val <S> PEvery<S, S, PairingDevicesScreenState, PairingDevicesScreenState>.nullableRetry: PEvery<S, S, Retry?, Retry?> get() = this + (PairingDevicesScreenState.nullableRetry)

/**
 * Reading through a getter gives the retry exactly as stored, null included.
 */
public inline val <S> Getter<S, PairingDevicesScreenState>.nullableRetry: Getter<S, Retry?> get() = this + (PairingDevicesScreenState.nullableRetry)

public inline val <S> Fold<S, PairingDevicesScreenState>.nullableRetry: Fold<S, Retry?> get() = this + (PairingDevicesScreenState.nullableRetry)

/**
 * The forward direction packs the fields in the order left, right, retry, pairingComplete,
 * showPairingGuide. The reverse direction passes the five components positionally to the
 * constructor. So get followed by reverseGet returns an equal state only while the constructor
 * takes its parameters in that same order. With two DeviceState slots and two Boolean slots,
 * swapping either pair would still compile.
 */
public inline val PairingDevicesScreenState.Companion.iso: PIso<PairingDevicesScreenState, PairingDevicesScreenState, Tuple5<DeviceState, DeviceState, Retry?, Boolean, Boolean>, Tuple5<DeviceState, DeviceState, Retry?, Boolean, Boolean>> get() = PIso(
    { pairingDevicesScreenState: PairingDevicesScreenState ->
        Tuple5(
            pairingDevicesScreenState.left,
            pairingDevicesScreenState.right,
            pairingDevicesScreenState.retry,
            pairingDevicesScreenState.pairingComplete,
            pairingDevicesScreenState.showPairingGuide
        )
    },
    { tuple: Tuple5<DeviceState, DeviceState, Retry?, Boolean, Boolean> ->
        PairingDevicesScreenState(tuple.first, tuple.second, tuple.third, tuple.fourth, tuple.fifth)
    }
)
