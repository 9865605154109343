/*
 * Provides Arrow optics for HomeScreenState, so callers can read and rebuild single fields of an
 * immutable state without writing copy calls by hand. Each field has one root optic on the
 * companion: a PLens for fields that always hold a value, and an Optional for nullable fields,
 * which sees nothing when the field is null. Every root optic rebuilds the state through copy, so
 * the original instance is left as it was. The extension functions append a root optic to an outer
 * optic whose focus is a HomeScreenState, letting a path start at any larger structure S. stateIso
 * converts the whole state to and from a ten-element tuple.
 */
package mpj.ui.screens.home

import arrow.core.Tuple10
import arrow.core.toOption
import arrow.optics.Fold
import arrow.optics.Getter
import arrow.optics.PEvery
import arrow.optics.PIso
import arrow.optics.PLens
import arrow.optics.POptional
import arrow.optics.Optional
import arrow.optics.PPrism
import arrow.optics.PSetter
import arrow.optics.PTraversal
import app.guide.GuideKey
import hearing.HdStatePair
import mpj.domain.customization.CustomBackground
import mpj.ui.screens.home.HomeScreenState.Badges
import app.program.Program as Program2

/**
 * Composing with the badges lens keeps each outer optic's strength where Arrow allows it. Iso plus
 * lens gives a lens. Prism or optional plus lens gives an optional. Traversal, Every, Fold, Getter
 * and Setter keep their own kind. The same nine-variant pattern repeats for every non-null field
 * below.
 */
public inline fun <S> PIso<S, S, HomeScreenState, HomeScreenState>.badgesIso(): PLens<S, S, Badges, Badges> =
  this + (HomeScreenState.badgesRootLens)

public inline fun <S> PLens<S, S, HomeScreenState, HomeScreenState>.badgesLens(): PLens<S, S, Badges, Badges> =
  this + (HomeScreenState.badgesRootLens)

/**
 * If the outer optional finds no HomeScreenState in S, the composed optic finds no Badges either,
 * and a modify returns S unchanged.
 */
public inline fun <S> POptional<S, S, HomeScreenState, HomeScreenState>.badgesOptional(): POptional<S, S, Badges, Badges> =
  this + (HomeScreenState.badgesRootLens)

/**
 * The result is an optional, not a prism, because a lens cannot rebuild a whole HomeScreenState
 * from Badges alone.
 */
public inline fun <S> PPrism<S, S, HomeScreenState, HomeScreenState>.badgesPrism(): POptional<S, S, Badges, Badges> =
  this + (HomeScreenState.badgesRootLens)

/**
 * When the outer traversal focuses several HomeScreenState values, such as one per list entry, the
 * composed traversal focuses each of their badges in the same order.
 */
public inline fun <S> PTraversal<S, S, HomeScreenState, HomeScreenState>.badgesTraversal(): PTraversal<S, S, Badges, Badges> =
  this + (HomeScreenState.badgesRootLens)

public inline fun <S> PEvery<S, S, HomeScreenState, HomeScreenState>.badgesEvery(): PEvery<S, S, Badges, Badges> =
  this + (HomeScreenState.badgesRootLens)

/**
 * This variant only reads: folding collects the badges of every HomeScreenState the outer fold
 * reaches, and there is no way to set them.
 */
public inline fun <S> Fold<S, HomeScreenState>.badgesFold(): Fold<S, Badges> =
  this + (HomeScreenState.badgesRootLens)

/**
 * A getter composed with a lens always yields exactly one Badges, because the lens can never miss.
 */
public inline fun <S> Getter<S, HomeScreenState>.badgesGetter(): Getter<S, Badges> =
  this + (HomeScreenState.badgesRootLens)

/**
 * This variant only writes: the setter can replace or map badges but cannot read them back.
 */
public inline fun <S> PSetter<S, S, HomeScreenState, HomeScreenState>.badgesSetter(): PSetter<S, S, Badges, Badges> =
  this + (HomeScreenState.badgesRootLens)

/**
 * get returns the stored badges. set builds a new state with copy(badges = value), with all nine
 * other fields kept. Each access to this property builds a new PLens, because it is a getter and
 * nothing is cached.
 */
public inline val HomeScreenState.Companion.badgesRootLens: PLens<HomeScreenState, HomeScreenState, Badges, Badges>
  get() = PLens({ homeScreenState: HomeScreenState -> homeScreenState.badges },
    { homeScreenState: HomeScreenState, value: Badges -> homeScreenState.copy(badges = value) })

/**
 * activeProgramId is nullable, so even an Iso or a Lens composes with the Optional below into a
 * POptional. There is no Getter variant in this group, because a Getter must always yield a value
 * and this optic may find none.
 */
