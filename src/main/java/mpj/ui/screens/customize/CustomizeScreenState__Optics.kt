/*
 * Builds Arrow optics that read single fields of a CustomizeScreenState and return updated copies
 * of it. Each field has a lens on the companion whose setter calls copy with only that field
 * replaced. The alert dialog also has an optional that matches only a present dialog, and an iso
 * converts the state to and from an eight-element tuple. The extension properties further down
 * compose these companion optics onto any optic that focuses a CustomizeScreenState, so a path
 * from an outer type reads as a chain of property accesses. No state is shared, and every getter
 * builds a fresh optic on each access.
 */
package mpj.ui.screens.customize

import arrow.core.Tuple8
import arrow.core.left
import arrow.core.right
import arrow.optics.Fold
import arrow.optics.Getter
import arrow.optics.PEvery
import arrow.optics.PIso
import arrow.optics.PLens
import arrow.optics.POptional
import arrow.optics.PPrism
import arrow.optics.PSetter
import arrow.optics.PTraversal

import mpj.model.AlertDialogModel

/**
 * The companion lenses all follow this shape: get reads the property and set passes the new value
 * to copy, so the argument state is left as it was and reading after a set returns the value just
 * written. Example: for a state s with shouldShowPlaceholders = true, set(s, false) returns a copy
 * that reads false while s still reads true. The getter is inline and constructs the PLens in its
 * body, so each use site gets a new lens instance rather than a shared one.
 */
inline val CustomizeScreenState.Companion.shouldShowPlaceholders: PLens<CustomizeScreenState, CustomizeScreenState, Boolean, Boolean>
    inline get() = PLens(
        get = { customizeScreenState: CustomizeScreenState -> customizeScreenState.shouldShowPlaceholders },
        set = { customizeScreenState: CustomizeScreenState, value: Boolean -> customizeScreenState.copy(shouldShowPlaceholders = value) },
    )

/**
 * Lenses on different fields commute: shouldShowShimmer.set(shouldShowPlaceholders.set(s, true),
 * false) and the same two sets in the opposite order give the same field values, at the cost of
 * one intermediate copy per set.
 */
inline val CustomizeScreenState.Companion.shouldShowShimmer: PLens<CustomizeScreenState, CustomizeScreenState, Boolean, Boolean>
    inline get() = PLens(
        get = { customizeScreenState: CustomizeScreenState -> customizeScreenState.shouldShowShimmer },
        set = { customizeScreenState: CustomizeScreenState, value: Boolean -> customizeScreenState.copy(shouldShowShimmer = value) },
    )

/**
 * Nothing in this lens relates the connection-lost flag to showConnectionRestoredMessage, so both
 * can be true at once unless callers clear one when they raise the other.
 */
inline val CustomizeScreenState.Companion.showConnectionLostMessage: PLens<CustomizeScreenState, CustomizeScreenState, Boolean, Boolean>
    inline get() = PLens(
        get = { customizeScreenState: CustomizeScreenState -> customizeScreenState.showConnectionLostMessage },
        set = { customizeScreenState: CustomizeScreenState, value: Boolean -> customizeScreenState.copy(showConnectionLostMessage = value) },
    )

inline val CustomizeScreenState.Companion.showConnectionRestoredMessage: PLens<CustomizeScreenState, CustomizeScreenState, Boolean, Boolean>
    inline get() = PLens(
        get = { customizeScreenState: CustomizeScreenState -> customizeScreenState.showConnectionRestoredMessage },
        set = { customizeScreenState: CustomizeScreenState, value: Boolean -> customizeScreenState.copy(showConnectionRestoredMessage = value) },
    )

/**
 * The focus is the whole CustomizationSpec, replaced as one value. To change a part of it, append
 * with + an optic whose source is CustomizationSpec; the composed set then copies the spec first
 * and the screen state second.
 */
inline val CustomizeScreenState.Companion.customizationSpec: PLens<CustomizeScreenState, CustomizeScreenState, CustomizationSpec, CustomizationSpec>
    inline get() = PLens(
        get = { customizeScreenState: CustomizeScreenState -> customizeScreenState.customizationSpec },
        set = { customizeScreenState: CustomizeScreenState, value: CustomizationSpec -> customizeScreenState.copy(customizationSpec = value) },
    )

