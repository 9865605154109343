/*
 * Provides Arrow optics that read and rebuild an immutable LanreMexScreenModel one field at a
 * time. For each field, a base optic on the companion object reads the property and writes it back
 * through the data class copy, so every update returns a new model and leaves the input untouched.
 * Extension properties on PIso, PLens, POptional, PPrism, PSetter, PTraversal, Fold, Getter and
 * PEvery append that base optic with the plus operator, so a caller that already focuses a model
 * inside a larger state S can reach the field in one chain. Nullable fields get two base optics:
 * an optional whose getOrModify returns Left with the unchanged model when the field is null, and
 * a lens that exposes the null. The iso maps the model to and from a 21-element tuple by position,
 * so it must follow the constructor's parameter order.
 */
package mpj.ui.screens.lanremex

import arrow.core.Tuple21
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
import app.guide.GuideKey
import hearing.HdStatePair
import mpj.domain.customization.CustomBackground
import mpj.domain.model.UsageTimeGoal
import mpj.ui.model.PinLockedScreen
import mpj.ui.screens.customize.CustomizationSpec
import monitoring.RogerLicenseInfo2

/**
 * Optics for [LanreMexScreenModel.firstTypeModelName], focused on its non-null value.
 */
inline val LanreMexScreenModel.Companion.firstTypeModelName: POptional<LanreMexScreenModel, LanreMexScreenModel, String, String>
  get() = POptional(
    getOrModify = { source -> source.firstTypeModelName?.right() ?: source.left() },
    set = { source, value -> source.copy(firstTypeModelName = value) }
  )

/**
 * Composing an iso with an optional yields an optional. The iso always reaches the model, so
 * whether a focus exists depends only on firstTypeModelName being non-null. Example: with the
 * field null, getOrNull on the result gives null and modify returns an S equal to the input.
 */
inline val <S> PIso<S, S, LanreMexScreenModel, LanreMexScreenModel>.firstTypeModelName: POptional<S, S, String, String>
  get() = this + LanreMexScreenModel.firstTypeModelName

/**
 * A lens followed by an optional can no longer promise a value, so the result drops to POptional
 * even though the lens itself always finds the model.
 */
inline val <S> PLens<S, S, LanreMexScreenModel, LanreMexScreenModel>.firstTypeModelName: POptional<S, S, String, String>
  get() = this + LanreMexScreenModel.firstTypeModelName

/**
 * Two optionals chain so that a focus exists only when the outer optional finds a model and that
 * model's firstTypeModelName is non-null. A miss at either step makes modify hand back S as it
 * was.
 */
inline val <S> POptional<S, S, LanreMexScreenModel, LanreMexScreenModel>.firstTypeModelName: POptional<S, S, String, String>
  get() = this + LanreMexScreenModel.firstTypeModelName

/**
 * A prism followed by an optional is also an optional. When the prism does not match S, no model
 * is reached, and nothing is read or written.
 */
inline val <S> PPrism<S, S, LanreMexScreenModel, LanreMexScreenModel>.firstTypeModelName: POptional<S, S, String, String>
  get() = this + LanreMexScreenModel.firstTypeModelName

/**
 * Setters can only write, so the result stays a PSetter. Modify runs through the base optional's
 * getOrModify, so a model whose firstTypeModelName is null keeps it null instead of receiving the
 * mapped value.
 */
inline val <S> PSetter<S, S, LanreMexScreenModel, LanreMexScreenModel>.firstTypeModelName: PSetter<S, S, String, String>
  get() = this + LanreMexScreenModel.firstTypeModelName

/**
 * A traversal over many models becomes a traversal over their non-null firstTypeModelName values.
 * Example: models holding "a", null and "b" give two foci, and modify rewrites only the first and
 * third models.
 */
inline val <S> PTraversal<S, S, LanreMexScreenModel, LanreMexScreenModel>.firstTypeModelName: PTraversal<S, S, String, String>
  get() = this + LanreMexScreenModel.firstTypeModelName

/**
 * This is the read-only form of the traversal. It yields no value for a model whose
 * firstTypeModelName is null and one value otherwise, so collecting all foci gathers only present
 * names.
 */
inline val <S> Fold<S, LanreMexScreenModel>.firstTypeModelName: Fold<S, String>
  get() = this + LanreMexScreenModel.firstTypeModelName

/**
 * PEvery keeps both traversal and fold abilities over the present values. There is no Getter form
 * of this chain, because a Getter must produce a value for every S and a null field has none to
 * give.
 */
inline val <S> PEvery<S, S, LanreMexScreenModel, LanreMexScreenModel>.firstTypeModelName: PEvery<S, S, String, String>
  get() = this + LanreMexScreenModel.firstTypeModelName

/**
 * Optics for [LanreMexScreenModel.secondTypeModelName], focused on its non-null value.
 */
inline val LanreMexScreenModel.Companion.secondTypeModelName: POptional<LanreMexScreenModel, LanreMexScreenModel, String, String>
  get() = POptional(
    getOrModify = { source -> source.secondTypeModelName?.right() ?: source.left() },
    set = { source, value -> source.copy(secondTypeModelName = value) }
  )

/**
 * This chain works like the firstTypeModelName chain but targets the independent
 * secondTypeModelName field, so updates through it never touch the first name. The result is
 * optional because the field is nullable.
 */
inline val <S> PIso<S, S, LanreMexScreenModel, LanreMexScreenModel>.secondTypeModelName: POptional<S, S, String, String>
  get() = this + LanreMexScreenModel.secondTypeModelName

/**
 * Example through a lens from S: if the model's secondTypeModelName is "x", modify with uppercase
 * gives "X" inside a new S. If the field is null, the returned S equals the input.
 */
inline val <S> PLens<S, S, LanreMexScreenModel, LanreMexScreenModel>.secondTypeModelName: POptional<S, S, String, String>
  get() = this + LanreMexScreenModel.secondTypeModelName

/**
 * Either optional step can miss. Callers that need to know which step missed can inspect
 * getOrModify, which returns Left carrying the S to keep.
 */
inline val <S> POptional<S, S, LanreMexScreenModel, LanreMexScreenModel>.secondTypeModelName: POptional<S, S, String, String>
  get() = this + LanreMexScreenModel.secondTypeModelName

inline val <S> PPrism<S, S, LanreMexScreenModel, LanreMexScreenModel>.secondTypeModelName: POptional<S, S, String, String>
  get() = this + LanreMexScreenModel.secondTypeModelName

/**
 * As a setter, modify skips models whose secondTypeModelName is null, for the same reason as the
 * first name chain.
 */
inline val <S> PSetter<S, S, LanreMexScreenModel, LanreMexScreenModel>.secondTypeModelName: PSetter<S, S, String, String>
  get() = this + LanreMexScreenModel.secondTypeModelName

inline val <S> PTraversal<S, S, LanreMexScreenModel, LanreMexScreenModel>.secondTypeModelName: PTraversal<S, S, String, String>
  get() = this + LanreMexScreenModel.secondTypeModelName

/**
 * The fold yields zero or one String per model; a null field contributes nothing, which keeps
 * nulls out of the collected values.
 */
inline val <S> Fold<S, LanreMexScreenModel>.secondTypeModelName: Fold<S, String>
  get() = this + LanreMexScreenModel.secondTypeModelName

inline val <S> PEvery<S, S, LanreMexScreenModel, LanreMexScreenModel>.secondTypeModelName: PEvery<S, S, String, String>
  get() = this + LanreMexScreenModel.secondTypeModelName

/**
 * Optics for [LanreMexScreenModel.firstTypeModelName], including a null value.
 */
inline val LanreMexScreenModel.Companion.nullableFirstTypeModelName: PLens<LanreMexScreenModel, LanreMexScreenModel, String?, String?>
  get() = PLens(get = { it.firstTypeModelName }, set = { source, value -> source.copy(firstTypeModelName = value) })

/**
 * Unlike the firstTypeModelName optional, this lens always has a focus of type String?. The iso in
 * front therefore keeps it a lens, and set can write null to clear the field.
 */
inline val <S> PIso<S, S, LanreMexScreenModel, LanreMexScreenModel>.nullableFirstTypeModelName: PLens<S, S, String?, String?>
  get() = this + LanreMexScreenModel.nullableFirstTypeModelName

/**
 * Lens plus lens stays a lens, so get on the result returns the current String? directly, null
 * included, with no Either to unwrap.
 */
inline val <S> PLens<S, S, LanreMexScreenModel, LanreMexScreenModel>.nullableFirstTypeModelName: PLens<S, S, String?, String?>
  get() = this + LanreMexScreenModel.nullableFirstTypeModelName

/**
 * The result is optional only because of the outer step. Once a model is reached, a null name is
 * still a valid focus, so getOrNull cannot tell a missing model from a null name; getOrModify can.
 */
inline val <S> POptional<S, S, LanreMexScreenModel, LanreMexScreenModel>.nullableFirstTypeModelName: POptional<S, S, String?, String?>
  get() = this + LanreMexScreenModel.nullableFirstTypeModelName

inline val <S> PPrism<S, S, LanreMexScreenModel, LanreMexScreenModel>.nullableFirstTypeModelName: POptional<S, S, String?, String?>
  get() = this + LanreMexScreenModel.nullableFirstTypeModelName

/**
 * Through this setter a null can become a name and a name can become null. The non-null optional's
 * modify, by contrast, leaves models with a null name unchanged.
 */