public inline fun <S> PIso<S, S, HomeScreenState, HomeScreenState>.activeProgramIdIso(): POptional<S, S, Int, Int> =
  this + (HomeScreenState.activeProgramIdRootOptional)

public inline fun <S> PLens<S, S, HomeScreenState, HomeScreenState>.activeProgramIdLens(): POptional<S, S, Int, Int> =
  this + (HomeScreenState.activeProgramIdRootOptional)

public inline fun <S> POptional<S, S, HomeScreenState, HomeScreenState>.activeProgramIdOptional(): POptional<S, S, Int, Int> =
  this + (HomeScreenState.activeProgramIdRootOptional)

public inline fun <S> PPrism<S, S, HomeScreenState, HomeScreenState>.activeProgramIdPrism(): POptional<S, S, Int, Int> =
  this + (HomeScreenState.activeProgramIdRootOptional)

public inline fun <S> PTraversal<S, S, HomeScreenState, HomeScreenState>.activeProgramIdTraversal(): PTraversal<S, S, Int, Int> =
  this + (HomeScreenState.activeProgramIdRootOptional)

public inline fun <S> PEvery<S, S, HomeScreenState, HomeScreenState>.activeProgramIdEvery(): PEvery<S, S, Int, Int> =
  this + (HomeScreenState.activeProgramIdRootOptional)

/**
 * The fold collects nothing for a state whose activeProgramId is null. For example, two states
 * holding 4 and null fold to the single value 4.
 */
public inline fun <S> Fold<S, HomeScreenState>.activeProgramIdFold(): Fold<S, Int> =
  this + (HomeScreenState.activeProgramIdRootOptional)

public inline fun <S> PSetter<S, S, HomeScreenState, HomeScreenState>.activeProgramIdSetter(): PSetter<S, S, Int, Int> =
    this + (HomeScreenState.activeProgramIdRootOptional)

/**
 * toOption turns a null id into None and any other id into Some. For example, a state with
 * activeProgramId = 7 is seen as Some(7), and modifying it with plus one gives a copy holding 8.
 * With a null id, modify returns the state unchanged. Use the nullable lens further down to read
 * or write the null itself.
 */
public inline val HomeScreenState.Companion.activeProgramIdRootOptional:
    POptional<HomeScreenState, HomeScreenState, Int, Int>
  get() = Optional({ homeScreenState: HomeScreenState -> homeScreenState.activeProgramId.toOption() },
    { homeScreenState: HomeScreenState, value: Int -> homeScreenState.copy(activeProgramId = value) })

/**
 * avatarUri is optional in the same way as activeProgramId. Compositions reach the String only
 * when the field is non-null, so this group also has no Getter.
 */
public inline fun <S> PIso<S, S, HomeScreenState, HomeScreenState>.avatarUriIso(): POptional<S, S, String, String> =
  this + (HomeScreenState.avatarUriRootOptional)

public inline fun <S> PLens<S, S, HomeScreenState, HomeScreenState>.avatarUriLens(): POptional<S, S, String, String> =
  this + (HomeScreenState.avatarUriRootOptional)

public inline fun <S> POptional<S, S, HomeScreenState, HomeScreenState>.avatarUriOptional(): POptional<S, S, String, String> =
  this + (HomeScreenState.avatarUriRootOptional)

public inline fun <S> PPrism<S, S, HomeScreenState, HomeScreenState>.avatarUriPrism(): POptional<S, S, String, String> =
  this + (HomeScreenState.avatarUriRootOptional)

public inline fun <S> PTraversal<S, S, HomeScreenState, HomeScreenState>.avatarUriTraversal(): PTraversal<S, S, String, String> =
  this + (HomeScreenState.avatarUriRootOptional)

public inline fun <S> PEvery<S, S, HomeScreenState, HomeScreenState>.avatarUriEvery(): PEvery<S, S, String, String> =
  this + (HomeScreenState.avatarUriRootOptional)

/**
 * This fold yields nothing for a state without an avatar URI, and an empty string when the stored
 * string is empty. Null and empty are never merged.
 */
public inline fun <S> Fold<S, HomeScreenState>.avatarUriFold(): Fold<S, String> =
  this + (HomeScreenState.avatarUriRootOptional)

public inline fun <S> PSetter<S, S, HomeScreenState, HomeScreenState>.avatarUriSetter(): PSetter<S, S, String, String> =
    this + (HomeScreenState.avatarUriRootOptional)

/**
 * A null avatarUri gives None through toOption, so modify leaves the state as is. A present URI is
 * replaced through copy(avatarUri = value), with the other fields kept.
 */