/**
 * Unlike the alertDialog optional below, this lens treats null as a normal value: get returns null
 * when no dialog is set, and set(s, null) is how a dialog is cleared. Example: with alertDialog =
 * d, set(s, null) yields a copy with no dialog, whereas the optional's setter only accepts a
 * non-null AlertDialogModel.
 */
inline val CustomizeScreenState.Companion.nullableAlertDialog: PLens<CustomizeScreenState, CustomizeScreenState, AlertDialogModel?, AlertDialogModel?>
    inline get() = PLens(
        get = { customizeScreenState: CustomizeScreenState -> customizeScreenState.alertDialog },
        set = { customizeScreenState: CustomizeScreenState, value: AlertDialogModel? -> customizeScreenState.copy(alertDialog = value) },
    )

inline val CustomizeScreenState.Companion.isLeftAvailable: PLens<CustomizeScreenState, CustomizeScreenState, Boolean, Boolean>
    inline get() = PLens(
        get = { customizeScreenState: CustomizeScreenState -> customizeScreenState.isLeftAvailable },
        set = { customizeScreenState: CustomizeScreenState, value: Boolean -> customizeScreenState.copy(isLeftAvailable = value) },
    )

/**
 * Pairs with isLeftAvailable. Setting both takes two sets, or one iso round trip that replaces
 * positions seven and eight of the tuple.
 */
inline val CustomizeScreenState.Companion.isRightAvailable: PLens<CustomizeScreenState, CustomizeScreenState, Boolean, Boolean>
    inline get() = PLens(
        get = { customizeScreenState: CustomizeScreenState -> customizeScreenState.isRightAvailable },
        set = { customizeScreenState: CustomizeScreenState, value: Boolean -> customizeScreenState.copy(isRightAvailable = value) },
    )

// Iso between the state and a tuple of its constructor fields
inline val CustomizeScreenState.Companion.iso: PIso<CustomizeScreenState, CustomizeScreenState, Tuple8<Boolean, Boolean, Boolean, Boolean, CustomizationSpec, AlertDialogModel?, Boolean, Boolean>, Tuple8<Boolean, Boolean, Boolean, Boolean, CustomizationSpec, AlertDialogModel?, Boolean, Boolean>>
    /**
     * get and reverseGet must list the fields in the same order as the constructor's positional
     * parameters, because reverseGet passes tuple elements by position. Six of the eight slots are
     * Boolean, so if two Boolean parameters were swapped in the constructor, this would still
     * compile but would move, for example, shouldShowShimmer into the placeholders slot. With that
     * order kept, get followed by reverseGet rebuilds a state with the same eight values, and
     * reverseGet followed by get returns the same tuple values.
     */
    inline get() = PIso(
        get = { customizeScreenState: CustomizeScreenState ->
            Tuple8(
                customizeScreenState.shouldShowPlaceholders,
                customizeScreenState.shouldShowShimmer,
                customizeScreenState.showConnectionLostMessage,
                customizeScreenState.showConnectionRestoredMessage,
                customizeScreenState.customizationSpec,
                customizeScreenState.alertDialog,
                customizeScreenState.isLeftAvailable,
                customizeScreenState.isRightAvailable,
            )
        },
        reverseGet = { tuple: Tuple8<Boolean, Boolean, Boolean, Boolean, CustomizationSpec, AlertDialogModel?, Boolean, Boolean> ->
            CustomizeScreenState(
                tuple.first,
                tuple.second,
                tuple.third,
                tuple.fourth,
                tuple.fifth,
                tuple.sixth,
                tuple.seventh,
                tuple.eighth,
            )
        },
    )

// Focuses the alert dialog only when one is set
inline val CustomizeScreenState.Companion.alertDialog: POptional<CustomizeScreenState, CustomizeScreenState, AlertDialogModel, AlertDialogModel>
    /**
     * getOrModify returns Right(dialog) when alertDialog is non-null and Left(the unchanged state)
     * otherwise. That Left is what makes getOrNull return null, and modify return its input, when
     * no dialog is set. Example: for a state with alertDialog = null, modify(state) { other }
     * returns the state unchanged. The set lambda itself writes the value without consulting
     * getOrModify.
     */
    inline get() = POptional(
        getOrModify = { customizeScreenState: CustomizeScreenState -> customizeScreenState.alertDialog?.right() ?: customizeScreenState.left() },
        set = { customizeScreenState: CustomizeScreenState, value: AlertDialogModel -> customizeScreenState.copy(alertDialog = value) },
    )