inline val <S> PSetter<S, S, LanreMexScreenModel, LanreMexScreenModel>.nullableFirstTypeModelName: PSetter<S, S, String?, String?>
  get() = this + LanreMexScreenModel.nullableFirstTypeModelName

inline val <S> PTraversal<S, S, LanreMexScreenModel, LanreMexScreenModel>.nullableFirstTypeModelName: PTraversal<S, S, String?, String?>
  get() = this + LanreMexScreenModel.nullableFirstTypeModelName

/**
 * Every reached model contributes exactly one element, possibly null. Example: models holding "a"
 * and null fold to the list of "a" and null, with two elements.
 */
inline val <S> Fold<S, LanreMexScreenModel>.nullableFirstTypeModelName: Fold<S, String?>
  get() = this + LanreMexScreenModel.nullableFirstTypeModelName

/**
 * A Getter form exists here, unlike for the non-null optional, because the lens always yields a
 * String?, even when that value is null.
 */
inline val <S> Getter<S, LanreMexScreenModel>.nullableFirstTypeModelName: Getter<S, String?>
  get() = this + LanreMexScreenModel.nullableFirstTypeModelName

inline val <S> PEvery<S, S, LanreMexScreenModel, LanreMexScreenModel>.nullableFirstTypeModelName: PEvery<S, S, String?, String?>
  get() = this + LanreMexScreenModel.nullableFirstTypeModelName

/**
 * Optics for [LanreMexScreenModel.secondTypeModelName], including a null value.
 */
inline val LanreMexScreenModel.Companion.nullableSecondTypeModelName: PLens<LanreMexScreenModel, LanreMexScreenModel, String?, String?>
  get() = PLens(get = { it.secondTypeModelName }, set = { source, value -> source.copy(secondTypeModelName = value) })

/**
 * This is the lens form for secondTypeModelName, so it focuses String? and can clear the field. It
 * matches the first name lens but writes only the second field.
 */
inline val <S> PIso<S, S, LanreMexScreenModel, LanreMexScreenModel>.nullableSecondTypeModelName: PLens<S, S, String?, String?>
  get() = this + LanreMexScreenModel.nullableSecondTypeModelName

inline val <S> PLens<S, S, LanreMexScreenModel, LanreMexScreenModel>.nullableSecondTypeModelName: PLens<S, S, String?, String?>
  get() = this + LanreMexScreenModel.nullableSecondTypeModelName

/**
 * The optional in front decides whether a model is reached at all. After that, null and non-null
 * names are treated alike.
 */
inline val <S> POptional<S, S, LanreMexScreenModel, LanreMexScreenModel>.nullableSecondTypeModelName: POptional<S, S, String?, String?>
  get() = this + LanreMexScreenModel.nullableSecondTypeModelName

inline val <S> PPrism<S, S, LanreMexScreenModel, LanreMexScreenModel>.nullableSecondTypeModelName: POptional<S, S, String?, String?>
  get() = this + LanreMexScreenModel.nullableSecondTypeModelName

/**
 * Writing through this setter can replace a null with a value or a value with null. Example:
 * set(s, null) on a model holding "x" gives a model whose secondTypeModelName is null.
 */
inline val <S> PSetter<S, S, LanreMexScreenModel, LanreMexScreenModel>.nullableSecondTypeModelName: PSetter<S, S, String?, String?>
  get() = this + LanreMexScreenModel.nullableSecondTypeModelName

inline val <S> PTraversal<S, S, LanreMexScreenModel, LanreMexScreenModel>.nullableSecondTypeModelName: PTraversal<S, S, String?, String?>
  get() = this + LanreMexScreenModel.nullableSecondTypeModelName

/**
 * The fold gives one String? per reached model, so null entries show up in the result rather than
 * being filtered out.
 */
inline val <S> Fold<S, LanreMexScreenModel>.nullableSecondTypeModelName: Fold<S, String?>
  get() = this + LanreMexScreenModel.nullableSecondTypeModelName

/**
 * A Getter composes to Getter<S, String?>, and reading yields null when secondTypeModelName is
 * absent.
 */
inline val <S> Getter<S, LanreMexScreenModel>.nullableSecondTypeModelName: Getter<S, String?>
  get() = this + LanreMexScreenModel.nullableSecondTypeModelName

/**
 * PEvery over many models visits each model's field once, whether it is null or not.
 */
inline val <S> PEvery<S, S, LanreMexScreenModel, LanreMexScreenModel>.nullableSecondTypeModelName: PEvery<S, S, String?, String?>
  get() = this + LanreMexScreenModel.nullableSecondTypeModelName

/**
 * Optics for [LanreMexScreenModel.pinLockedScreen]
 */
inline val LanreMexScreenModel.Companion.pinLockedScreen: PLens<LanreMexScreenModel, LanreMexScreenModel, PinLockedScreen, PinLockedScreen>
  get() = PLens(get = { it.pinLockedScreen }, set = { source, value -> source.copy(pinLockedScreen = value) })

/**
 * PinLockedScreen is not nullable, so there is a single lens. Each composition keeps the strongest
 * kind the outer optic allows: an iso or lens in front gives a lens, and a prism or optional gives
 * an optional.
 */
inline val <S> PIso<S, S, LanreMexScreenModel, LanreMexScreenModel>.pinLockedScreen: PLens<S, S, PinLockedScreen, PinLockedScreen>
  get() = this + LanreMexScreenModel.pinLockedScreen

/**
 * Lens composition means set replaces the whole PinLockedScreen value on the reached model and
 * copies every other field as it was.
 */
inline val <S> PLens<S, S, LanreMexScreenModel, LanreMexScreenModel>.pinLockedScreen: PLens<S, S, PinLockedScreen, PinLockedScreen>
  get() = this + LanreMexScreenModel.pinLockedScreen

inline val <S> POptional<S, S, LanreMexScreenModel, LanreMexScreenModel>.pinLockedScreen: POptional<S, S, PinLockedScreen, PinLockedScreen>
  get() = this + LanreMexScreenModel.pinLockedScreen

/**
 * The prism may not match S, and that is the only reason the result is optional. Once a model is
 * reached, pinLockedScreen is always present.
 */
inline val <S> PPrism<S, S, LanreMexScreenModel, LanreMexScreenModel>.pinLockedScreen: POptional<S, S, PinLockedScreen, PinLockedScreen>
  get() = this + LanreMexScreenModel.pinLockedScreen

inline val <S> PSetter<S, S, LanreMexScreenModel, LanreMexScreenModel>.pinLockedScreen: PSetter<S, S, PinLockedScreen, PinLockedScreen>
  get() = this + LanreMexScreenModel.pinLockedScreen

/**
 * A traversal rewrites pinLockedScreen in each model it reaches with the same function, one model
 * at a time.
 */
inline val <S> PTraversal<S, S, LanreMexScreenModel, LanreMexScreenModel>.pinLockedScreen: PTraversal<S, S, PinLockedScreen, PinLockedScreen>
  get() = this + LanreMexScreenModel.pinLockedScreen

inline val <S> Fold<S, LanreMexScreenModel>.pinLockedScreen: Fold<S, PinLockedScreen>
  get() = this + LanreMexScreenModel.pinLockedScreen

/**
 * Getter composition reads the value but offers no way to write it back.
 */
inline val <S> Getter<S, LanreMexScreenModel>.pinLockedScreen: Getter<S, PinLockedScreen>
  get() = this + LanreMexScreenModel.pinLockedScreen

inline val <S> PEvery<S, S, LanreMexScreenModel, LanreMexScreenModel>.pinLockedScreen: PEvery<S, S, PinLockedScreen, PinLockedScreen>
  get() = this + LanreMexScreenModel.pinLockedScreen

/**
 * Optics for [LanreMexScreenModel.isHealthFeatureSupported]
 */
inline val LanreMexScreenModel.Companion.isHealthFeatureSupported: PLens<LanreMexScreenModel, LanreMexScreenModel, Boolean, Boolean>
  get() = PLens(get = { it.isHealthFeatureSupported }, set = { source, value -> source.copy(isHealthFeatureSupported = value) })

/**
 * This is a Boolean flag lens, and set or modify produce a copy of the model with only this flag
 * changed. Example: modify with not turns true into false in a new model and leaves the input
 * model as it was.
 */
inline val <S> PIso<S, S, LanreMexScreenModel, LanreMexScreenModel>.isHealthFeatureSupported: PLens<S, S, Boolean, Boolean>
  get() = this + LanreMexScreenModel.isHealthFeatureSupported

inline val <S> PLens<S, S, LanreMexScreenModel, LanreMexScreenModel>.isHealthFeatureSupported: PLens<S, S, Boolean, Boolean>
  get() = this + LanreMexScreenModel.isHealthFeatureSupported

/**
 * If the outer optional misses, the flag is neither read nor written, and modify returns S
 * unchanged.
 */
inline val <S> POptional<S, S, LanreMexScreenModel, LanreMexScreenModel>.isHealthFeatureSupported: POptional<S, S, Boolean, Boolean>
  get() = this + LanreMexScreenModel.isHealthFeatureSupported

inline val <S> PPrism<S, S, LanreMexScreenModel, LanreMexScreenModel>.isHealthFeatureSupported: POptional<S, S, Boolean, Boolean>
  get() = this + LanreMexScreenModel.isHealthFeatureSupported