public inline val HomeScreenState.Companion.avatarUriRootOptional:
    POptional<HomeScreenState, HomeScreenState, String, String>
  get() = Optional({ homeScreenState: HomeScreenState -> homeScreenState.avatarUri.toOption() },
    { homeScreenState: HomeScreenState, value: String -> homeScreenState.copy(avatarUri = value) })

/**
 * background is a non-null CustomBackground, so lens strength is kept, and a Getter variant is
 * included.
 */
public inline fun <S> PIso<S, S, HomeScreenState, HomeScreenState>.backgroundIso(): PLens<S, S, CustomBackground, CustomBackground> =
  this + (HomeScreenState.backgroundRootLens)

public inline fun <S> PLens<S, S, HomeScreenState, HomeScreenState>.backgroundLens(): PLens<S, S, CustomBackground, CustomBackground> =
  this + (HomeScreenState.backgroundRootLens)

public inline fun <S> POptional<S, S, HomeScreenState, HomeScreenState>.backgroundOptional(): POptional<S, S, CustomBackground, CustomBackground> =
  this + (HomeScreenState.backgroundRootLens)

public inline fun <S> PPrism<S, S, HomeScreenState, HomeScreenState>.backgroundPrism(): POptional<S, S, CustomBackground, CustomBackground> =
  this + (HomeScreenState.backgroundRootLens)

public inline fun <S> PTraversal<S, S, HomeScreenState, HomeScreenState>.backgroundTraversal(): PTraversal<S, S, CustomBackground, CustomBackground> =
  this + (HomeScreenState.backgroundRootLens)

public inline fun <S> PEvery<S, S, HomeScreenState, HomeScreenState>.backgroundEvery(): PEvery<S, S, CustomBackground, CustomBackground> =
  this + (HomeScreenState.backgroundRootLens)

public inline fun <S> Fold<S, HomeScreenState>.backgroundFold(): Fold<S, CustomBackground> =
  this + (HomeScreenState.backgroundRootLens)

public inline fun <S> Getter<S, HomeScreenState>.backgroundGetter(): Getter<S, CustomBackground> =
  this + (HomeScreenState.backgroundRootLens)

public inline fun <S> PSetter<S, S, HomeScreenState, HomeScreenState>.backgroundSetter(): PSetter<S, S, CustomBackground, CustomBackground> =
  this + (HomeScreenState.backgroundRootLens)

/**
 * get reads the background as it is. set replaces the whole CustomBackground in a copied state, so
 * to change one part of it, compose a further optic on CustomBackground after this lens.
 */
public inline val HomeScreenState.Companion.backgroundRootLens:
    PLens<HomeScreenState, HomeScreenState, CustomBackground,
    CustomBackground>
  get() = PLens({ homeScreenState: HomeScreenState -> homeScreenState.background },
    { homeScreenState: HomeScreenState, value: CustomBackground -> homeScreenState.copy(background = value) })

/**
 * guideKey is nullable, so every composition in this group can miss, and there is no Getter
 * variant.
 */
public inline fun <S> PIso<S, S, HomeScreenState, HomeScreenState>.guideKeyIso(): POptional<S, S, GuideKey, GuideKey> =
  this + (HomeScreenState.guideKeyRootOptional)

public inline fun <S> PLens<S, S, HomeScreenState, HomeScreenState>.guideKeyLens(): POptional<S, S, GuideKey, GuideKey> =
  this + (HomeScreenState.guideKeyRootOptional)

public inline fun <S> POptional<S, S, HomeScreenState, HomeScreenState>.guideKeyOptional(): POptional<S, S, GuideKey, GuideKey> =
  this + (HomeScreenState.guideKeyRootOptional)

public inline fun <S> PPrism<S, S, HomeScreenState, HomeScreenState>.guideKeyPrism(): POptional<S, S, GuideKey, GuideKey> =
  this + (HomeScreenState.guideKeyRootOptional)

public inline fun <S> PTraversal<S, S, HomeScreenState, HomeScreenState>.guideKeyTraversal(): PTraversal<S, S, GuideKey, GuideKey> =
  this + (HomeScreenState.guideKeyRootOptional)

public inline fun <S> PEvery<S, S, HomeScreenState, HomeScreenState>.guideKeyEvery(): PEvery<S, S, GuideKey, GuideKey> =
  this + (HomeScreenState.guideKeyRootOptional)

public inline fun <S> Fold<S, HomeScreenState>.guideKeyFold(): Fold<S, GuideKey> =
  this + (HomeScreenState.guideKeyRootOptional)

public inline fun <S> PSetter<S, S, HomeScreenState, HomeScreenState>.guideKeySetter(): PSetter<S, S, GuideKey, GuideKey> =
    this + (HomeScreenState.guideKeyRootOptional)