// Composition of the optics above with optics focusing on a CustomizeScreenState
inline val <S> PIso<S, S, CustomizeScreenState, CustomizeScreenState>.alertDialog: POptional<S, S, AlertDialogModel, AlertDialogModel>
    /**
     * Composing with the optional produces a POptional for Iso, Lens and Prism sources, while
     * Setter, Traversal, Fold and Every keep their own kind. There is no Getter variant here,
     * because a Getter cannot express a focus that may be absent.
     */
    inline get() = this + CustomizeScreenState.alertDialog
inline val <S> PLens<S, S, CustomizeScreenState, CustomizeScreenState>.alertDialog: POptional<S, S, AlertDialogModel, AlertDialogModel>
    inline get() = this + CustomizeScreenState.alertDialog
inline val <S> POptional<S, S, CustomizeScreenState, CustomizeScreenState>.alertDialog: POptional<S, S, AlertDialogModel, AlertDialogModel>
    /**
     * Two levels of absence merge here: getOrNull is null both when the outer optional misses and
     * when the dialog is null, and the result alone cannot tell the two cases apart.
     */
    inline get() = this + CustomizeScreenState.alertDialog
inline val <S> PPrism<S, S, CustomizeScreenState, CustomizeScreenState>.alertDialog: POptional<S, S, AlertDialogModel, AlertDialogModel>
    inline get() = this + CustomizeScreenState.alertDialog
/**
 * Through a setter the dialog cannot be read. modify rewrites only the states whose dialog is
 * present, and states with no dialog pass through as they were.
 */
inline val <S> PSetter<S, S, CustomizeScreenState, CustomizeScreenState>.alertDialog: PSetter<S, S, AlertDialogModel, AlertDialogModel>
    inline get() = this + CustomizeScreenState.alertDialog
inline val <S> PTraversal<S, S, CustomizeScreenState, CustomizeScreenState>.alertDialog: PTraversal<S, S, AlertDialogModel, AlertDialogModel>
    inline get() = this + CustomizeScreenState.alertDialog
/**
 * A fold through this property collects only the dialogs that are present. Folding three states of
 * which one has a dialog yields one element.
 */
inline val <S> Fold<S, CustomizeScreenState>.alertDialog: Fold<S, AlertDialogModel>
    inline get() = this + CustomizeScreenState.alertDialog
inline val <S> PEvery<S, S, CustomizeScreenState, CustomizeScreenState>.alertDialog: PEvery<S, S, AlertDialogModel, AlertDialogModel>
    inline get() = this + CustomizeScreenState.alertDialog

/**
 * Composing with a lens keeps the outer optic's kind, except that an Iso becomes a Lens and a
 * Prism becomes an Optional. Example: for a PLens<S, S, CustomizeScreenState,
 * CustomizeScreenState> named screen, screen.shouldShowPlaceholders.set(s, true) copies the inner
 * state with the flag set and then rebuilds s around it through screen's own set.
 */
inline val <S> PIso<S, S, CustomizeScreenState, CustomizeScreenState>.shouldShowPlaceholders: PLens<S, S, Boolean, Boolean>
    inline get() = this + CustomizeScreenState.shouldShowPlaceholders
inline val <S> PLens<S, S, CustomizeScreenState, CustomizeScreenState>.shouldShowPlaceholders: PLens<S, S, Boolean, Boolean>
    inline get() = this + CustomizeScreenState.shouldShowPlaceholders
inline val <S> POptional<S, S, CustomizeScreenState, CustomizeScreenState>.shouldShowPlaceholders: POptional<S, S, Boolean, Boolean>
    inline get() = this + CustomizeScreenState.shouldShowPlaceholders
/**
 * If the prism does not match the outer value, getOrNull gives null and set or modify return that
 * value unchanged. That is why the result is an Optional rather than a Lens.
 */
inline val <S> PPrism<S, S, CustomizeScreenState, CustomizeScreenState>.shouldShowPlaceholders: POptional<S, S, Boolean, Boolean>
    inline get() = this + CustomizeScreenState.shouldShowPlaceholders