/**
 * Setter composition writes the flag into every model the outer setter reaches.
 */
inline val <S> PSetter<S, S, LanreMexScreenModel, LanreMexScreenModel>.isHealthFeatureSupported: PSetter<S, S, Boolean, Boolean>
  get() = this + LanreMexScreenModel.isHealthFeatureSupported

inline val <S> PTraversal<S, S, LanreMexScreenModel, LanreMexScreenModel>.isHealthFeatureSupported: PTraversal<S, S, Boolean, Boolean>
  get() = this + LanreMexScreenModel.isHealthFeatureSupported

/**
 * A fold over several models collects one Boolean per model, in the order the outer fold visits
 * them.
 */
inline val <S> Fold<S, LanreMexScreenModel>.isHealthFeatureSupported: Fold<S, Boolean>
  get() = this + LanreMexScreenModel.isHealthFeatureSupported

inline val <S> Getter<S, LanreMexScreenModel>.isHealthFeatureSupported: Getter<S, Boolean>
  get() = this + LanreMexScreenModel.isHealthFeatureSupported

/**
 * PEvery allows both reading all flags and setting them all at once, for example setting every
 * reached model's flag to false.
 */
inline val <S> PEvery<S, S, LanreMexScreenModel, LanreMexScreenModel>.isHealthFeatureSupported: PEvery<S, S, Boolean, Boolean>
  get() = this + LanreMexScreenModel.isHealthFeatureSupported

/**
 * Iso between [LanreMexScreenModel] and the tuple of all its properties.
 */
inline val LanreMexScreenModel.Companion.iso: PIso<LanreMexScreenModel, LanreMexScreenModel, Tuple21<HdStatePair, CustomizationSpec, String?, String?, CustomBackground, Boolean, Boolean, Boolean, UsageTimeState, RogerLicenseInfo2, RogerLicenseInfo2, String, String, String, GuideKey?, PinLockedScreen, Boolean, Boolean, UsageTimeGoal, Boolean, Boolean>, Tuple21<HdStatePair, CustomizationSpec, String?, String?, CustomBackground, Boolean, Boolean, Boolean, UsageTimeState, RogerLicenseInfo2, RogerLicenseInfo2, String, String, String, GuideKey?, PinLockedScreen, Boolean, Boolean, UsageTimeGoal, Boolean, Boolean>>
  get() = PIso(
    get = { model ->
      Tuple21(
        model.component1(), model.component2(), model.component3(), model.component4(), model.component5(),
        model.component6(), model.component7(), model.component8(), model.component9(), model.component10(),
        model.component11(), model.component12(), model.component13(), model.component14(), model.component15(),
        model.component16(), model.component17(), model.component18(), model.component19(), model.component20(),
        model.component21()
      )
    },
    reverseGet = { tuple ->
      LanreMexScreenModel(
        tuple.component1(), tuple.component2(), tuple.component3(), tuple.component4(), tuple.component5(),
        tuple.component6(), tuple.component7(), tuple.component8(), tuple.component9(), tuple.component10(),
        tuple.component11(), tuple.component12(), tuple.component13(), tuple.component14(), tuple.component15(),
        tuple.component16(), tuple.component17(), tuple.component18(), tuple.component19(), tuple.component20(),
        tuple.component21()
      )
    }
  )

/**
 * Optics for [LanreMexScreenModel.hdStates]
 */
inline val LanreMexScreenModel.Companion.hdStates: PLens<LanreMexScreenModel, LanreMexScreenModel, HdStatePair, HdStatePair>
  get() = PLens(get = { it.hdStates }, set = { source, value -> source.copy(hdStates = value) })

/**
 * HdStatePair is replaced as a whole. The lens does not look inside it, so changing one part of
 * the pair means calling modify with a function that rebuilds the pair.
 */
inline val <S> PIso<S, S, LanreMexScreenModel, LanreMexScreenModel>.hdStates: PLens<S, S, HdStatePair, HdStatePair>
  get() = this + LanreMexScreenModel.hdStates

/**
 * Lens composition keeps get total: reading through it always returns the model's HdStatePair with
 * no Either to unwrap.
 */
inline val <S> PLens<S, S, LanreMexScreenModel, LanreMexScreenModel>.hdStates: PLens<S, S, HdStatePair, HdStatePair>
  get() = this + LanreMexScreenModel.hdStates

inline val <S> POptional<S, S, LanreMexScreenModel, LanreMexScreenModel>.hdStates: POptional<S, S, HdStatePair, HdStatePair>
  get() = this + LanreMexScreenModel.hdStates

/**
 * The prism may not match S, and then modify returns S unchanged and no pair is read.
 */
inline val <S> PPrism<S, S, LanreMexScreenModel, LanreMexScreenModel>.hdStates: POptional<S, S, HdStatePair, HdStatePair>
  get() = this + LanreMexScreenModel.hdStates

inline val <S> PSetter<S, S, LanreMexScreenModel, LanreMexScreenModel>.hdStates: PSetter<S, S, HdStatePair, HdStatePair>
  get() = this + LanreMexScreenModel.hdStates

/**
 * The traversal applies the same function to the pair in each reached model.
 */
inline val <S> PTraversal<S, S, LanreMexScreenModel, LanreMexScreenModel>.hdStates: PTraversal<S, S, HdStatePair, HdStatePair>
  get() = this + LanreMexScreenModel.hdStates

inline val <S> Fold<S, LanreMexScreenModel>.hdStates: Fold<S, HdStatePair>
  get() = this + LanreMexScreenModel.hdStates

/**
 * The Getter form reads the pair for display-side code that never writes it back.
 */
inline val <S> Getter<S, LanreMexScreenModel>.hdStates: Getter<S, HdStatePair>
  get() = this + LanreMexScreenModel.hdStates

/**
 * PEvery over several models yields one HdStatePair per model.
 */
inline val <S> PEvery<S, S, LanreMexScreenModel, LanreMexScreenModel>.hdStates: PEvery<S, S, HdStatePair, HdStatePair>
  get() = this + LanreMexScreenModel.hdStates

/**
 * Optics for [LanreMexScreenModel.softwareVersionRight]
 */
inline val LanreMexScreenModel.Companion.softwareVersionRight: PLens<LanreMexScreenModel, LanreMexScreenModel, String, String>
  get() = PLens(get = { it.softwareVersionRight }, set = { source, value -> source.copy(softwareVersionRight = value) })

/**
 * This chain focuses softwareVersionRight only. softwareVersionLeft has its own lens, and
 * modifying one copies the model with the other unchanged.
 */
inline val <S> PIso<S, S, LanreMexScreenModel, LanreMexScreenModel>.softwareVersionRight: PLens<S, S, String, String>
  get() = this + LanreMexScreenModel.softwareVersionRight

/**
 * Both version lenses focus String, so the type system cannot catch a swap of right and left. Use
 * the lens whose field is meant.
 */
inline val <S> PLens<S, S, LanreMexScreenModel, LanreMexScreenModel>.softwareVersionRight: PLens<S, S, String, String>
  get() = this + LanreMexScreenModel.softwareVersionRight

inline val <S> POptional<S, S, LanreMexScreenModel, LanreMexScreenModel>.softwareVersionRight: POptional<S, S, String, String>
  get() = this + LanreMexScreenModel.softwareVersionRight

/**
 * When the prism misses, nothing is written, and the version string stays as it was in S.
 */
inline val <S> PPrism<S, S, LanreMexScreenModel, LanreMexScreenModel>.softwareVersionRight: POptional<S, S, String, String>
  get() = this + LanreMexScreenModel.softwareVersionRight

inline val <S> PSetter<S, S, LanreMexScreenModel, LanreMexScreenModel>.softwareVersionRight: PSetter<S, S, String, String>
  get() = this + LanreMexScreenModel.softwareVersionRight

/**
 * The traversal rewrites softwareVersionRight in every model it reaches and leaves
 * softwareVersionLeft untouched in each.
 */
inline val <S> PTraversal<S, S, LanreMexScreenModel, LanreMexScreenModel>.softwareVersionRight: PTraversal<S, S, String, String>
  get() = this + LanreMexScreenModel.softwareVersionRight

inline val <S> Fold<S, LanreMexScreenModel>.softwareVersionRight: Fold<S, String>
  get() = this + LanreMexScreenModel.softwareVersionRight

/**
 * The Getter reads the right-side version string; it is always present because the field is not
 * nullable.
 */
inline val <S> Getter<S, LanreMexScreenModel>.softwareVersionRight: Getter<S, String>
  get() = this + LanreMexScreenModel.softwareVersionRight

inline val <S> PEvery<S, S, LanreMexScreenModel, LanreMexScreenModel>.softwareVersionRight: PEvery<S, S, String, String>
  get() = this + LanreMexScreenModel.softwareVersionRight

/**
 * Optics for [LanreMexScreenModel.softwareVersionLeft]
 */
inline val LanreMexScreenModel.Companion.softwareVersionLeft: PLens<LanreMexScreenModel, LanreMexScreenModel, String, String>
  get() = PLens(get = { it.softwareVersionLeft }, set = { source, value -> source.copy(softwareVersionLeft = value) })

/**
 * This is the left counterpart of the softwareVersionRight chain. Example: applying
 * softwareVersionRight.set and then softwareVersionLeft.set to one model yields a model with both
 * fields new, in either order, since they touch different properties.
 */