/**
 * toOption maps a null guideKey to None. A modify therefore leaves a state with no guide key
 * unchanged, and rebuilds a state holding a key through copy(guideKey = value).
 */
public inline val HomeScreenState.Companion.guideKeyRootOptional:
    POptional<HomeScreenState, HomeScreenState, GuideKey, GuideKey>
  get() = Optional({ homeScreenState: HomeScreenState -> homeScreenState.guideKey.toOption() },
    { homeScreenState: HomeScreenState, value: GuideKey -> homeScreenState.copy(guideKey = value) })

/**
 * hdStates is a non-null HdStatePair, so compositions keep lens strength, and a Getter variant is
 * provided.
 */
public inline fun <S> PIso<S, S, HomeScreenState, HomeScreenState>.hdStatesIso(): PLens<S, S, HdStatePair, HdStatePair> =
  this + (HomeScreenState.hdStatesRootLens)

public inline fun <S> PLens<S, S, HomeScreenState, HomeScreenState>.hdStatesLens(): PLens<S, S, HdStatePair, HdStatePair> =
  this + (HomeScreenState.hdStatesRootLens)

public inline fun <S> POptional<S, S, HomeScreenState, HomeScreenState>.hdStatesOptional(): POptional<S, S, HdStatePair, HdStatePair> =
  this + (HomeScreenState.hdStatesRootLens)

public inline fun <S> PPrism<S, S, HomeScreenState, HomeScreenState>.hdStatesPrism(): POptional<S, S, HdStatePair, HdStatePair> =
  this + (HomeScreenState.hdStatesRootLens)

public inline fun <S> PTraversal<S, S, HomeScreenState, HomeScreenState>.hdStatesTraversal(): PTraversal<S, S, HdStatePair, HdStatePair> =
  this + (HomeScreenState.hdStatesRootLens)

public inline fun <S> PEvery<S, S, HomeScreenState, HomeScreenState>.hdStatesEvery(): PEvery<S, S, HdStatePair, HdStatePair> =
  this + (HomeScreenState.hdStatesRootLens)

public inline fun <S> Fold<S, HomeScreenState>.hdStatesFold(): Fold<S, HdStatePair> =
  this + (HomeScreenState.hdStatesRootLens)

public inline fun <S> Getter<S, HomeScreenState>.hdStatesGetter(): Getter<S, HdStatePair> =
  this + (HomeScreenState.hdStatesRootLens)

public inline fun <S> PSetter<S, S, HomeScreenState, HomeScreenState>.hdStatesSetter(): PSetter<S, S, HdStatePair, HdStatePair> =
  this + (HomeScreenState.hdStatesRootLens)

/**
 * The whole HdStatePair is read and replaced as one value. set builds the new state with
 * copy(hdStates = value).
 */
public inline val HomeScreenState.Companion.hdStatesRootLens:
    PLens<HomeScreenState, HomeScreenState, HdStatePair, HdStatePair>
  get() = PLens({ homeScreenState: HomeScreenState -> homeScreenState.hdStates },
    { homeScreenState: HomeScreenState, value: HdStatePair -> homeScreenState.copy(hdStates = value) })

/**
 * isArcAvailable is a plain Boolean, so a lens always hits. For example, modifying with not on a
 * state holding false gives a copy holding true.
 */
public inline fun <S> PIso<S, S, HomeScreenState, HomeScreenState>.isArcAvailableIso(): PLens<S, S, Boolean, Boolean> =
  this + (HomeScreenState.isArcAvailableRootLens)

public inline fun <S> PLens<S, S, HomeScreenState, HomeScreenState>.isArcAvailableLens(): PLens<S, S, Boolean, Boolean> =
  this + (HomeScreenState.isArcAvailableRootLens)

public inline fun <S> POptional<S, S, HomeScreenState, HomeScreenState>.isArcAvailableOptional(): POptional<S, S, Boolean, Boolean> =
  this + (HomeScreenState.isArcAvailableRootLens)

public inline fun <S> PPrism<S, S, HomeScreenState, HomeScreenState>.isArcAvailablePrism(): POptional<S, S, Boolean, Boolean> =
  this + (HomeScreenState.isArcAvailableRootLens)

public inline fun <S> PTraversal<S, S, HomeScreenState, HomeScreenState>.isArcAvailableTraversal(): PTraversal<S, S, Boolean, Boolean> =
  this + (HomeScreenState.isArcAvailableRootLens)

public inline fun <S> PEvery<S, S, HomeScreenState, HomeScreenState>.isArcAvailableEvery(): PEvery<S, S, Boolean, Boolean> =
  this + (HomeScreenState.isArcAvailableRootLens)