inline val <S> Getter<S, CustomizeScreenState>.shouldShowPlaceholders: Getter<S, Boolean>
    inline get() = this + CustomizeScreenState.shouldShowPlaceholders
inline val <S> PSetter<S, S, CustomizeScreenState, CustomizeScreenState>.shouldShowPlaceholders: PSetter<S, S, Boolean, Boolean>
    inline get() = this + CustomizeScreenState.shouldShowPlaceholders
/**
 * A traversal applies the update to every CustomizeScreenState it reaches. For a traversal over a
 * list of two states, set(list, true) returns a list in which both states show placeholders.
 */
inline val <S> PTraversal<S, S, CustomizeScreenState, CustomizeScreenState>.shouldShowPlaceholders: PTraversal<S, S, Boolean, Boolean>
    inline get() = this + CustomizeScreenState.shouldShowPlaceholders
inline val <S> Fold<S, CustomizeScreenState>.shouldShowPlaceholders: Fold<S, Boolean>
    inline get() = this + CustomizeScreenState.shouldShowPlaceholders
inline val <S> PEvery<S, S, CustomizeScreenState, CustomizeScreenState>.shouldShowPlaceholders: PEvery<S, S, Boolean, Boolean>
    inline get() = this + CustomizeScreenState.shouldShowPlaceholders

inline val <S> PIso<S, S, CustomizeScreenState, CustomizeScreenState>.shouldShowShimmer: PLens<S, S, Boolean, Boolean>
    inline get() = this + CustomizeScreenState.shouldShowShimmer
inline val <S> PLens<S, S, CustomizeScreenState, CustomizeScreenState>.shouldShowShimmer: PLens<S, S, Boolean, Boolean>
    inline get() = this + CustomizeScreenState.shouldShowShimmer
inline val <S> POptional<S, S, CustomizeScreenState, CustomizeScreenState>.shouldShowShimmer: POptional<S, S, Boolean, Boolean>
    inline get() = this + CustomizeScreenState.shouldShowShimmer
inline val <S> PPrism<S, S, CustomizeScreenState, CustomizeScreenState>.shouldShowShimmer: POptional<S, S, Boolean, Boolean>
    inline get() = this + CustomizeScreenState.shouldShowShimmer
inline val <S> Getter<S, CustomizeScreenState>.shouldShowShimmer: Getter<S, Boolean>
    inline get() = this + CustomizeScreenState.shouldShowShimmer
inline val <S> PSetter<S, S, CustomizeScreenState, CustomizeScreenState>.shouldShowShimmer: PSetter<S, S, Boolean, Boolean>
    inline get() = this + CustomizeScreenState.shouldShowShimmer
inline val <S> PTraversal<S, S, CustomizeScreenState, CustomizeScreenState>.shouldShowShimmer: PTraversal<S, S, Boolean, Boolean>
    inline get() = this + CustomizeScreenState.shouldShowShimmer
inline val <S> Fold<S, CustomizeScreenState>.shouldShowShimmer: Fold<S, Boolean>
    inline get() = this + CustomizeScreenState.shouldShowShimmer
inline val <S> PEvery<S, S, CustomizeScreenState, CustomizeScreenState>.shouldShowShimmer: PEvery<S, S, Boolean, Boolean>
    inline get() = this + CustomizeScreenState.shouldShowShimmer

inline val <S> PIso<S, S, CustomizeScreenState, CustomizeScreenState>.showConnectionLostMessage: PLens<S, S, Boolean, Boolean>
    inline get() = this + CustomizeScreenState.showConnectionLostMessage
inline val <S> PLens<S, S, CustomizeScreenState, CustomizeScreenState>.showConnectionLostMessage: PLens<S, S, Boolean, Boolean>
    inline get() = this + CustomizeScreenState.showConnectionLostMessage
inline val <S> POptional<S, S, CustomizeScreenState, CustomizeScreenState>.showConnectionLostMessage: POptional<S, S, Boolean, Boolean>
    inline get() = this + CustomizeScreenState.showConnectionLostMessage
inline val <S> PPrism<S, S, CustomizeScreenState, CustomizeScreenState>.showConnectionLostMessage: POptional<S, S, Boolean, Boolean>
    inline get() = this + CustomizeScreenState.showConnectionLostMessage