inline val <S> PIso<S, S, LanreMexScreenModel, LanreMexScreenModel>.softwareVersionLeft: PLens<S, S, String, String>
  get() = this + LanreMexScreenModel.softwareVersionLeft

inline val <S> PLens<S, S, LanreMexScreenModel, LanreMexScreenModel>.softwareVersionLeft: PLens<S, S, String, String>
  get() = this + LanreMexScreenModel.softwareVersionLeft

/**
 * The optional in front can miss. In that case the left version is neither read nor written.
 */
inline val <S> POptional<S, S, LanreMexScreenModel, LanreMexScreenModel>.softwareVersionLeft: POptional<S, S, String, String>
  get() = this + LanreMexScreenModel.softwareVersionLeft

inline val <S> PPrism<S, S, LanreMexScreenModel, LanreMexScreenModel>.softwareVersionLeft: POptional<S, S, String, String>
  get() = this + LanreMexScreenModel.softwareVersionLeft

/**
 * Setter composition writes the same left version into each model reached.
 */
inline val <S> PSetter<S, S, LanreMexScreenModel, LanreMexScreenModel>.softwareVersionLeft: PSetter<S, S, String, String>
  get() = this + LanreMexScreenModel.softwareVersionLeft

inline val <S> PTraversal<S, S, LanreMexScreenModel, LanreMexScreenModel>.softwareVersionLeft: PTraversal<S, S, String, String>
  get() = this + LanreMexScreenModel.softwareVersionLeft

/**
 * The fold gives one left version string per reached model.
 */
inline val <S> Fold<S, LanreMexScreenModel>.softwareVersionLeft: Fold<S, String>
  get() = this + LanreMexScreenModel.softwareVersionLeft

inline val <S> Getter<S, LanreMexScreenModel>.softwareVersionLeft: Getter<S, String>
  get() = this + LanreMexScreenModel.softwareVersionLeft

/**
 * PEvery supports reading every left version and rewriting them with a single function.
 */
inline val <S> PEvery<S, S, LanreMexScreenModel, LanreMexScreenModel>.softwareVersionLeft: PEvery<S, S, String, String>
  get() = this + LanreMexScreenModel.softwareVersionLeft

/**
 * Optics for [LanreMexScreenModel.pinCode]
 */
inline val LanreMexScreenModel.Companion.pinCode: PLens<LanreMexScreenModel, LanreMexScreenModel, String, String>
  get() = PLens(get = { it.pinCode }, set = { source, value -> source.copy(pinCode = value) })

/**
 * This lens targets the pinCode string, and set replaces the whole string. Appending a character
 * is done with modify, e.g. modify { it + "1" } turns "12" into "121".
 */
inline val <S> PIso<S, S, LanreMexScreenModel, LanreMexScreenModel>.pinCode: PLens<S, S, String, String>
  get() = this + LanreMexScreenModel.pinCode

/**
 * Lens composition keeps reading and writing total once S holds a model. The value is stored as
 * given, with no check made here.
 */
inline val <S> PLens<S, S, LanreMexScreenModel, LanreMexScreenModel>.pinCode: PLens<S, S, String, String>
  get() = this + LanreMexScreenModel.pinCode

inline val <S> POptional<S, S, LanreMexScreenModel, LanreMexScreenModel>.pinCode: POptional<S, S, String, String>
  get() = this + LanreMexScreenModel.pinCode

/**
 * If the prism does not match, pinCode is left as it was and no string is read.
 */
inline val <S> PPrism<S, S, LanreMexScreenModel, LanreMexScreenModel>.pinCode: POptional<S, S, String, String>
  get() = this + LanreMexScreenModel.pinCode

inline val <S> PSetter<S, S, LanreMexScreenModel, LanreMexScreenModel>.pinCode: PSetter<S, S, String, String>
  get() = this + LanreMexScreenModel.pinCode

/**
 * The traversal applies one function to pinCode in each reached model.
 */
inline val <S> PTraversal<S, S, LanreMexScreenModel, LanreMexScreenModel>.pinCode: PTraversal<S, S, String, String>
  get() = this + LanreMexScreenModel.pinCode

inline val <S> Fold<S, LanreMexScreenModel>.pinCode: Fold<S, String>
  get() = this + LanreMexScreenModel.pinCode

/**
 * The Getter reads pinCode without offering a write path.
 */
inline val <S> Getter<S, LanreMexScreenModel>.pinCode: Getter<S, String>
  get() = this + LanreMexScreenModel.pinCode

inline val <S> PEvery<S, S, LanreMexScreenModel, LanreMexScreenModel>.pinCode: PEvery<S, S, String, String>
  get() = this + LanreMexScreenModel.pinCode

/**
 * Optics for [LanreMexScreenModel.guideKey], focused on its non-null value.
 */
inline val LanreMexScreenModel.Companion.guideKey: POptional<LanreMexScreenModel, LanreMexScreenModel, GuideKey, GuideKey>
  get() = POptional(
    getOrModify = { source -> source.guideKey?.right() ?: source.left() },
    set = { source, value -> source.copy(guideKey = value) }
  )

/**
 * GuideKey is nullable in the model, so this chain is optional: it has a focus only while guideKey
 * is non-null. Reading gives Left with the unchanged S when guideKey is null.
 */
inline val <S> PIso<S, S, LanreMexScreenModel, LanreMexScreenModel>.guideKey: POptional<S, S, GuideKey, GuideKey>
  get() = this + LanreMexScreenModel.guideKey

/**
 * A lens in front cannot make the focus certain, so the result is POptional, like the type model
 * name optionals.
 */
inline val <S> PLens<S, S, LanreMexScreenModel, LanreMexScreenModel>.guideKey: POptional<S, S, GuideKey, GuideKey>
  get() = this + LanreMexScreenModel.guideKey

inline val <S> POptional<S, S, LanreMexScreenModel, LanreMexScreenModel>.guideKey: POptional<S, S, GuideKey, GuideKey>
  get() = this + LanreMexScreenModel.guideKey

/**
 * The focus needs two matches: the prism must match S and guideKey must be non-null.
 */
inline val <S> PPrism<S, S, LanreMexScreenModel, LanreMexScreenModel>.guideKey: POptional<S, S, GuideKey, GuideKey>
  get() = this + LanreMexScreenModel.guideKey

/**
 * Through this setter, modify leaves a null guideKey null. To give a model a key where it has
 * none, use the nullableGuideKey lens.
 */
inline val <S> PSetter<S, S, LanreMexScreenModel, LanreMexScreenModel>.guideKey: PSetter<S, S, GuideKey, GuideKey>
  get() = this + LanreMexScreenModel.guideKey

inline val <S> PTraversal<S, S, LanreMexScreenModel, LanreMexScreenModel>.guideKey: PTraversal<S, S, GuideKey, GuideKey>
  get() = this + LanreMexScreenModel.guideKey

/**
 * The fold yields nothing for a model with a null guideKey and one GuideKey otherwise.
 */
inline val <S> Fold<S, LanreMexScreenModel>.guideKey: Fold<S, GuideKey>
  get() = this + LanreMexScreenModel.guideKey

/**
 * PEvery visits only models whose guideKey is present. There is no Getter form, since a null key
 * leaves nothing to return.
 */
inline val <S> PEvery<S, S, LanreMexScreenModel, LanreMexScreenModel>.guideKey: PEvery<S, S, GuideKey, GuideKey>
  get() = this + LanreMexScreenModel.guideKey

/**
 * Optics for [LanreMexScreenModel.guideKey], including a null value.
 */
inline val LanreMexScreenModel.Companion.nullableGuideKey: PLens<LanreMexScreenModel, LanreMexScreenModel, GuideKey?, GuideKey?>
  get() = PLens(get = { it.guideKey }, set = { source, value -> source.copy(guideKey = value) })

/**
 * This is the lens form over guideKey, focusing GuideKey?. Set with null clears the key, and set
 * with a value fills it even when the key was null before.
 */
inline val <S> PIso<S, S, LanreMexScreenModel, LanreMexScreenModel>.nullableGuideKey: PLens<S, S, GuideKey?, GuideKey?>
  get() = this + LanreMexScreenModel.nullableGuideKey

/**
 * Lens plus lens stays a lens, so get returns the GuideKey? directly, with null meaning the model
 * has no key.
 */
inline val <S> PLens<S, S, LanreMexScreenModel, LanreMexScreenModel>.nullableGuideKey: PLens<S, S, GuideKey?, GuideKey?>
  get() = this + LanreMexScreenModel.nullableGuideKey

inline val <S> POptional<S, S, LanreMexScreenModel, LanreMexScreenModel>.nullableGuideKey: POptional<S, S, GuideKey?, GuideKey?>
  get() = this + LanreMexScreenModel.nullableGuideKey

/**
 * The result is optional only because of the prism. A reached model with a null key is a valid
 * focus whose value is null.
 */
inline val <S> PPrism<S, S, LanreMexScreenModel, LanreMexScreenModel>.nullableGuideKey: POptional<S, S, GuideKey?, GuideKey?>
  get() = this + LanreMexScreenModel.nullableGuideKey

inline val <S> PSetter<S, S, LanreMexScreenModel, LanreMexScreenModel>.nullableGuideKey: PSetter<S, S, GuideKey?, GuideKey?>
  get() = this + LanreMexScreenModel.nullableGuideKey