public inline fun <S> Fold<S, HomeScreenState>.isArcAvailableFold(): Fold<S, Boolean> =
  this + (HomeScreenState.isArcAvailableRootLens)

public inline fun <S> Getter<S, HomeScreenState>.isArcAvailableGetter(): Getter<S, Boolean> =
  this + (HomeScreenState.isArcAvailableRootLens)

public inline fun <S> PSetter<S, S, HomeScreenState, HomeScreenState>.isArcAvailableSetter(): PSetter<S, S, Boolean, Boolean> =
  this + (HomeScreenState.isArcAvailableRootLens)

/**
 * get returns the flag. set writes it through copy, leaving the other nine fields as they were.
 */
public inline val HomeScreenState.Companion.isArcAvailableRootLens:
    PLens<HomeScreenState, HomeScreenState, Boolean, Boolean>
  get() = PLens({ homeScreenState: HomeScreenState -> homeScreenState.isArcAvailable },
    { homeScreenState: HomeScreenState, value: Boolean -> homeScreenState.copy(isArcAvailable = value) })

/**
 * Unlike activeProgramId above, this group focuses the nullable Int? itself. Compositions keep
 * lens strength, so a Getter variant exists, and null can be read or written.
 */
public inline fun <S> PIso<S, S, HomeScreenState, HomeScreenState>.nullableActiveProgramIdIso(): PLens<S, S, Int?, Int?> =
  this + (HomeScreenState.nullableActiveProgramIdRootLens)

public inline fun <S> PLens<S, S, HomeScreenState, HomeScreenState>.nullableActiveProgramIdLens(): PLens<S, S, Int?, Int?> =
  this + (HomeScreenState.nullableActiveProgramIdRootLens)

public inline fun <S> POptional<S, S, HomeScreenState, HomeScreenState>.nullableActiveProgramIdOptional(): POptional<S, S, Int?, Int?> =
  this + (HomeScreenState.nullableActiveProgramIdRootLens)

public inline fun <S> PPrism<S, S, HomeScreenState, HomeScreenState>.nullableActiveProgramIdPrism(): POptional<S, S, Int?, Int?> =
  this + (HomeScreenState.nullableActiveProgramIdRootLens)

public inline fun <S> PTraversal<S, S, HomeScreenState, HomeScreenState>.nullableActiveProgramIdTraversal(): PTraversal<S, S, Int?, Int?> =
  this + (HomeScreenState.nullableActiveProgramIdRootLens)

public inline fun <S> PEvery<S, S, HomeScreenState, HomeScreenState>.nullableActiveProgramIdEvery(): PEvery<S, S, Int?, Int?> =
  this + (HomeScreenState.nullableActiveProgramIdRootLens)

/**
 * The fold yields one entry per HomeScreenState reached, null included. For example, states
 * holding 4 and null fold to [4, null], where the optional fold gives only [4].
 */
public inline fun <S> Fold<S, HomeScreenState>.nullableActiveProgramIdFold(): Fold<S, Int?> =
  this + (HomeScreenState.nullableActiveProgramIdRootLens)

public inline fun <S> Getter<S, HomeScreenState>.nullableActiveProgramIdGetter(): Getter<S, Int?> =
  this + (HomeScreenState.nullableActiveProgramIdRootLens)

public inline fun <S> PSetter<S, S, HomeScreenState, HomeScreenState>.nullableActiveProgramIdSetter(): PSetter<S, S, Int?, Int?> =
  this + (HomeScreenState.nullableActiveProgramIdRootLens)

/**
 * Reading gives null when no program id is stored. Setting null clears the field through
 * copy(activeProgramId = null), which the Optional above cannot do, since its focus type is
 * non-null Int.
 */
public inline val HomeScreenState.Companion.nullableActiveProgramIdRootLens:
    PLens<HomeScreenState, HomeScreenState, Int?, Int?>
  get() = PLens({ homeScreenState: HomeScreenState -> homeScreenState.activeProgramId },
    { homeScreenState: HomeScreenState, value: Int? -> homeScreenState.copy(activeProgramId = value) })

/**
 * This group focuses the nullable String? avatarUri, so a null URI is a value the optic can see
 * and write.
 */
public inline fun <S> PIso<S, S, HomeScreenState, HomeScreenState>.nullableAvatarUriIso(): PLens<S, S, String?, String?> =
  this + (HomeScreenState.nullableAvatarUriRootLens)

public inline fun <S> PLens<S, S, HomeScreenState, HomeScreenState>.nullableAvatarUriLens(): PLens<S, S, String?, String?> =
  this + (HomeScreenState.nullableAvatarUriRootLens)