inline val <S> Getter<S, CustomizeScreenState>.showConnectionLostMessage: Getter<S, Boolean>
    inline get() = this + CustomizeScreenState.showConnectionLostMessage
inline val <S> PSetter<S, S, CustomizeScreenState, CustomizeScreenState>.showConnectionLostMessage: PSetter<S, S, Boolean, Boolean>
    inline get() = this + CustomizeScreenState.showConnectionLostMessage
inline val <S> PTraversal<S, S, CustomizeScreenState, CustomizeScreenState>.showConnectionLostMessage: PTraversal<S, S, Boolean, Boolean>
    inline get() = this + CustomizeScreenState.showConnectionLostMessage
/**
 * The result yields one Boolean per reached state, false values included. A check for any
 * lost-connection message must therefore look at the values, not only at whether the fold is
 * empty.
 */
inline val <S> Fold<S, CustomizeScreenState>.showConnectionLostMessage: Fold<S, Boolean>
    inline get() = this + CustomizeScreenState.showConnectionLostMessage
inline val <S> PEvery<S, S, CustomizeScreenState, CustomizeScreenState>.showConnectionLostMessage: PEvery<S, S, Boolean, Boolean>
    inline get() = this + CustomizeScreenState.showConnectionLostMessage

/**
 * The restored-message compositions mirror the lost-message ones. Updating both flags through one
 * outer optic takes two sets, each of which rebuilds the outer value, or one modify on the whole
 * CustomizeScreenState.
 */
inline val <S> PIso<S, S, CustomizeScreenState, CustomizeScreenState>.showConnectionRestoredMessage: PLens<S, S, Boolean, Boolean>
    inline get() = this + CustomizeScreenState.showConnectionRestoredMessage
inline val <S> PLens<S, S, CustomizeScreenState, CustomizeScreenState>.showConnectionRestoredMessage: PLens<S, S, Boolean, Boolean>
    inline get() = this + CustomizeScreenState.showConnectionRestoredMessage
inline val <S> POptional<S, S, CustomizeScreenState, CustomizeScreenState>.showConnectionRestoredMessage: POptional<S, S, Boolean, Boolean>
    inline get() = this + CustomizeScreenState.showConnectionRestoredMessage
inline val <S> PPrism<S, S, CustomizeScreenState, CustomizeScreenState>.showConnectionRestoredMessage: POptional<S, S, Boolean, Boolean>
    inline get() = this + CustomizeScreenState.showConnectionRestoredMessage
inline val <S> Getter<S, CustomizeScreenState>.showConnectionRestoredMessage: Getter<S, Boolean>
    inline get() = this + CustomizeScreenState.showConnectionRestoredMessage
inline val <S> PSetter<S, S, CustomizeScreenState, CustomizeScreenState>.showConnectionRestoredMessage: PSetter<S, S, Boolean, Boolean>
    inline get() = this + CustomizeScreenState.showConnectionRestoredMessage
inline val <S> PTraversal<S, S, CustomizeScreenState, CustomizeScreenState>.showConnectionRestoredMessage: PTraversal<S, S, Boolean, Boolean>
    inline get() = this + CustomizeScreenState.showConnectionRestoredMessage
inline val <S> Fold<S, CustomizeScreenState>.showConnectionRestoredMessage: Fold<S, Boolean>
    inline get() = this + CustomizeScreenState.showConnectionRestoredMessage
inline val <S> PEvery<S, S, CustomizeScreenState, CustomizeScreenState>.showConnectionRestoredMessage: PEvery<S, S, Boolean, Boolean>
    inline get() = this + CustomizeScreenState.showConnectionRestoredMessage

/**
 * These return optics focusing the whole CustomizationSpec. Appending a further optic on
 * CustomizationSpec extends the path one level deeper, and a set then copies three layers: the
 * spec, the screen state and the outer value.
 */
inline val <S> PIso<S, S, CustomizeScreenState, CustomizeScreenState>.customizationSpec: PLens<S, S, CustomizationSpec, CustomizationSpec>
    inline get() = this + CustomizeScreenState.customizationSpec