/**
 * The traversal hands each reached model's GuideKey? to the function, null included, so the
 * function must handle null.
 */
inline val <S> PTraversal<S, S, LanreMexScreenModel, LanreMexScreenModel>.nullableGuideKey: PTraversal<S, S, GuideKey?, GuideKey?>
  get() = this + LanreMexScreenModel.nullableGuideKey

inline val <S> Fold<S, LanreMexScreenModel>.nullableGuideKey: Fold<S, GuideKey?>
  get() = this + LanreMexScreenModel.nullableGuideKey

/**
 * A Getter exists here, unlike for the non-null guideKey optional, because this lens always yields
 * a GuideKey?.
 */
inline val <S> Getter<S, LanreMexScreenModel>.nullableGuideKey: Getter<S, GuideKey?>
  get() = this + LanreMexScreenModel.nullableGuideKey

inline val <S> PEvery<S, S, LanreMexScreenModel, LanreMexScreenModel>.nullableGuideKey: PEvery<S, S, GuideKey?, GuideKey?>
  get() = this + LanreMexScreenModel.nullableGuideKey

/**
 * Optics for [LanreMexScreenModel.customizationSpec]
 */
inline val LanreMexScreenModel.Companion.customizationSpec: PLens<LanreMexScreenModel, LanreMexScreenModel, CustomizationSpec, CustomizationSpec>
  get() = PLens(get = { it.customizationSpec }, set = { source, value -> source.copy(customizationSpec = value) })

/**
 * CustomizationSpec is swapped as a single value. The lens does not reach inside it, so changing
 * one setting inside it takes a modify that builds the new spec.
 */
inline val <S> PIso<S, S, LanreMexScreenModel, LanreMexScreenModel>.customizationSpec: PLens<S, S, CustomizationSpec, CustomizationSpec>
  get() = this + LanreMexScreenModel.customizationSpec

inline val <S> PLens<S, S, LanreMexScreenModel, LanreMexScreenModel>.customizationSpec: PLens<S, S, CustomizationSpec, CustomizationSpec>
  get() = this + LanreMexScreenModel.customizationSpec

/**
 * An optional in front makes the result optional, and a miss leaves customizationSpec unread and
 * unwritten.
 */
inline val <S> POptional<S, S, LanreMexScreenModel, LanreMexScreenModel>.customizationSpec: POptional<S, S, CustomizationSpec, CustomizationSpec>
  get() = this + LanreMexScreenModel.customizationSpec

inline val <S> PPrism<S, S, LanreMexScreenModel, LanreMexScreenModel>.customizationSpec: POptional<S, S, CustomizationSpec, CustomizationSpec>
  get() = this + LanreMexScreenModel.customizationSpec

/**
 * The setter writes one CustomizationSpec into every reached model.
 */
inline val <S> PSetter<S, S, LanreMexScreenModel, LanreMexScreenModel>.customizationSpec: PSetter<S, S, CustomizationSpec, CustomizationSpec>
  get() = this + LanreMexScreenModel.customizationSpec

inline val <S> PTraversal<S, S, LanreMexScreenModel, LanreMexScreenModel>.customizationSpec: PTraversal<S, S, CustomizationSpec, CustomizationSpec>
  get() = this + LanreMexScreenModel.customizationSpec

inline val <S> Fold<S, LanreMexScreenModel>.customizationSpec: Fold<S, CustomizationSpec>
  get() = this + LanreMexScreenModel.customizationSpec

/**
 * The Getter reads the spec for code that only displays it.
 */
inline val <S> Getter<S, LanreMexScreenModel>.customizationSpec: Getter<S, CustomizationSpec>
  get() = this + LanreMexScreenModel.customizationSpec

inline val <S> PEvery<S, S, LanreMexScreenModel, LanreMexScreenModel>.customizationSpec: PEvery<S, S, CustomizationSpec, CustomizationSpec>
  get() = this + LanreMexScreenModel.customizationSpec

/**
 * Optics for [LanreMexScreenModel.background]
 */
inline val LanreMexScreenModel.Companion.background: PLens<LanreMexScreenModel, LanreMexScreenModel, CustomBackground, CustomBackground>
  get() = PLens(get = { it.background }, set = { source, value -> source.copy(background = value) })

/**
 * This lens focuses the CustomBackground value and replaces it as a whole on set, copying the rest
 * of the model unchanged.
 */
inline val <S> PIso<S, S, LanreMexScreenModel, LanreMexScreenModel>.background: PLens<S, S, CustomBackground, CustomBackground>
  get() = this + LanreMexScreenModel.background

inline val <S> PLens<S, S, LanreMexScreenModel, LanreMexScreenModel>.background: PLens<S, S, CustomBackground, CustomBackground>
  get() = this + LanreMexScreenModel.background

/**
 * If the outer optional misses, modify returns S with no background read.
 */
inline val <S> POptional<S, S, LanreMexScreenModel, LanreMexScreenModel>.background: POptional<S, S, CustomBackground, CustomBackground>
  get() = this + LanreMexScreenModel.background

inline val <S> PPrism<S, S, LanreMexScreenModel, LanreMexScreenModel>.background: POptional<S, S, CustomBackground, CustomBackground>
  get() = this + LanreMexScreenModel.background

inline val <S> PSetter<S, S, LanreMexScreenModel, LanreMexScreenModel>.background: PSetter<S, S, CustomBackground, CustomBackground>
  get() = this + LanreMexScreenModel.background

/**
 * The traversal rewrites the background of each reached model with the same function.
 */
inline val <S> PTraversal<S, S, LanreMexScreenModel, LanreMexScreenModel>.background: PTraversal<S, S, CustomBackground, CustomBackground>
  get() = this + LanreMexScreenModel.background

inline val <S> Fold<S, LanreMexScreenModel>.background: Fold<S, CustomBackground>
  get() = this + LanreMexScreenModel.background

/**
 * The Getter composes to Getter<S, CustomBackground> and is always defined once S yields a model.
 */
inline val <S> Getter<S, LanreMexScreenModel>.background: Getter<S, CustomBackground>
  get() = this + LanreMexScreenModel.background

inline val <S> PEvery<S, S, LanreMexScreenModel, LanreMexScreenModel>.background: PEvery<S, S, CustomBackground, CustomBackground>
  get() = this + LanreMexScreenModel.background

/**
 * Optics for [LanreMexScreenModel.isAutoOnCardVisible]
 */
inline val LanreMexScreenModel.Companion.isAutoOnCardVisible: PLens<LanreMexScreenModel, LanreMexScreenModel, Boolean, Boolean>
  get() = PLens(get = { it.isAutoOnCardVisible }, set = { source, value -> source.copy(isAutoOnCardVisible = value) })

/**
 * This is a Boolean flag lens for isAutoOnCardVisible. Example: set(s, true) on a model holding
 * false gives a new model with true, and the input keeps false.
 */
inline val <S> PIso<S, S, LanreMexScreenModel, LanreMexScreenModel>.isAutoOnCardVisible: PLens<S, S, Boolean, Boolean>
  get() = this + LanreMexScreenModel.isAutoOnCardVisible

inline val <S> PLens<S, S, LanreMexScreenModel, LanreMexScreenModel>.isAutoOnCardVisible: PLens<S, S, Boolean, Boolean>
  get() = this + LanreMexScreenModel.isAutoOnCardVisible

/**
 * The optional in front can miss, and then the flag is not touched.
 */
inline val <S> POptional<S, S, LanreMexScreenModel, LanreMexScreenModel>.isAutoOnCardVisible: POptional<S, S, Boolean, Boolean>
  get() = this + LanreMexScreenModel.isAutoOnCardVisible

inline val <S> PPrism<S, S, LanreMexScreenModel, LanreMexScreenModel>.isAutoOnCardVisible: POptional<S, S, Boolean, Boolean>
  get() = this + LanreMexScreenModel.isAutoOnCardVisible

/**
 * The setter writes the same flag value into each reached model.
 */
inline val <S> PSetter<S, S, LanreMexScreenModel, LanreMexScreenModel>.isAutoOnCardVisible: PSetter<S, S, Boolean, Boolean>
  get() = this + LanreMexScreenModel.isAutoOnCardVisible

inline val <S> PTraversal<S, S, LanreMexScreenModel, LanreMexScreenModel>.isAutoOnCardVisible: PTraversal<S, S, Boolean, Boolean>
  get() = this + LanreMexScreenModel.isAutoOnCardVisible

inline val <S> Fold<S, LanreMexScreenModel>.isAutoOnCardVisible: Fold<S, Boolean>
  get() = this + LanreMexScreenModel.isAutoOnCardVisible

/**
 * The Getter reads the flag directly; it is never null because the field is a plain Boolean.
 */
inline val <S> Getter<S, LanreMexScreenModel>.isAutoOnCardVisible: Getter<S, Boolean>
  get() = this + LanreMexScreenModel.isAutoOnCardVisible

inline val <S> PEvery<S, S, LanreMexScreenModel, LanreMexScreenModel>.isAutoOnCardVisible: PEvery<S, S, Boolean, Boolean>
  get() = this + LanreMexScreenModel.isAutoOnCardVisible

/**
 * Optics for [LanreMexScreenModel.shouldShowShimmer]
 */