public inline fun <S> POptional<S, S, HomeScreenState, HomeScreenState>.nullableAvatarUriOptional(): POptional<S, S, String?, String?> =
  this + (HomeScreenState.nullableAvatarUriRootLens)

public inline fun <S> PPrism<S, S, HomeScreenState, HomeScreenState>.nullableAvatarUriPrism(): POptional<S, S, String?, String?> =
  this + (HomeScreenState.nullableAvatarUriRootLens)

public inline fun <S> PTraversal<S, S, HomeScreenState, HomeScreenState>.nullableAvatarUriTraversal(): PTraversal<S, S, String?, String?> =
  this + (HomeScreenState.nullableAvatarUriRootLens)

public inline fun <S> PEvery<S, S, HomeScreenState, HomeScreenState>.nullableAvatarUriEvery(): PEvery<S, S, String?, String?> =
  this + (HomeScreenState.nullableAvatarUriRootLens)

public inline fun <S> Fold<S, HomeScreenState>.nullableAvatarUriFold(): Fold<S, String?> =
  this + (HomeScreenState.nullableAvatarUriRootLens)

public inline fun <S> Getter<S, HomeScreenState>.nullableAvatarUriGetter(): Getter<S, String?> =
  this + (HomeScreenState.nullableAvatarUriRootLens)

public inline fun <S> PSetter<S, S, HomeScreenState, HomeScreenState>.nullableAvatarUriSetter(): PSetter<S, S, String?, String?> =
  this + (HomeScreenState.nullableAvatarUriRootLens)

/**
 * get returns avatarUri as stored, null included. set takes a String? and copies it in, so passing
 * null removes the URI from the new state.
 */
public inline val HomeScreenState.Companion.nullableAvatarUriRootLens:
    PLens<HomeScreenState, HomeScreenState, String?, String?>
  get() = PLens({ homeScreenState: HomeScreenState -> homeScreenState.avatarUri },
    { homeScreenState: HomeScreenState, value: String? -> homeScreenState.copy(avatarUri = value) })

/**
 * This group focuses GuideKey? directly. It is the way to set or clear the guide key when the
 * state may not hold one yet.
 */
public inline fun <S> PIso<S, S, HomeScreenState, HomeScreenState>.nullableGuideKeyIso(): PLens<S, S, GuideKey?, GuideKey?>
    = this + (HomeScreenState.nullableGuideKeyRootLens)

public inline fun <S> PLens<S, S, HomeScreenState, HomeScreenState>.nullableGuideKeyLens(): PLens<S, S, GuideKey?,
    GuideKey?> = this + (HomeScreenState.nullableGuideKeyRootLens)

public inline fun <S> POptional<S, S, HomeScreenState, HomeScreenState>.nullableGuideKeyOptional(): POptional<S, S,
    GuideKey?, GuideKey?> = this + (HomeScreenState.nullableGuideKeyRootLens)

public inline fun <S> PPrism<S, S, HomeScreenState, HomeScreenState>.nullableGuideKeyPrism(): POptional<S, S,
    GuideKey?, GuideKey?> = this + (HomeScreenState.nullableGuideKeyRootLens)

public inline fun <S> PTraversal<S, S, HomeScreenState, HomeScreenState>.nullableGuideKeyTraversal():
    PTraversal<S, S, GuideKey?, GuideKey?> = this + (HomeScreenState.nullableGuideKeyRootLens)

public inline fun <S> PEvery<S, S, HomeScreenState, HomeScreenState>.nullableGuideKeyEvery(): PEvery<S, S, GuideKey?,
    GuideKey?> = this + (HomeScreenState.nullableGuideKeyRootLens)

public inline fun <S> Fold<S, HomeScreenState>.nullableGuideKeyFold(): Fold<S, GuideKey?> =
    this + (HomeScreenState.nullableGuideKeyRootLens)

public inline fun <S> Getter<S, HomeScreenState>.nullableGuideKeyGetter(): Getter<S, GuideKey?> =
    this + (HomeScreenState.nullableGuideKeyRootLens)

public inline fun <S> PSetter<S, S, HomeScreenState, HomeScreenState>.nullableGuideKeySetter():
    PSetter<S, S, GuideKey?, GuideKey?> = this + (HomeScreenState.nullableGuideKeyRootLens)

/**
 * A set with null yields a state without a guide key. A set with a key stores it whether or not
 * one was there before.
 */
public inline val HomeScreenState.Companion.nullableGuideKeyRootLens:
    PLens<HomeScreenState, HomeScreenState, GuideKey?, GuideKey?>
  get() = PLens({ homeScreenState: HomeScreenState -> homeScreenState.guideKey },
    { homeScreenState: HomeScreenState, value: GuideKey? -> homeScreenState.copy(guideKey = value) })