inline val <S> PLens<S, S, CustomizeScreenState, CustomizeScreenState>.customizationSpec: PLens<S, S, CustomizationSpec, CustomizationSpec>
    inline get() = this + CustomizeScreenState.customizationSpec
inline val <S> POptional<S, S, CustomizeScreenState, CustomizeScreenState>.customizationSpec: POptional<S, S, CustomizationSpec, CustomizationSpec>
    inline get() = this + CustomizeScreenState.customizationSpec
inline val <S> PPrism<S, S, CustomizeScreenState, CustomizeScreenState>.customizationSpec: POptional<S, S, CustomizationSpec, CustomizationSpec>
    inline get() = this + CustomizeScreenState.customizationSpec
inline val <S> Getter<S, CustomizeScreenState>.customizationSpec: Getter<S, CustomizationSpec>
    inline get() = this + CustomizeScreenState.customizationSpec
inline val <S> PSetter<S, S, CustomizeScreenState, CustomizeScreenState>.customizationSpec: PSetter<S, S, CustomizationSpec, CustomizationSpec>
    inline get() = this + CustomizeScreenState.customizationSpec
inline val <S> PTraversal<S, S, CustomizeScreenState, CustomizeScreenState>.customizationSpec: PTraversal<S, S, CustomizationSpec, CustomizationSpec>
    inline get() = this + CustomizeScreenState.customizationSpec
inline val <S> Fold<S, CustomizeScreenState>.customizationSpec: Fold<S, CustomizationSpec>
    inline get() = this + CustomizeScreenState.customizationSpec
inline val <S> PEvery<S, S, CustomizeScreenState, CustomizeScreenState>.customizationSpec: PEvery<S, S, CustomizationSpec, CustomizationSpec>
    inline get() = this + CustomizeScreenState.customizationSpec

/**
 * Here null is an ordinary focus value. A fold over two states, one of which has no dialog, yields
 * two elements, one of them null, while the alertDialog fold above yields one.
 */
inline val <S> PIso<S, S, CustomizeScreenState, CustomizeScreenState>.nullableAlertDialog: PLens<S, S, AlertDialogModel?, AlertDialogModel?>
    inline get() = this + CustomizeScreenState.nullableAlertDialog
inline val <S> PLens<S, S, CustomizeScreenState, CustomizeScreenState>.nullableAlertDialog: PLens<S, S, AlertDialogModel?, AlertDialogModel?>
    inline get() = this + CustomizeScreenState.nullableAlertDialog
inline val <S> POptional<S, S, CustomizeScreenState, CustomizeScreenState>.nullableAlertDialog: POptional<S, S, AlertDialogModel?, AlertDialogModel?>
    inline get() = this + CustomizeScreenState.nullableAlertDialog
inline val <S> PPrism<S, S, CustomizeScreenState, CustomizeScreenState>.nullableAlertDialog: POptional<S, S, AlertDialogModel?, AlertDialogModel?>
    inline get() = this + CustomizeScreenState.nullableAlertDialog
inline val <S> Getter<S, CustomizeScreenState>.nullableAlertDialog: Getter<S, AlertDialogModel?>
    inline get() = this + CustomizeScreenState.nullableAlertDialog
/**
 * A setter here can clear dialogs: set(s, null) removes the dialog from every reached state. The
 * alertDialog setter cannot do this, because its focus is non-null.
 */
inline val <S> PSetter<S, S, CustomizeScreenState, CustomizeScreenState>.nullableAlertDialog: PSetter<S, S, AlertDialogModel?, AlertDialogModel?>
    inline get() = this + CustomizeScreenState.nullableAlertDialog
inline val <S> PTraversal<S, S, CustomizeScreenState, CustomizeScreenState>.nullableAlertDialog: PTraversal<S, S, AlertDialogModel?, AlertDialogModel?>
    inline get() = this + CustomizeScreenState.nullableAlertDialog
inline val <S> Fold<S, CustomizeScreenState>.nullableAlertDialog: Fold<S, AlertDialogModel?>
    inline get() = this + CustomizeScreenState.nullableAlertDialog
inline val <S> PEvery<S, S, CustomizeScreenState, CustomizeScreenState>.nullableAlertDialog: PEvery<S, S, AlertDialogModel?, AlertDialogModel?>
    inline get() = this + CustomizeScreenState.nullableAlertDialog