inline val LanreMexScreenModel.Companion.shouldShowShimmer: PLens<LanreMexScreenModel, LanreMexScreenModel, Boolean, Boolean>
  get() = PLens(get = { it.shouldShowShimmer }, set = { source, value -> source.copy(shouldShowShimmer = value) })

/**
 * This lens targets shouldShowShimmer, a Boolean. Toggling it with modify { !it } copies the model
 * with only this flag flipped.
 */
inline val <S> PIso<S, S, LanreMexScreenModel, LanreMexScreenModel>.shouldShowShimmer: PLens<S, S, Boolean, Boolean>
  get() = this + LanreMexScreenModel.shouldShowShimmer

inline val <S> PLens<S, S, LanreMexScreenModel, LanreMexScreenModel>.shouldShowShimmer: PLens<S, S, Boolean, Boolean>
  get() = this + LanreMexScreenModel.shouldShowShimmer

/**
 * A miss in the outer optional leaves shouldShowShimmer as it was.
 */
inline val <S> POptional<S, S, LanreMexScreenModel, LanreMexScreenModel>.shouldShowShimmer: POptional<S, S, Boolean, Boolean>
  get() = this + LanreMexScreenModel.shouldShowShimmer

inline val <S> PPrism<S, S, LanreMexScreenModel, LanreMexScreenModel>.shouldShowShimmer: POptional<S, S, Boolean, Boolean>
  get() = this + LanreMexScreenModel.shouldShowShimmer

inline val <S> PSetter<S, S, LanreMexScreenModel, LanreMexScreenModel>.shouldShowShimmer: PSetter<S, S, Boolean, Boolean>
  get() = this + LanreMexScreenModel.shouldShowShimmer

/**
 * The traversal flips or sets the flag in each reached model independently.
 */
inline val <S> PTraversal<S, S, LanreMexScreenModel, LanreMexScreenModel>.shouldShowShimmer: PTraversal<S, S, Boolean, Boolean>
  get() = this + LanreMexScreenModel.shouldShowShimmer

inline val <S> Fold<S, LanreMexScreenModel>.shouldShowShimmer: Fold<S, Boolean>
  get() = this + LanreMexScreenModel.shouldShowShimmer

/**
 * The Getter reads the flag without a write path.
 */
inline val <S> Getter<S, LanreMexScreenModel>.shouldShowShimmer: Getter<S, Boolean>
  get() = this + LanreMexScreenModel.shouldShowShimmer

inline val <S> PEvery<S, S, LanreMexScreenModel, LanreMexScreenModel>.shouldShowShimmer: PEvery<S, S, Boolean, Boolean>
  get() = this + LanreMexScreenModel.shouldShowShimmer

/**
 * Optics for [LanreMexScreenModel.isUsageTimeLiveValueSupported]
 */
inline val LanreMexScreenModel.Companion.isUsageTimeLiveValueSupported: PLens<LanreMexScreenModel, LanreMexScreenModel, Boolean, Boolean>
  get() = PLens(get = { it.isUsageTimeLiveValueSupported }, set = { source, value -> source.copy(isUsageTimeLiveValueSupported = value) })

/**
 * This lens targets the Boolean isUsageTimeLiveValueSupported; set and modify change only this
 * flag in the copied model.
 */
inline val <S> PIso<S, S, LanreMexScreenModel, LanreMexScreenModel>.isUsageTimeLiveValueSupported: PLens<S, S, Boolean, Boolean>
  get() = this + LanreMexScreenModel.isUsageTimeLiveValueSupported

inline val <S> PLens<S, S, LanreMexScreenModel, LanreMexScreenModel>.isUsageTimeLiveValueSupported: PLens<S, S, Boolean, Boolean>
  get() = this + LanreMexScreenModel.isUsageTimeLiveValueSupported

inline val <S> POptional<S, S, LanreMexScreenModel, LanreMexScreenModel>.isUsageTimeLiveValueSupported: POptional<S, S, Boolean, Boolean>
  get() = this + LanreMexScreenModel.isUsageTimeLiveValueSupported

/**
 * The prism in front makes the result optional. When the prism matches, the flag is always
 * readable.
 */
inline val <S> PPrism<S, S, LanreMexScreenModel, LanreMexScreenModel>.isUsageTimeLiveValueSupported: POptional<S, S, Boolean, Boolean>
  get() = this + LanreMexScreenModel.isUsageTimeLiveValueSupported

inline val <S> PSetter<S, S, LanreMexScreenModel, LanreMexScreenModel>.isUsageTimeLiveValueSupported: PSetter<S, S, Boolean, Boolean>
  get() = this + LanreMexScreenModel.isUsageTimeLiveValueSupported

inline val <S> PTraversal<S, S, LanreMexScreenModel, LanreMexScreenModel>.isUsageTimeLiveValueSupported: PTraversal<S, S, Boolean, Boolean>
  get() = this + LanreMexScreenModel.isUsageTimeLiveValueSupported

/**
 * The fold yields one Boolean per reached model.
 */
inline val <S> Fold<S, LanreMexScreenModel>.isUsageTimeLiveValueSupported: Fold<S, Boolean>
  get() = this + LanreMexScreenModel.isUsageTimeLiveValueSupported

inline val <S> Getter<S, LanreMexScreenModel>.isUsageTimeLiveValueSupported: Getter<S, Boolean>
  get() = this + LanreMexScreenModel.isUsageTimeLiveValueSupported

/**
 * PEvery reads and writes the flag across all reached models.
 */
inline val <S> PEvery<S, S, LanreMexScreenModel, LanreMexScreenModel>.isUsageTimeLiveValueSupported: PEvery<S, S, Boolean, Boolean>
  get() = this + LanreMexScreenModel.isUsageTimeLiveValueSupported

/**
 * Optics for [LanreMexScreenModel.rogerLicenseInfoLeft]
 */
inline val LanreMexScreenModel.Companion.rogerLicenseInfoLeft: PLens<LanreMexScreenModel, LanreMexScreenModel, RogerLicenseInfo2, RogerLicenseInfo2>
  get() = PLens(get = { it.rogerLicenseInfoLeft }, set = { source, value -> source.copy(rogerLicenseInfoLeft = value) })

/**
 * This lens focuses rogerLicenseInfoLeft. It shares the type RogerLicenseInfo2 with
 * rogerLicenseInfoRight, so the compiler cannot catch a left and right mix-up; pick the lens by
 * side.
 */
inline val <S> PIso<S, S, LanreMexScreenModel, LanreMexScreenModel>.rogerLicenseInfoLeft: PLens<S, S, RogerLicenseInfo2, RogerLicenseInfo2>
  get() = this + LanreMexScreenModel.rogerLicenseInfoLeft

inline val <S> PLens<S, S, LanreMexScreenModel, LanreMexScreenModel>.rogerLicenseInfoLeft: PLens<S, S, RogerLicenseInfo2, RogerLicenseInfo2>
  get() = this + LanreMexScreenModel.rogerLicenseInfoLeft

/**
 * An optional in front may miss, and then neither license info value is read or changed.
 */
inline val <S> POptional<S, S, LanreMexScreenModel, LanreMexScreenModel>.rogerLicenseInfoLeft: POptional<S, S, RogerLicenseInfo2, RogerLicenseInfo2>
  get() = this + LanreMexScreenModel.rogerLicenseInfoLeft

inline val <S> PPrism<S, S, LanreMexScreenModel, LanreMexScreenModel>.rogerLicenseInfoLeft: POptional<S, S, RogerLicenseInfo2, RogerLicenseInfo2>
  get() = this + LanreMexScreenModel.rogerLicenseInfoLeft

/**
 * Setter composition writes the given RogerLicenseInfo2 into the left field of each reached model
 * only.
 */
inline val <S> PSetter<S, S, LanreMexScreenModel, LanreMexScreenModel>.rogerLicenseInfoLeft: PSetter<S, S, RogerLicenseInfo2, RogerLicenseInfo2>
  get() = this + LanreMexScreenModel.rogerLicenseInfoLeft

inline val <S> PTraversal<S, S, LanreMexScreenModel, LanreMexScreenModel>.rogerLicenseInfoLeft: PTraversal<S, S, RogerLicenseInfo2, RogerLicenseInfo2>
  get() = this + LanreMexScreenModel.rogerLicenseInfoLeft

inline val <S> Fold<S, LanreMexScreenModel>.rogerLicenseInfoLeft: Fold<S, RogerLicenseInfo2>
  get() = this + LanreMexScreenModel.rogerLicenseInfoLeft

/**
 * The Getter reads the left license info; the right side needs its own Getter chain.
 */
inline val <S> Getter<S, LanreMexScreenModel>.rogerLicenseInfoLeft: Getter<S, RogerLicenseInfo2>
  get() = this + LanreMexScreenModel.rogerLicenseInfoLeft

inline val <S> PEvery<S, S, LanreMexScreenModel, LanreMexScreenModel>.rogerLicenseInfoLeft: PEvery<S, S, RogerLicenseInfo2, RogerLicenseInfo2>
  get() = this + LanreMexScreenModel.rogerLicenseInfoLeft

/**
 * Optics for [LanreMexScreenModel.rogerLicenseInfoRight]
 */
inline val LanreMexScreenModel.Companion.rogerLicenseInfoRight: PLens<LanreMexScreenModel, LanreMexScreenModel, RogerLicenseInfo2, RogerLicenseInfo2>
  get() = PLens(get = { it.rogerLicenseInfoRight }, set = { source, value -> source.copy(rogerLicenseInfoRight = value) })