/**
 * programs is a non-null List of app.program.Program, imported as Program2. Each composition here
 * focuses the list as a whole.
 */
public inline fun <S> PIso<S, S, HomeScreenState, HomeScreenState>.programsIso(): PLens<S, S, List<Program2>,
    List<Program2>> = this + (HomeScreenState.programsRootLens)

public inline fun <S> PLens<S, S, HomeScreenState, HomeScreenState>.programsLens(): PLens<S, S, List<Program2>,
    List<Program2>> = this + (HomeScreenState.programsRootLens)

public inline fun <S> POptional<S, S, HomeScreenState, HomeScreenState>.programsOptional():
    POptional<S, S, List<Program2>, List<Program2>> = this + (HomeScreenState.programsRootLens)

public inline fun <S> PPrism<S, S, HomeScreenState, HomeScreenState>.programsPrism(): POptional<S, S,
    List<Program2>, List<Program2>> = this + (HomeScreenState.programsRootLens)

public inline fun <S> PTraversal<S, S, HomeScreenState, HomeScreenState>.programsTraversal():
    PTraversal<S, S, List<Program2>, List<Program2>> = this + (HomeScreenState.programsRootLens)

public inline fun <S> PEvery<S, S, HomeScreenState, HomeScreenState>.programsEvery():
    PEvery<S, S, List<Program2>, List<Program2>> = this + (HomeScreenState.programsRootLens)

public inline fun <S> Fold<S, HomeScreenState>.programsFold(): Fold<S, List<Program2>> =
    this + (HomeScreenState.programsRootLens)

public inline fun <S> Getter<S, HomeScreenState>.programsGetter(): Getter<S, List<Program2>> =
    this + (HomeScreenState.programsRootLens)

public inline fun <S> PSetter<S, S, HomeScreenState, HomeScreenState>.programsSetter(): PSetter<S, S,
    List<Program2>, List<Program2>> = this + (HomeScreenState.programsRootLens)

/**
 * get returns the list itself, and set stores the given list through copy(programs = value). An
 * empty list is an ordinary focus. To reach single programs, compose a further optic over the list
 * after this lens.
 */
public inline val HomeScreenState.Companion.programsRootLens:
    PLens<HomeScreenState, HomeScreenState, List<Program2>,
    List<Program2>>
  get() = PLens({ homeScreenState: HomeScreenState -> homeScreenState.programs },
    { homeScreenState: HomeScreenState, value: List<Program2> -> homeScreenState.copy(programs = value) })

/**
 * username is a non-null String, so all compositions keep lens strength. An empty string is still
 * a present focus.
 */
public inline fun <S> PIso<S, S, HomeScreenState, HomeScreenState>.usernameIso(): PLens<S, S, String, String> =
  this + (HomeScreenState.usernameRootLens)

public inline fun <S> PLens<S, S, HomeScreenState, HomeScreenState>.usernameLens(): PLens<S, S, String, String> =
  this + (HomeScreenState.usernameRootLens)

public inline fun <S> POptional<S, S, HomeScreenState, HomeScreenState>.usernameOptional(): POptional<S, S, String, String> =
  this + (HomeScreenState.usernameRootLens)

public inline fun <S> PPrism<S, S, HomeScreenState, HomeScreenState>.usernamePrism(): POptional<S, S, String, String> =
  this + (HomeScreenState.usernameRootLens)

public inline fun <S> PTraversal<S, S, HomeScreenState, HomeScreenState>.usernameTraversal(): PTraversal<S, S, String, String> =
  this + (HomeScreenState.usernameRootLens)

public inline fun <S> PEvery<S, S, HomeScreenState, HomeScreenState>.usernameEvery(): PEvery<S, S, String, String> =
  this + (HomeScreenState.usernameRootLens)

public inline fun <S> Fold<S, HomeScreenState>.usernameFold(): Fold<S, String> =
  this + (HomeScreenState.usernameRootLens)

public inline fun <S> Getter<S, HomeScreenState>.usernameGetter(): Getter<S, String> =
  this + (HomeScreenState.usernameRootLens)

public inline fun <S> PSetter<S, S, HomeScreenState, HomeScreenState>.usernameSetter(): PSetter<S, S, String, String> =
  this + (HomeScreenState.usernameRootLens)

/**
 * set replaces the username through copy and keeps the other nine fields. get returns the stored
 * String.
 */
public inline val HomeScreenState.Companion.usernameRootLens:
    PLens<HomeScreenState, HomeScreenState, String, String>
  get() = PLens({ homeScreenState: HomeScreenState -> homeScreenState.username },
    { homeScreenState: HomeScreenState, value: String -> homeScreenState.copy(username = value) })