/**
 * Left-availability compositions. With a PEvery source, modify(s) { false } marks every reached
 * state as unavailable on the left in one pass.
 */
inline val <S> PIso<S, S, CustomizeScreenState, CustomizeScreenState>.isLeftAvailable: PLens<S, S, Boolean, Boolean>
    inline get() = this + CustomizeScreenState.isLeftAvailable
inline val <S> PLens<S, S, CustomizeScreenState, CustomizeScreenState>.isLeftAvailable: PLens<S, S, Boolean, Boolean>
    inline get() = this + CustomizeScreenState.isLeftAvailable
inline val <S> POptional<S, S, CustomizeScreenState, CustomizeScreenState>.isLeftAvailable: POptional<S, S, Boolean, Boolean>
    inline get() = this + CustomizeScreenState.isLeftAvailable
inline val <S> PPrism<S, S, CustomizeScreenState, CustomizeScreenState>.isLeftAvailable: POptional<S, S, Boolean, Boolean>
    inline get() = this + CustomizeScreenState.isLeftAvailable
inline val <S> Getter<S, CustomizeScreenState>.isLeftAvailable: Getter<S, Boolean>
    inline get() = this + CustomizeScreenState.isLeftAvailable
inline val <S> PSetter<S, S, CustomizeScreenState, CustomizeScreenState>.isLeftAvailable: PSetter<S, S, Boolean, Boolean>
    inline get() = this + CustomizeScreenState.isLeftAvailable
inline val <S> PTraversal<S, S, CustomizeScreenState, CustomizeScreenState>.isLeftAvailable: PTraversal<S, S, Boolean, Boolean>
    inline get() = this + CustomizeScreenState.isLeftAvailable
inline val <S> Fold<S, CustomizeScreenState>.isLeftAvailable: Fold<S, Boolean>
    inline get() = this + CustomizeScreenState.isLeftAvailable
inline val <S> PEvery<S, S, CustomizeScreenState, CustomizeScreenState>.isLeftAvailable: PEvery<S, S, Boolean, Boolean>
    inline get() = this + CustomizeScreenState.isLeftAvailable

/**
 * Right-availability compositions, parallel to the left ones. Nothing in them keeps the two flags
 * consistent with each other.
 */
inline val <S> PIso<S, S, CustomizeScreenState, CustomizeScreenState>.isRightAvailable: PLens<S, S, Boolean, Boolean>
    inline get() = this + CustomizeScreenState.isRightAvailable
inline val <S> PLens<S, S, CustomizeScreenState, CustomizeScreenState>.isRightAvailable: PLens<S, S, Boolean, Boolean>
    inline get() = this + CustomizeScreenState.isRightAvailable
inline val <S> POptional<S, S, CustomizeScreenState, CustomizeScreenState>.isRightAvailable: POptional<S, S, Boolean, Boolean>
    inline get() = this + CustomizeScreenState.isRightAvailable
inline val <S> PPrism<S, S, CustomizeScreenState, CustomizeScreenState>.isRightAvailable: POptional<S, S, Boolean, Boolean>
    inline get() = this + CustomizeScreenState.isRightAvailable
inline val <S> Getter<S, CustomizeScreenState>.isRightAvailable: Getter<S, Boolean>
    inline get() = this + CustomizeScreenState.isRightAvailable
inline val <S> PSetter<S, S, CustomizeScreenState, CustomizeScreenState>.isRightAvailable: PSetter<S, S, Boolean, Boolean>
    inline get() = this + CustomizeScreenState.isRightAvailable
inline val <S> PTraversal<S, S, CustomizeScreenState, CustomizeScreenState>.isRightAvailable: PTraversal<S, S, Boolean, Boolean>
    inline get() = this + CustomizeScreenState.isRightAvailable
/**
 * The fold yields each reached state's right flag in the fold's own order, so it can be reduced,
 * for example, to whether any state allows right.
 */
inline val <S> Fold<S, CustomizeScreenState>.isRightAvailable: Fold<S, Boolean>
    inline get() = this + CustomizeScreenState.isRightAvailable
inline val <S> PEvery<S, S, CustomizeScreenState, CustomizeScreenState>.isRightAvailable: PEvery<S, S, Boolean, Boolean>
    inline get() = this + CustomizeScreenState.isRightAvailable