/**
 * This is the right-side counterpart of rogerLicenseInfoLeft. Setting it copies the model and
 * keeps rogerLicenseInfoLeft as it was.
 */
inline val <S> PIso<S, S, LanreMexScreenModel, LanreMexScreenModel>.rogerLicenseInfoRight: PLens<S, S, RogerLicenseInfo2, RogerLicenseInfo2>
  get() = this + LanreMexScreenModel.rogerLicenseInfoRight

inline val <S> PLens<S, S, LanreMexScreenModel, LanreMexScreenModel>.rogerLicenseInfoRight: PLens<S, S, RogerLicenseInfo2, RogerLicenseInfo2>
  get() = this + LanreMexScreenModel.rogerLicenseInfoRight

/**
 * If the outer optional misses, modify returns S unchanged for both sides.
 */
inline val <S> POptional<S, S, LanreMexScreenModel, LanreMexScreenModel>.rogerLicenseInfoRight: POptional<S, S, RogerLicenseInfo2, RogerLicenseInfo2>
  get() = this + LanreMexScreenModel.rogerLicenseInfoRight

inline val <S> PPrism<S, S, LanreMexScreenModel, LanreMexScreenModel>.rogerLicenseInfoRight: POptional<S, S, RogerLicenseInfo2, RogerLicenseInfo2>
  get() = this + LanreMexScreenModel.rogerLicenseInfoRight

inline val <S> PSetter<S, S, LanreMexScreenModel, LanreMexScreenModel>.rogerLicenseInfoRight: PSetter<S, S, RogerLicenseInfo2, RogerLicenseInfo2>
  get() = this + LanreMexScreenModel.rogerLicenseInfoRight

/**
 * The traversal applies one function to the right-side value in each reached model.
 */
inline val <S> PTraversal<S, S, LanreMexScreenModel, LanreMexScreenModel>.rogerLicenseInfoRight: PTraversal<S, S, RogerLicenseInfo2, RogerLicenseInfo2>
  get() = this + LanreMexScreenModel.rogerLicenseInfoRight

inline val <S> Fold<S, LanreMexScreenModel>.rogerLicenseInfoRight: Fold<S, RogerLicenseInfo2>
  get() = this + LanreMexScreenModel.rogerLicenseInfoRight

/**
 * The Getter reads the right license info and is always defined once a model is reached.
 */
inline val <S> Getter<S, LanreMexScreenModel>.rogerLicenseInfoRight: Getter<S, RogerLicenseInfo2>
  get() = this + LanreMexScreenModel.rogerLicenseInfoRight

inline val <S> PEvery<S, S, LanreMexScreenModel, LanreMexScreenModel>.rogerLicenseInfoRight: PEvery<S, S, RogerLicenseInfo2, RogerLicenseInfo2>
  get() = this + LanreMexScreenModel.rogerLicenseInfoRight

/**
 * Optics for [LanreMexScreenModel.usageTimeGoal]
 */
inline val LanreMexScreenModel.Companion.usageTimeGoal: PLens<LanreMexScreenModel, LanreMexScreenModel, UsageTimeGoal, UsageTimeGoal>
  get() = PLens(get = { it.usageTimeGoal }, set = { source, value -> source.copy(usageTimeGoal = value) })

/**
 * This lens focuses usageTimeGoal and replaces the UsageTimeGoal value as a whole on set.
 */
inline val <S> PIso<S, S, LanreMexScreenModel, LanreMexScreenModel>.usageTimeGoal: PLens<S, S, UsageTimeGoal, UsageTimeGoal>
  get() = this + LanreMexScreenModel.usageTimeGoal

inline val <S> PLens<S, S, LanreMexScreenModel, LanreMexScreenModel>.usageTimeGoal: PLens<S, S, UsageTimeGoal, UsageTimeGoal>
  get() = this + LanreMexScreenModel.usageTimeGoal

/**
 * A miss in the outer optional leaves the goal unread and unwritten.
 */
inline val <S> POptional<S, S, LanreMexScreenModel, LanreMexScreenModel>.usageTimeGoal: POptional<S, S, UsageTimeGoal, UsageTimeGoal>
  get() = this + LanreMexScreenModel.usageTimeGoal

inline val <S> PPrism<S, S, LanreMexScreenModel, LanreMexScreenModel>.usageTimeGoal: POptional<S, S, UsageTimeGoal, UsageTimeGoal>
  get() = this + LanreMexScreenModel.usageTimeGoal

inline val <S> PSetter<S, S, LanreMexScreenModel, LanreMexScreenModel>.usageTimeGoal: PSetter<S, S, UsageTimeGoal, UsageTimeGoal>
  get() = this + LanreMexScreenModel.usageTimeGoal

/**
 * The traversal rewrites usageTimeGoal in every reached model with the same function.
 */
inline val <S> PTraversal<S, S, LanreMexScreenModel, LanreMexScreenModel>.usageTimeGoal: PTraversal<S, S, UsageTimeGoal, UsageTimeGoal>
  get() = this + LanreMexScreenModel.usageTimeGoal

inline val <S> Fold<S, LanreMexScreenModel>.usageTimeGoal: Fold<S, UsageTimeGoal>
  get() = this + LanreMexScreenModel.usageTimeGoal

/**
 * The Getter reads the current UsageTimeGoal without offering a write.
 */
inline val <S> Getter<S, LanreMexScreenModel>.usageTimeGoal: Getter<S, UsageTimeGoal>
  get() = this + LanreMexScreenModel.usageTimeGoal

inline val <S> PEvery<S, S, LanreMexScreenModel, LanreMexScreenModel>.usageTimeGoal: PEvery<S, S, UsageTimeGoal, UsageTimeGoal>
  get() = this + LanreMexScreenModel.usageTimeGoal

/**
 * Optics for [LanreMexScreenModel.usageTimeUIResult]
 */
inline val LanreMexScreenModel.Companion.usageTimeUIResult: PLens<LanreMexScreenModel, LanreMexScreenModel, UsageTimeState, UsageTimeState>
  get() = PLens(get = { it.usageTimeUIResult }, set = { source, value -> source.copy(usageTimeUIResult = value) })

/**
 * This lens focuses usageTimeUIResult, whose type is UsageTimeState. The lens replaces that state
 * whole, so partial changes go through modify with a function that builds the new state.
 */
inline val <S> PIso<S, S, LanreMexScreenModel, LanreMexScreenModel>.usageTimeUIResult: PLens<S, S, UsageTimeState, UsageTimeState>
  get() = this + LanreMexScreenModel.usageTimeUIResult

inline val <S> PLens<S, S, LanreMexScreenModel, LanreMexScreenModel>.usageTimeUIResult: PLens<S, S, UsageTimeState, UsageTimeState>
  get() = this + LanreMexScreenModel.usageTimeUIResult

/**
 * With an optional in front, a miss returns S unchanged and no state is read.
 */
inline val <S> POptional<S, S, LanreMexScreenModel, LanreMexScreenModel>.usageTimeUIResult: POptional<S, S, UsageTimeState, UsageTimeState>
  get() = this + LanreMexScreenModel.usageTimeUIResult

inline val <S> PPrism<S, S, LanreMexScreenModel, LanreMexScreenModel>.usageTimeUIResult: POptional<S, S, UsageTimeState, UsageTimeState>
  get() = this + LanreMexScreenModel.usageTimeUIResult

/**
 * The setter writes one UsageTimeState into each reached model.
 */
inline val <S> PSetter<S, S, LanreMexScreenModel, LanreMexScreenModel>.usageTimeUIResult: PSetter<S, S, UsageTimeState, UsageTimeState>
  get() = this + LanreMexScreenModel.usageTimeUIResult

inline val <S> PTraversal<S, S, LanreMexScreenModel, LanreMexScreenModel>.usageTimeUIResult: PTraversal<S, S, UsageTimeState, UsageTimeState>
  get() = this + LanreMexScreenModel.usageTimeUIResult

inline val <S> Fold<S, LanreMexScreenModel>.usageTimeUIResult: Fold<S, UsageTimeState>
  get() = this + LanreMexScreenModel.usageTimeUIResult

/**
 * The Getter reads the UsageTimeState held in usageTimeUIResult.
 */
inline val <S> Getter<S, LanreMexScreenModel>.usageTimeUIResult: Getter<S, UsageTimeState>
  get() = this + LanreMexScreenModel.usageTimeUIResult

inline val <S> PEvery<S, S, LanreMexScreenModel, LanreMexScreenModel>.usageTimeUIResult: PEvery<S, S, UsageTimeState, UsageTimeState>
  get() = this + LanreMexScreenModel.usageTimeUIResult

/**
 * Optics for [LanreMexScreenModel.isBtPhoneCallsCardVisible]
 */
inline val LanreMexScreenModel.Companion.isBtPhoneCallsCardVisible: PLens<LanreMexScreenModel, LanreMexScreenModel, Boolean, Boolean>
  get() = PLens(get = { it.isBtPhoneCallsCardVisible }, set = { source, value -> source.copy(isBtPhoneCallsCardVisible = value) })

/**
 * This is a Boolean lens for isBtPhoneCallsCardVisible. Example: modify { !it } on a model holding
 * true yields a copy holding false.
 */