/**
 * Fields map to tuple slots in this order: programs, activeProgramId, username, avatarUri,
 * background, volumeControlModel, isArcAvailable, hdStates, guideKey, badges. reverseGet passes
 * the slots to the HomeScreenState constructor by position, so the constructor's parameters must
 * keep this order. A username in slot three and an avatarUri in slot four round-trip only while
 * the constructor lists them in that order. For any state s, reverseGet(get(s)) rebuilds a state
 * with the same ten values.
 */
public inline val HomeScreenState.Companion.stateIso: PIso<HomeScreenState, HomeScreenState,
    Tuple10<List<Program2>, Int?, String, String?, CustomBackground, VolumeControlModel,
    Boolean, HdStatePair, GuideKey?, Badges>, Tuple10<List<Program2>, Int?, String,
    String?, CustomBackground, VolumeControlModel, Boolean, HdStatePair, GuideKey?,
    Badges>>
  get() = PIso({ homeScreenState: HomeScreenState ->
      Tuple10(homeScreenState.programs, homeScreenState.activeProgramId, homeScreenState.username,
        homeScreenState.avatarUri, homeScreenState.background, homeScreenState.volumeControlModel,
        homeScreenState.isArcAvailable, homeScreenState.hdStates, homeScreenState.guideKey,
        homeScreenState.badges)
    },
    { tuple: Tuple10<List<Program2>, Int?, String, String?, CustomBackground, VolumeControlModel,
        Boolean, HdStatePair, GuideKey?, Badges> ->
      HomeScreenState(tuple.first, tuple.second, tuple.third, tuple.fourth, tuple.fifth,
        tuple.sixth, tuple.seventh, tuple.eighth, tuple.ninth, tuple.tenth)
    })

/**
 * volumeControlModel is non-null, so lens strength is kept, and a Getter variant is included, as
 * for the other non-null fields.
 */
public inline fun <S> PIso<S, S, HomeScreenState, HomeScreenState>.volumeControlModelIso():
    PLens<S, S, VolumeControlModel, VolumeControlModel> = this + (HomeScreenState.volumeControlModelRootLens)

public inline fun <S> PLens<S, S, HomeScreenState, HomeScreenState>.volumeControlModelLens():
    PLens<S, S, VolumeControlModel, VolumeControlModel> = this + (HomeScreenState.volumeControlModelRootLens)

public inline fun <S> POptional<S, S, HomeScreenState, HomeScreenState>.volumeControlModelOptional():
    POptional<S, S, VolumeControlModel, VolumeControlModel> =
    this + (HomeScreenState.volumeControlModelRootLens)

public inline fun <S> PPrism<S, S, HomeScreenState, HomeScreenState>.volumeControlModelPrism():
    POptional<S, S, VolumeControlModel, VolumeControlModel> =
    this + (HomeScreenState.volumeControlModelRootLens)

public inline fun <S> PTraversal<S, S, HomeScreenState, HomeScreenState>.volumeControlModelTraversal():
    PTraversal<S, S, VolumeControlModel, VolumeControlModel> =
    this + (HomeScreenState.volumeControlModelRootLens)

public inline fun <S> PEvery<S, S, HomeScreenState, HomeScreenState>.volumeControlModelEvery():
    PEvery<S, S, VolumeControlModel, VolumeControlModel> =
    this + (HomeScreenState.volumeControlModelRootLens)

/**
 * The fold collects one VolumeControlModel for each HomeScreenState that the outer fold reaches,
 * and never skips one.
 */
public inline fun <S> Fold<S, HomeScreenState>.volumeControlModelFold(): Fold<S, VolumeControlModel> =
    this + (HomeScreenState.volumeControlModelRootLens)

public inline fun <S> Getter<S, HomeScreenState>.volumeControlModelGetter():
    Getter<S, VolumeControlModel> =
    this + (HomeScreenState.volumeControlModelRootLens)

public inline fun <S> PSetter<S, S, HomeScreenState, HomeScreenState>.volumeControlModelSetter():
    PSetter<S, S, VolumeControlModel, VolumeControlModel> =
    this + (HomeScreenState.volumeControlModelRootLens)

/**
 * get reads volumeControlModel. set stores a new model through copy(volumeControlModel = value).
 * Like every root optic here, a new PLens is built on each access to the property.
 */
public inline val HomeScreenState.Companion.volumeControlModelRootLens:
    PLens<HomeScreenState, HomeScreenState, VolumeControlModel, VolumeControlModel>
  get() = PLens({ homeScreenState: HomeScreenState -> homeScreenState.volumeControlModel },
    { homeScreenState: HomeScreenState, value: VolumeControlModel -> homeScreenState.copy(volumeControlModel = value) })