inline val <S> PIso<S, S, LanreMexScreenModel, LanreMexScreenModel>.isBtPhoneCallsCardVisible: PLens<S, S, Boolean, Boolean>
  get() = this + LanreMexScreenModel.isBtPhoneCallsCardVisible

inline val <S> PLens<S, S, LanreMexScreenModel, LanreMexScreenModel>.isBtPhoneCallsCardVisible: PLens<S, S, Boolean, Boolean>
  get() = this + LanreMexScreenModel.isBtPhoneCallsCardVisible

/**
 * The optional in front can miss, and then the flag stays as it was.
 */
inline val <S> POptional<S, S, LanreMexScreenModel, LanreMexScreenModel>.isBtPhoneCallsCardVisible: POptional<S, S, Boolean, Boolean>
  get() = this + LanreMexScreenModel.isBtPhoneCallsCardVisible

inline val <S> PPrism<S, S, LanreMexScreenModel, LanreMexScreenModel>.isBtPhoneCallsCardVisible: POptional<S, S, Boolean, Boolean>
  get() = this + LanreMexScreenModel.isBtPhoneCallsCardVisible

inline val <S> PSetter<S, S, LanreMexScreenModel, LanreMexScreenModel>.isBtPhoneCallsCardVisible: PSetter<S, S, Boolean, Boolean>
  get() = this + LanreMexScreenModel.isBtPhoneCallsCardVisible

/**
 * The traversal sets or toggles the flag in each reached model on its own.
 */
inline val <S> PTraversal<S, S, LanreMexScreenModel, LanreMexScreenModel>.isBtPhoneCallsCardVisible: PTraversal<S, S, Boolean, Boolean>
  get() = this + LanreMexScreenModel.isBtPhoneCallsCardVisible

inline val <S> Fold<S, LanreMexScreenModel>.isBtPhoneCallsCardVisible: Fold<S, Boolean>
  get() = this + LanreMexScreenModel.isBtPhoneCallsCardVisible

/**
 * The Getter reads the flag directly and is never null.
 */
inline val <S> Getter<S, LanreMexScreenModel>.isBtPhoneCallsCardVisible: Getter<S, Boolean>
  get() = this + LanreMexScreenModel.isBtPhoneCallsCardVisible

inline val <S> PEvery<S, S, LanreMexScreenModel, LanreMexScreenModel>.isBtPhoneCallsCardVisible: PEvery<S, S, Boolean, Boolean>
  get() = this + LanreMexScreenModel.isBtPhoneCallsCardVisible

/**
 * Optics for [LanreMexScreenModel.isUsageTimeDetailsRedBadgeVisible]
 */
inline val LanreMexScreenModel.Companion.isUsageTimeDetailsRedBadgeVisible: PLens<LanreMexScreenModel, LanreMexScreenModel, Boolean, Boolean>
  get() = PLens(get = { it.isUsageTimeDetailsRedBadgeVisible }, set = { source, value -> source.copy(isUsageTimeDetailsRedBadgeVisible = value) })

/**
 * This lens targets isUsageTimeDetailsRedBadgeVisible, a flag separate from
 * isUsageTimeGoalsRedBadgeVisible. Setting one leaves the other as it was in the copied model.
 */
inline val <S> PIso<S, S, LanreMexScreenModel, LanreMexScreenModel>.isUsageTimeDetailsRedBadgeVisible: PLens<S, S, Boolean, Boolean>
  get() = this + LanreMexScreenModel.isUsageTimeDetailsRedBadgeVisible

inline val <S> PLens<S, S, LanreMexScreenModel, LanreMexScreenModel>.isUsageTimeDetailsRedBadgeVisible: PLens<S, S, Boolean, Boolean>
  get() = this + LanreMexScreenModel.isUsageTimeDetailsRedBadgeVisible

/**
 * If the outer optional misses, the details badge flag is neither read nor changed.
 */
inline val <S> POptional<S, S, LanreMexScreenModel, LanreMexScreenModel>.isUsageTimeDetailsRedBadgeVisible: POptional<S, S, Boolean, Boolean>
  get() = this + LanreMexScreenModel.isUsageTimeDetailsRedBadgeVisible

inline val <S> PPrism<S, S, LanreMexScreenModel, LanreMexScreenModel>.isUsageTimeDetailsRedBadgeVisible: POptional<S, S, Boolean, Boolean>
  get() = this + LanreMexScreenModel.isUsageTimeDetailsRedBadgeVisible

inline val <S> PSetter<S, S, LanreMexScreenModel, LanreMexScreenModel>.isUsageTimeDetailsRedBadgeVisible: PSetter<S, S, Boolean, Boolean>
  get() = this + LanreMexScreenModel.isUsageTimeDetailsRedBadgeVisible

/**
 * The traversal writes the details badge flag in every reached model and never touches the goals
 * badge flag.
 */
inline val <S> PTraversal<S, S, LanreMexScreenModel, LanreMexScreenModel>.isUsageTimeDetailsRedBadgeVisible: PTraversal<S, S, Boolean, Boolean>
  get() = this + LanreMexScreenModel.isUsageTimeDetailsRedBadgeVisible

inline val <S> Fold<S, LanreMexScreenModel>.isUsageTimeDetailsRedBadgeVisible: Fold<S, Boolean>
  get() = this + LanreMexScreenModel.isUsageTimeDetailsRedBadgeVisible

/**
 * The Getter reads the details badge flag only.
 */
inline val <S> Getter<S, LanreMexScreenModel>.isUsageTimeDetailsRedBadgeVisible: Getter<S, Boolean>
  get() = this + LanreMexScreenModel.isUsageTimeDetailsRedBadgeVisible

inline val <S> PEvery<S, S, LanreMexScreenModel, LanreMexScreenModel>.isUsageTimeDetailsRedBadgeVisible: PEvery<S, S, Boolean, Boolean>
  get() = this + LanreMexScreenModel.isUsageTimeDetailsRedBadgeVisible

/**
 * Optics for [LanreMexScreenModel.isUsageTimeGoalsRedBadgeVisible]
 */
inline val LanreMexScreenModel.Companion.isUsageTimeGoalsRedBadgeVisible: PLens<LanreMexScreenModel, LanreMexScreenModel, Boolean, Boolean>
  get() = PLens(get = { it.isUsageTimeGoalsRedBadgeVisible }, set = { source, value -> source.copy(isUsageTimeGoalsRedBadgeVisible = value) })

/**
 * This lens targets isUsageTimeGoalsRedBadgeVisible. Clearing both badges takes two writes, one
 * through this lens and one through the details badge lens, in either order.
 */
inline val <S> PIso<S, S, LanreMexScreenModel, LanreMexScreenModel>.isUsageTimeGoalsRedBadgeVisible: PLens<S, S, Boolean, Boolean>
  get() = this + LanreMexScreenModel.isUsageTimeGoalsRedBadgeVisible

inline val <S> PLens<S, S, LanreMexScreenModel, LanreMexScreenModel>.isUsageTimeGoalsRedBadgeVisible: PLens<S, S, Boolean, Boolean>
  get() = this + LanreMexScreenModel.isUsageTimeGoalsRedBadgeVisible

/**
 * An outer optional miss leaves the goals badge flag unchanged.
 */
inline val <S> POptional<S, S, LanreMexScreenModel, LanreMexScreenModel>.isUsageTimeGoalsRedBadgeVisible: POptional<S, S, Boolean, Boolean>
  get() = this + LanreMexScreenModel.isUsageTimeGoalsRedBadgeVisible

inline val <S> PPrism<S, S, LanreMexScreenModel, LanreMexScreenModel>.isUsageTimeGoalsRedBadgeVisible: POptional<S, S, Boolean, Boolean>
  get() = this + LanreMexScreenModel.isUsageTimeGoalsRedBadgeVisible

inline val <S> PSetter<S, S, LanreMexScreenModel, LanreMexScreenModel>.isUsageTimeGoalsRedBadgeVisible: PSetter<S, S, Boolean, Boolean>
  get() = this + LanreMexScreenModel.isUsageTimeGoalsRedBadgeVisible

/**
 * The traversal applies one function to the goals badge flag of each reached model.
 */
inline val <S> PTraversal<S, S, LanreMexScreenModel, LanreMexScreenModel>.isUsageTimeGoalsRedBadgeVisible: PTraversal<S, S, Boolean, Boolean>
  get() = this + LanreMexScreenModel.isUsageTimeGoalsRedBadgeVisible

inline val <S> Fold<S, LanreMexScreenModel>.isUsageTimeGoalsRedBadgeVisible: Fold<S, Boolean>
  get() = this + LanreMexScreenModel.isUsageTimeGoalsRedBadgeVisible

/**
 * The Getter reads the goals badge flag, which is always present as a plain Boolean.
 */
inline val <S> Getter<S, LanreMexScreenModel>.isUsageTimeGoalsRedBadgeVisible: Getter<S, Boolean>
  get() = this + LanreMexScreenModel.isUsageTimeGoalsRedBadgeVisible

/**
 * PEvery reads the goals badge flag from every reached model or sets it across all of them at
 * once.
 */
inline val <S> PEvery<S, S, LanreMexScreenModel, LanreMexScreenModel>.isUsageTimeGoalsRedBadgeVisible: PEvery<S, S, Boolean, Boolean>
  get() = this + LanreMexScreenModel.isUsageTimeGoalsRedBadgeVisible
