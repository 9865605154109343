/*
 * Builds Arrow optics for CustomizationSpec, so code can read or replace one field of a spec
 * without rebuilding the rest by hand. There are lenses for the fields that always hold a value,
 * and optionals that focus the four image URIs only while they are non-null. Nullable lenses cover
 * those same URIs, and an iso maps a spec to and from a nine-slot tuple. Each base optic reads a
 * field directly and writes through copy, so the source spec is never changed in place. The
 * remaining extension functions compose one base optic onto any outer optic that focuses a
 * CustomizationSpec, so a larger state S reaches a single field in one chain.
 */
package mpj.ui.screens.customize

import arrow.core.Either
import arrow.core.Tuple9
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
 * Lens on deviceName. The get lambda returns the field as stored. In the set lambda, the second
 * parameter, named transform, is the replacement value itself, not a function applied to the old
 * one; copy keeps every other field. Each call builds a new PLens instance, so the function is
 * cheap but not cached. Example: with deviceName = "A", set(spec, "B") returns a new spec whose
 * deviceName is "B", and the original spec still reads "A".
 */
public fun CustomizationSpec.Companion.deviceNameLens(): PLens<CustomizationSpec, CustomizationSpec, String, String> =
    PLens(
      get = {
        it.deviceName

      },
      set = { spec, transform ->
        spec.copy(deviceName = transform)
      }
    )

/**
 * Lens on selectedBodyColor. The set lambda stores whatever Long it is given, and nothing here
 * relates that value to the entries of bodyColors. Keeping the selection and the list in agreement
 * therefore falls to whoever calls set or modify.
 */
public fun CustomizationSpec.Companion.selectedBodyColorLens(): PLens<CustomizationSpec, CustomizationSpec, Long, Long> =
    PLens(
      get = {
        it.selectedBodyColor

      },
      set = { spec, transform ->
        spec.copy(selectedBodyColor = transform)
      }
    )

/**
 * Lens on selectedHookColor, built like the body-color lens. The new Long goes through copy, and
 * hookColors is left exactly as it was.
 */
public fun CustomizationSpec.Companion.selectedHookColorLens():
    PLens<CustomizationSpec, CustomizationSpec, Long, Long> = PLens(
      get = {
        it.selectedHookColor

      },
      set = { spec, transform ->
        spec.copy(selectedHookColor = transform)
      }
    )

/**
 * Optional on leftHookImageUri. getOrModify returns Right(uri) when the field is non-null, and
 * Left(the unchanged spec) when it is null; Arrow reads Left as "no focus". The local val named
 * left holds the field value, not an Either. Example: with a null URI, modify leaves the spec as
 * it was; with "a", modify { it + "b" } yields "ab". The set lambda writes unconditionally, so
 * calling set directly still stores a string into a null field.
 */
public fun CustomizationSpec.Companion.leftHookImageUriOptional():
    POptional<CustomizationSpec, CustomizationSpec, String, String> = POptional(
      getOrModify = {

        val left = it.leftHookImageUri

        if(left == null) Either.Left(it) else Either.Right(left)},
      set = { spec, transform ->
        spec.copy(leftHookImageUri = transform)
      }
    )

/**
 * Optional on rightHookImageUri, built the same way. A null field gives Left(spec), so modify and
 * the composed optics built on it pass the spec through untouched. A direct set still writes the
 * new string.
 */
public fun CustomizationSpec.Companion.rightHookImageUriOptional():
    POptional<CustomizationSpec, CustomizationSpec, String, String> = POptional(
      getOrModify = {

        val left = it.rightHookImageUri

        if(left == null) Either.Left(it) else Either.Right(left)},
      set = { spec, transform ->
        spec.copy(rightHookImageUri = transform)
      }
    )

/**
 * Optional on leftBodyImageUri. The focus type is non-null String, so this optic can replace a
 * present URI but can never clear one. Use nullableLeftBodyImageUriLens to write null.
 */
public fun CustomizationSpec.Companion.leftBodyImageUriOptional():
    POptional<CustomizationSpec, CustomizationSpec, String, String> = POptional(
      getOrModify = {

        val left = it.leftBodyImageUri

        if(left == null) Either.Left(it) else Either.Right(left)},
      set = { spec, transform ->
        spec.copy(leftBodyImageUri = transform)
      }
    )

/**
 * Optional on rightBodyImageUri. The rules match the other three URI optionals: Right only for a
 * non-null value, Left carrying the unchanged spec otherwise, and an unconditional set.
 */
public fun CustomizationSpec.Companion.rightBodyImageUriOptional():
    POptional<CustomizationSpec, CustomizationSpec, String, String> = POptional(
      getOrModify = {

        val left = it.rightBodyImageUri

        if(left == null) Either.Left(it) else Either.Right(left)},
      set = { spec, transform ->
        spec.copy(rightBodyImageUri = transform)
      }
    )

/**
 * Lens on the whole hookColors list. Setting swaps the entire list, and selectedHookColor keeps
 * its old value whether or not the new list contains it. To change a single color, modify the list
 * through this lens and return an updated list.
 */
public fun CustomizationSpec.Companion.hookColorsLens():
    PLens<CustomizationSpec, CustomizationSpec, List<Long>, List<Long>> = PLens(
      get = {
        it.hookColors

      },
      set = { spec, transform ->
        spec.copy(hookColors = transform)
      }
    )

/**
 * Lens on the whole bodyColors list. It behaves like hookColorsLens: replacing the list leaves
 * selectedBodyColor untouched.
 */
public fun CustomizationSpec.Companion.bodyColorsLens():
    PLens<CustomizationSpec, CustomizationSpec, List<Long>, List<Long>> = PLens(
      get = {
        it.bodyColors

      },
      set = { spec, transform ->
        spec.copy(bodyColors = transform)
      }
    )

/**
 * Lens on leftBodyImageUri with a nullable focus, so get always succeeds and returns null when the
 * field is empty. Setting null clears the field, which the non-null optional cannot express.
 * Example: modify { it ?: "x" } fills an empty field with "x" and leaves an existing URI as it is.
 */
public fun CustomizationSpec.Companion.nullableLeftBodyImageUriLens():
    PLens<CustomizationSpec, CustomizationSpec, String?, String?> = PLens(
      get = {
        it.leftBodyImageUri

      },
      set = { spec, transform ->
        spec.copy(leftBodyImageUri = transform)
      }
    )

/**
 * Nullable lens on rightBodyImageUri. It always focuses the field, and set accepts null to clear
 * it.
 */
public fun CustomizationSpec.Companion.nullableRightBodyImageUriLens():
    PLens<CustomizationSpec, CustomizationSpec, String?, String?> = PLens(
      get = {
        it.rightBodyImageUri

      },
      set = { spec, transform ->
        spec.copy(rightBodyImageUri = transform)
      }
    )

/**
 * Nullable lens on leftHookImageUri. Unlike leftHookImageUriOptional, it still calls the modify
 * function when the field is null, passing null in.
 */
public fun CustomizationSpec.Companion.nullableLeftHookImageUriLens():
    PLens<CustomizationSpec, CustomizationSpec, String?, String?> = PLens(
      get = {
        it.leftHookImageUri

      },
      set = { spec, transform ->
        spec.copy(leftHookImageUri = transform)
      }
    )

/**
 * Nullable lens on rightHookImageUri, built like the other three nullable URI lenses.
 */
public fun CustomizationSpec.Companion.nullableRightHookImageUriLens():
    PLens<CustomizationSpec, CustomizationSpec, String?, String?> = PLens(
      get = {
        it.rightHookImageUri

      },
      set = { spec, transform ->
        spec.copy(rightHookImageUri = transform)
      }
    )

/**
 * Iso between a spec and a Tuple9 in this slot order: deviceName, bodyColors, selectedBodyColor,
 * hookColors, selectedHookColor, then the left body, right body, left hook and right hook URIs.
 * get and reverseGet must keep the same order. Slots two and four share the type List<Long>, slots
 * three and five share Long, and slots six to nine share String?, so swapping two of them would
 * still compile but would move values between fields. reverseGet builds a fresh spec from all nine
 * slots. Example: the third slot always becomes selectedBodyColor.
 */
public
    fun CustomizationSpec.Companion.specIso():
    PIso<CustomizationSpec, CustomizationSpec,
    Tuple9<String,
    List<Long>,
    Long,
    List<Long>,
    Long,
    String?,
    String?,
    String?,
    String?>,
    Tuple9<String,
    List<Long>,
    Long,
    List<Long>,
    Long,
    String?,
    String?,
    String?,
    String?>> = PIso(
      get = { v ->
        Tuple9(
          v.deviceName,
          v.bodyColors,
          v.selectedBodyColor,
          v.hookColors,
          v.selectedHookColor,
          v.leftBodyImageUri,
          v.rightBodyImageUri,
          v.leftHookImageUri,
          v.rightHookImageUri
        )
      },
      reverseGet = { v ->
        CustomizationSpec(
          deviceName = v.first,
          bodyColors = v.second,
          selectedBodyColor = v.third,
          hookColors = v.fourth,
          selectedHookColor = v.fifth,
          leftBodyImageUri = v.sixth,
          rightBodyImageUri = v.seventh,
          leftHookImageUri = v.eighth,
          rightHookImageUri = v.ninth
        )
      }
    )

/**
 * Composing a Fold with the lens yields one deviceName for each spec the outer fold visits. An
 * outer fold that finds no spec yields nothing.
 */
public fun <S> Fold<S, CustomizationSpec>.deviceNameOnFold(): Fold<S, String> =
    compose(CustomizationSpec.deviceNameLens())

/**
 * Getter composed with a lens is still a Getter, so reading always yields exactly one deviceName
 * for each S.
 */
public fun <S> Getter<S, CustomizationSpec>.deviceNameOnGetter(): Getter<S, String> =
    compose(CustomizationSpec.deviceNameLens())

/**
 * Composing an optional with a lens yields an optional. When the outer optional finds no spec,
 * reading the name yields nothing and modify returns S unchanged.
 */
public fun <S> POptional<S, S, CustomizationSpec,
    CustomizationSpec>.deviceNameOnOptional(): POptional<S,
    S, String, String> = compose(CustomizationSpec.deviceNameLens())

/**
 * Lens composed with lens is a lens, so the name can always be read and written through S in a
 * single step.
 */
public fun <S> PLens<S, S, CustomizationSpec, CustomizationSpec>.deviceNameOnLens(): PLens<S, S,
    String, String> = compose(CustomizationSpec.deviceNameLens())

/**
 * The composed setter rewrites deviceName in whatever specs the outer setter reaches, and
 * everything else in S passes through.
 */
public fun <S> PSetter<S, S, CustomizationSpec,
    CustomizationSpec>.deviceNameOnSetter(): PSetter<S, S, String, String> =
    compose(CustomizationSpec.deviceNameLens())

/**
 * Composed with a traversal, modify changes deviceName in every spec the traversal focuses, one
 * spec at a time.
 */
public fun <S> PTraversal<S, S, CustomizationSpec,
    CustomizationSpec>.deviceNameOnTraversal(): PTraversal<S, S, String, String> =
    compose(CustomizationSpec.deviceNameLens())

/**
 * A prism may fail to match, so composing it with a lens gives a POptional, not a lens. If S does
 * not match, modify returns S unchanged.
 */
public fun <S> PPrism<S, S, CustomizationSpec,
    CustomizationSpec>.deviceNameOnPrism(): POptional<S, S, String, String> =
    compose(CustomizationSpec.deviceNameLens())

/**
 * PEvery composed with the lens keeps PEvery, so every focused spec's name can be both folded over
 * and modified.
 */
public fun <S> PEvery<S, S, CustomizationSpec, CustomizationSpec>.deviceNameOnEvery(): PEvery<S, S,
    String, String> = compose(CustomizationSpec.deviceNameLens())

/**
 * Iso composed with lens gives a lens: the iso always yields a spec, and the lens always yields
 * its name.
 */
public fun <S> PIso<S, S, CustomizationSpec, CustomizationSpec>.deviceNameOnIso(): PLens<S, S,
    String, String> = compose(CustomizationSpec.deviceNameLens())

/**
 * The selectedBodyColor composers follow the deviceName pattern. The outer optic's kind decides
 * the result: fold, getter, setter, traversal and every stay as they are, a lens or iso gives a
 * lens, and a prism or optional gives an optional.
 */
public fun <S> Fold<S, CustomizationSpec>.selectedBodyColorOnFold(): Fold<S, Long> = compose(CustomizationSpec.selectedBodyColorLens())

public fun <S> Getter<S, CustomizationSpec>.selectedBodyColorOnGetter(): Getter<S,
    Long> =
    compose(CustomizationSpec.selectedBodyColorLens())

public fun <S> POptional<S, S, CustomizationSpec,
    CustomizationSpec>.selectedBodyColorOnOptional(): POptional<S,
    S, Long, Long> = compose(CustomizationSpec.selectedBodyColorLens())

public fun <S> PLens<S, S, CustomizationSpec, CustomizationSpec>.selectedBodyColorOnLens():
    PLens<S, S, Long, Long> =
    compose(CustomizationSpec.selectedBodyColorLens())

public fun <S> PSetter<S, S, CustomizationSpec,
    CustomizationSpec>.selectedBodyColorOnSetter(): PSetter<S, S, Long, Long> =
    compose(CustomizationSpec.selectedBodyColorLens())

public fun <S> PTraversal<S, S, CustomizationSpec,
    CustomizationSpec>.selectedBodyColorOnTraversal(): PTraversal<S, S, Long, Long> =
    compose(CustomizationSpec.selectedBodyColorLens())

/**
 * The prism case widens to POptional, because the outer prism may not match and then nothing is
 * read or written.
 */
public fun <S> PPrism<S, S, CustomizationSpec,
    CustomizationSpec>.selectedBodyColorOnPrism(): POptional<S, S, Long, Long> =
    compose(CustomizationSpec.selectedBodyColorLens())

public fun <S> PEvery<S, S, CustomizationSpec, CustomizationSpec>.selectedBodyColorOnEvery():
    PEvery<S, S, Long, Long> = compose(CustomizationSpec.selectedBodyColorLens())

public fun <S> PIso<S, S, CustomizationSpec, CustomizationSpec>.selectedBodyColorOnIso(): PLens<S,
    S, Long, Long> =
    compose(CustomizationSpec.selectedBodyColorLens())

/**
 * The selectedHookColor composers mirror the selectedBodyColor set and return Long foci of the
 * same optic kinds.
 */
public fun <S> Fold<S, CustomizationSpec>.selectedHookColorOnFold(): Fold<S, Long> =
    compose(CustomizationSpec.selectedHookColorLens())

public fun <S> Getter<S, CustomizationSpec>.selectedHookColorOnGetter(): Getter<S, Long> =
    compose(CustomizationSpec.selectedHookColorLens())

public fun <S> POptional<S, S, CustomizationSpec,
    CustomizationSpec>.selectedHookColorOnOptional(): POptional<S,
    S, Long, Long> = compose(CustomizationSpec.selectedHookColorLens())

public fun <S> PLens<S, S, CustomizationSpec, CustomizationSpec>.selectedHookColorOnLens():
    PLens<S, S, Long, Long> = compose(CustomizationSpec.selectedHookColorLens())

public fun <S> PSetter<S, S, CustomizationSpec,
    CustomizationSpec>.selectedHookColorOnSetter(): PSetter<S, S, Long, Long> =
    compose(CustomizationSpec.selectedHookColorLens())

public fun <S> PTraversal<S, S, CustomizationSpec,
    CustomizationSpec>.selectedHookColorOnTraversal(): PTraversal<S, S, Long, Long> =
    compose(CustomizationSpec.selectedHookColorLens())

/**
 * When a prism does not match, the hook color is neither read nor written, and S comes back
 * unchanged.
 */
public fun <S> PPrism<S, S, CustomizationSpec,
    CustomizationSpec>.selectedHookColorOnPrism(): POptional<S, S, Long, Long> =
    compose(CustomizationSpec.selectedHookColorLens())

public fun <S> PEvery<S, S, CustomizationSpec, CustomizationSpec>.selectedHookColorOnEvery():
    PEvery<S, S, Long, Long> = compose(CustomizationSpec.selectedHookColorLens())

public fun <S> PIso<S, S, CustomizationSpec, CustomizationSpec>.selectedHookColorOnIso(): PLens<S,
    S, Long, Long> =
    compose(CustomizationSpec.selectedHookColorLens())

/**
 * This fold goes through the URI optional, so specs whose leftHookImageUri is null add nothing.
 * Example: three specs, one with a null left hook URI, give two strings.
 */
public fun <S> Fold<S, CustomizationSpec>.leftHookImageUriOnFold(): Fold<S, String> =
    compose(CustomizationSpec.leftHookImageUriOptional())

/**
 * PEvery composed with the optional modifies only the specs whose left hook URI is non-null.
 */
public fun <S> PEvery<S, S, CustomizationSpec, CustomizationSpec>.leftHookImageUriOnEvery():
    PEvery<S, S, String, String> = compose(CustomizationSpec.leftHookImageUriOptional())

public fun <S> POptional<S, S, CustomizationSpec,
    CustomizationSpec>.leftHookImageUriOnOptional(): POptional<S, S, String, String> =
    compose(CustomizationSpec.leftHookImageUriOptional())

/**
 * An outer lens composed with the optional gives a POptional, because the URI may be absent even
 * when the spec is always present.
 */
public fun <S> PLens<S, S, CustomizationSpec, CustomizationSpec>.leftHookImageUriOnLens():
    POptional<S,
    S, String, String> = compose(CustomizationSpec.leftHookImageUriOptional())

public fun <S> PSetter<S, S, CustomizationSpec,
    CustomizationSpec>.leftHookImageUriOnSetter(): PSetter<S, S, String, String> =
    compose(CustomizationSpec.leftHookImageUriOptional())

public fun <S> PTraversal<S, S, CustomizationSpec,
    CustomizationSpec>.leftHookImageUriOnTraversal(): PTraversal<S, S, String, String> =
    compose(CustomizationSpec.leftHookImageUriOptional())

public fun <S> PPrism<S, S, CustomizationSpec,
    CustomizationSpec>.leftHookImageUriOnPrism(): POptional<S, S, String, String> =
    compose(CustomizationSpec.leftHookImageUriOptional())

/**
 * The iso case also gives a POptional: the iso always reaches the spec, but the optional may still
 * find no URI.
 */
public fun <S> PIso<S, S, CustomizationSpec, CustomizationSpec>.leftHookImageUriOnIso():
    POptional<S, S,
    String, String> = compose(CustomizationSpec.leftHookImageUriOptional())

/**
 * Fold over right hook URIs; null entries are skipped, not reported.
 */
public fun <S> Fold<S, CustomizationSpec>.rightHookImageUriOnFold(): Fold<S, String> =
    compose(CustomizationSpec.rightHookImageUriOptional())

public fun <S> PEvery<S, S, CustomizationSpec, CustomizationSpec>.rightHookImageUriOnEvery():
    PEvery<S, S, String, String> = compose(CustomizationSpec.rightHookImageUriOptional())

public fun <S> POptional<S, S, CustomizationSpec,
    CustomizationSpec>.rightHookImageUriOnOptional(): POptional<S, S, String, String> =
    compose(CustomizationSpec.rightHookImageUriOptional())

/**
 * The result is a POptional; modify through it leaves S untouched when rightHookImageUri is null.
 */
public fun <S> PLens<S, S, CustomizationSpec, CustomizationSpec>.rightHookImageUriOnLens():
    POptional<S,
    S, String, String> = compose(CustomizationSpec.rightHookImageUriOptional())

public fun <S> PSetter<S, S, CustomizationSpec,
    CustomizationSpec>.rightHookImageUriOnSetter(): PSetter<S, S, String, String> =
    compose(CustomizationSpec.rightHookImageUriOptional())

public fun <S> PTraversal<S, S, CustomizationSpec,
    CustomizationSpec>.rightHookImageUriOnTraversal(): PTraversal<S, S, String, String> =
    compose(CustomizationSpec.rightHookImageUriOptional())

public fun <S> PPrism<S, S, CustomizationSpec,
    CustomizationSpec>.rightHookImageUriOnPrism(): POptional<S, S, String, String> =
    compose(CustomizationSpec.rightHookImageUriOptional())

public fun <S> PIso<S, S, CustomizationSpec, CustomizationSpec>.rightHookImageUriOnIso():
    POptional<S, S,
    String, String> = compose(CustomizationSpec.rightHookImageUriOptional())

/**
 * Left body URI fold; only non-null URIs appear in the result.
 */
public fun <S> Fold<S, CustomizationSpec>.leftBodyImageUriOnFold(): Fold<S, String> =
    compose(CustomizationSpec.leftBodyImageUriOptional())

public fun <S> PEvery<S, S, CustomizationSpec, CustomizationSpec>.leftBodyImageUriOnEvery():
    PEvery<S, S, String, String> = compose(CustomizationSpec.leftBodyImageUriOptional())

public fun <S> POptional<S, S, CustomizationSpec,
    CustomizationSpec>.leftBodyImageUriOnOptional(): POptional<S, S, String, String> =
    compose(CustomizationSpec.leftBodyImageUriOptional())

/**
 * The lens case gives a POptional, so reading it through S yields nothing while leftBodyImageUri
 * is null.
 */
public fun <S> PLens<S, S, CustomizationSpec, CustomizationSpec>.leftBodyImageUriOnLens():
    POptional<S,
    S, String, String> = compose(CustomizationSpec.leftBodyImageUriOptional())

public fun <S> PSetter<S, S, CustomizationSpec,
    CustomizationSpec>.leftBodyImageUriOnSetter(): PSetter<S, S, String, String> =
    compose(CustomizationSpec.leftBodyImageUriOptional())

public fun <S> PTraversal<S, S, CustomizationSpec,
    CustomizationSpec>.leftBodyImageUriOnTraversal(): PTraversal<S, S, String, String> =
    compose(CustomizationSpec.leftBodyImageUriOptional())

public fun <S> PPrism<S, S, CustomizationSpec,
    CustomizationSpec>.leftBodyImageUriOnPrism(): POptional<S, S, String, String> =
    compose(CustomizationSpec.leftBodyImageUriOptional())

public fun <S> PIso<S, S, CustomizationSpec, CustomizationSpec>.leftBodyImageUriOnIso():
    POptional<S, S,
    String, String> = compose(CustomizationSpec.leftBodyImageUriOptional())

/**
 * Right body URI fold; specs with a null rightBodyImageUri contribute nothing.
 */
public fun <S> Fold<S, CustomizationSpec>.rightBodyImageUriOnFold(): Fold<S, String> =
    compose(CustomizationSpec.rightBodyImageUriOptional())

public fun <S> PEvery<S, S, CustomizationSpec, CustomizationSpec>.rightBodyImageUriOnEvery():
    PEvery<S, S, String, String> = compose(CustomizationSpec.rightBodyImageUriOptional())

public fun <S> POptional<S, S, CustomizationSpec,
    CustomizationSpec>.rightBodyImageUriOnOptional(): POptional<S, S, String, String> =
    compose(CustomizationSpec.rightBodyImageUriOptional())

public fun <S> PLens<S, S, CustomizationSpec, CustomizationSpec>.rightBodyImageUriOnLens():
    POptional<S,
    S, String, String> = compose(CustomizationSpec.rightBodyImageUriOptional())

public fun <S> PSetter<S, S, CustomizationSpec,
    CustomizationSpec>.rightBodyImageUriOnSetter(): PSetter<S, S, String, String> =
    compose(CustomizationSpec.rightBodyImageUriOptional())

public fun <S> PTraversal<S, S, CustomizationSpec,
    CustomizationSpec>.rightBodyImageUriOnTraversal(): PTraversal<S, S, String, String> =
    compose(CustomizationSpec.rightBodyImageUriOptional())

public fun <S> PPrism<S, S, CustomizationSpec,
    CustomizationSpec>.rightBodyImageUriOnPrism(): POptional<S, S, String, String> =
    compose(CustomizationSpec.rightBodyImageUriOptional())

/**
 * The iso case gives a POptional for the same reason as the other URI optionals: the field may be
 * empty.
 */
public fun <S> PIso<S, S, CustomizationSpec, CustomizationSpec>.rightBodyImageUriOnIso():
    POptional<S, S,
    String, String> = compose(CustomizationSpec.rightBodyImageUriOptional())

/**
 * The fold yields one whole hookColors list for each spec, not the individual colors inside it.
 */
public fun <S> Fold<S, CustomizationSpec>.hookColorsOnFold(): Fold<S, List<Long>> =
    compose(CustomizationSpec.hookColorsLens())

public fun <S> Getter<S, CustomizationSpec>.hookColorsOnGetter(): Getter<S,
    List<Long>> =
    compose(CustomizationSpec.hookColorsLens())

public fun <S> POptional<S, S, CustomizationSpec,
    CustomizationSpec>.hookColorsOnOptional(): POptional<S,
    S, List<Long>, List<Long>> = compose(CustomizationSpec.hookColorsLens())

public fun <S> PLens<S, S, CustomizationSpec, CustomizationSpec>.hookColorsOnLens():
    PLens<S, S, List<Long>, List<Long>> = compose(CustomizationSpec.hookColorsLens())

public fun <S> PSetter<S, S, CustomizationSpec,
    CustomizationSpec>.hookColorsOnSetter(): PSetter<S, S, List<Long>, List<Long>> =
    compose(CustomizationSpec.hookColorsLens())

public fun <S> PTraversal<S, S, CustomizationSpec,
    CustomizationSpec>.hookColorsOnTraversal(): PTraversal<S, S, List<Long>, List<Long>> =
    compose(CustomizationSpec.hookColorsLens())

public fun <S> PPrism<S, S, CustomizationSpec,
    CustomizationSpec>.hookColorsOnPrism(): POptional<S, S, List<Long>, List<Long>> =
    compose(CustomizationSpec.hookColorsLens())

/**
 * Through PEvery, a list modification runs once for each focused spec and replaces that spec's
 * whole list.
 */
public fun <S> PEvery<S, S, CustomizationSpec, CustomizationSpec>.hookColorsOnEvery():
    PEvery<S, S, List<Long>, List<Long>> = compose(CustomizationSpec.hookColorsLens())

public fun <S> PIso<S, S, CustomizationSpec, CustomizationSpec>.hookColorsOnIso(): PLens<S, S,
    List<Long>, List<Long>> = compose(CustomizationSpec.hookColorsLens())

/**
 * The bodyColors composers mirror the hookColors ones, each focusing the full List<Long>.
 */
public fun <S> Fold<S, CustomizationSpec>.bodyColorsOnFold(): Fold<S, List<Long>> =
    compose(CustomizationSpec.bodyColorsLens())

public fun <S> Getter<S, CustomizationSpec>.bodyColorsOnGetter(): Getter<S,
    List<Long>> =
    compose(CustomizationSpec.bodyColorsLens())

public fun <S> POptional<S, S, CustomizationSpec,
    CustomizationSpec>.bodyColorsOnOptional(): POptional<S,
    S, List<Long>, List<Long>> = compose(CustomizationSpec.bodyColorsLens())

public fun <S> PLens<S, S, CustomizationSpec, CustomizationSpec>.bodyColorsOnLens():
    PLens<S, S, List<Long>, List<Long>> = compose(CustomizationSpec.bodyColorsLens())

public fun <S> PSetter<S, S, CustomizationSpec,
    CustomizationSpec>.bodyColorsOnSetter(): PSetter<S, S, List<Long>, List<Long>> =
    compose(CustomizationSpec.bodyColorsLens())

public fun <S> PTraversal<S, S, CustomizationSpec,
    CustomizationSpec>.bodyColorsOnTraversal(): PTraversal<S, S, List<Long>, List<Long>> =
    compose(CustomizationSpec.bodyColorsLens())

public fun <S> PPrism<S, S, CustomizationSpec,
    CustomizationSpec>.bodyColorsOnPrism(): POptional<S, S, List<Long>, List<Long>> =
    compose(CustomizationSpec.bodyColorsLens())

public fun <S> PEvery<S, S, CustomizationSpec, CustomizationSpec>.bodyColorsOnEvery():
    PEvery<S, S, List<Long>, List<Long>> = compose(CustomizationSpec.bodyColorsLens())

/**
 * Iso with lens gives a lens on the entire bodyColors list.
 */
public fun <S> PIso<S, S, CustomizationSpec, CustomizationSpec>.bodyColorsOnIso(): PLens<S, S,
    List<Long>, List<Long>> = compose(CustomizationSpec.bodyColorsLens())

/**
 * Unlike leftBodyImageUriOnFold, this fold counts null values as elements. Example: two specs, one
 * with a null URI, give two results, one of them null.
 */
public fun <S> Fold<S, CustomizationSpec>.nullableLeftBodyImageUriOnFold():
    Fold<S, String?> =
    compose(CustomizationSpec.nullableLeftBodyImageUriLens())

public fun <S> Getter<S, CustomizationSpec>.nullableLeftBodyImageUriOnGetter():
    Getter<S,
    String?> =
    compose(CustomizationSpec.nullableLeftBodyImageUriLens())

public fun <S> POptional<S, S, CustomizationSpec,
    CustomizationSpec>.nullableLeftBodyImageUriOnOptional():
    POptional<S,
    S, String?, String?> = compose(CustomizationSpec.nullableLeftBodyImageUriLens())

public fun <S> PLens<S, S, CustomizationSpec, CustomizationSpec>.nullableLeftBodyImageUriOnLens():
    PLens<S, S, String?, String?> =
    compose(CustomizationSpec.nullableLeftBodyImageUriLens())

/**
 * Setting null through this setter clears leftBodyImageUri in every spec the outer setter reaches.
 */
public fun <S> PSetter<S, S, CustomizationSpec,
    CustomizationSpec>.nullableLeftBodyImageUriOnSetter(): PSetter<S, S, String?, String?> =
    compose(CustomizationSpec.nullableLeftBodyImageUriLens())

public fun <S> PTraversal<S, S, CustomizationSpec,
    CustomizationSpec>.nullableLeftBodyImageUriOnTraversal():
    PTraversal<S, S, String?, String?> =
    compose(CustomizationSpec.nullableLeftBodyImageUriLens())

public fun <S> PPrism<S, S, CustomizationSpec,
    CustomizationSpec>.nullableLeftBodyImageUriOnPrism(): POptional<S, S, String?, String?> =
    compose(CustomizationSpec.nullableLeftBodyImageUriLens())

public fun <S> PEvery<S, S, CustomizationSpec, CustomizationSpec>.nullableLeftBodyImageUriOnEvery():
    PEvery<S, S, String?, String?> =
    compose(CustomizationSpec.nullableLeftBodyImageUriLens())

/**
 * The iso case gives a lens with a nullable focus, so reads never fail and writes may store null.
 */
public fun <S> PIso<S, S, CustomizationSpec, CustomizationSpec>.nullableLeftBodyImageUriOnIso():
    PLens<S, S, String?, String?> = compose(CustomizationSpec.nullableLeftBodyImageUriLens())

/**
 * Right body fold over nullable values; a null URI shows up as a null element, not as a gap.
 */
public fun <S> Fold<S, CustomizationSpec>.nullableRightBodyImageUriOnFold():
    Fold<S, String?> =
    compose(CustomizationSpec.nullableRightBodyImageUriLens())

public fun <S> Getter<S, CustomizationSpec>.nullableRightBodyImageUriOnGetter():
    Getter<S,
    String?> =
    compose(CustomizationSpec.nullableRightBodyImageUriLens())

public fun <S> POptional<S, S, CustomizationSpec,
    CustomizationSpec>.nullableRightBodyImageUriOnOptional():
    POptional<S,
    S, String?, String?> = compose(CustomizationSpec.nullableRightBodyImageUriLens())

public fun <S> PLens<S, S, CustomizationSpec, CustomizationSpec>.nullableRightBodyImageUriOnLens():
    PLens<S, S, String?, String?> =
    compose(CustomizationSpec.nullableRightBodyImageUriLens())

public fun <S> PSetter<S, S, CustomizationSpec,
    CustomizationSpec>.nullableRightBodyImageUriOnSetter(): PSetter<S, S, String?, String?> =
    compose(CustomizationSpec.nullableRightBodyImageUriLens())

public fun <S> PTraversal<S, S, CustomizationSpec,
    CustomizationSpec>.nullableRightBodyImageUriOnTraversal():
    PTraversal<S, S, String?, String?> =
    compose(CustomizationSpec.nullableRightBodyImageUriLens())

/**
 * Prism case: when S does not match, nothing is read or written, even though the inner lens itself
 * always focuses.
 */
public fun <S> PPrism<S, S, CustomizationSpec,
    CustomizationSpec>.nullableRightBodyImageUriOnPrism(): POptional<S, S, String?, String?> =
    compose(CustomizationSpec.nullableRightBodyImageUriLens())

public fun <S> PEvery<S, S, CustomizationSpec,
    CustomizationSpec>.nullableRightBodyImageUriOnEvery():
    PEvery<S, S, String?, String?> =
    compose(CustomizationSpec.nullableRightBodyImageUriLens())

public fun <S> PIso<S, S, CustomizationSpec, CustomizationSpec>.nullableRightBodyImageUriOnIso():
    PLens<S, S, String?, String?> = compose(CustomizationSpec.nullableRightBodyImageUriLens())

/**
 * Nullable left hook URI composers; they mirror the left body set, with a String? focus.
 */
public fun <S> Fold<S, CustomizationSpec>.nullableLeftHookImageUriOnFold():
    Fold<S, String?> =
    compose(CustomizationSpec.nullableLeftHookImageUriLens())

public fun <S> Getter<S, CustomizationSpec>.nullableLeftHookImageUriOnGetter():
    Getter<S,
    String?> =
    compose(CustomizationSpec.nullableLeftHookImageUriLens())

public fun <S> POptional<S, S, CustomizationSpec,
    CustomizationSpec>.nullableLeftHookImageUriOnOptional():
    POptional<S,
    S, String?, String?> = compose(CustomizationSpec.nullableLeftHookImageUriLens())

public fun <S> PLens<S, S, CustomizationSpec, CustomizationSpec>.nullableLeftHookImageUriOnLens():
    PLens<S, S, String?, String?> =
    compose(CustomizationSpec.nullableLeftHookImageUriLens())

public fun <S> PSetter<S, S, CustomizationSpec,
    CustomizationSpec>.nullableLeftHookImageUriOnSetter(): PSetter<S, S, String?, String?> =
    compose(CustomizationSpec.nullableLeftHookImageUriLens())

public fun <S> PTraversal<S, S, CustomizationSpec,
    CustomizationSpec>.nullableLeftHookImageUriOnTraversal():
    PTraversal<S, S, String?, String?> =
    compose(CustomizationSpec.nullableLeftHookImageUriLens())

public fun <S> PPrism<S, S, CustomizationSpec,
    CustomizationSpec>.nullableLeftHookImageUriOnPrism(): POptional<S, S, String?, String?> =
    compose(CustomizationSpec.nullableLeftHookImageUriLens())

/**
 * Through PEvery, modify receives null for each spec whose left hook URI is empty.
 */
public fun <S> PEvery<S, S, CustomizationSpec, CustomizationSpec>.nullableLeftHookImageUriOnEvery():
    PEvery<S, S, String?, String?> =
    compose(CustomizationSpec.nullableLeftHookImageUriLens())

public fun <S> PIso<S, S, CustomizationSpec, CustomizationSpec>.nullableLeftHookImageUriOnIso():
    PLens<S, S, String?, String?> = compose(CustomizationSpec.nullableLeftHookImageUriLens())

/**
 * Nullable right hook URI composers; every kind below keeps String? as its focus type.
 */
public fun <S> Fold<S, CustomizationSpec>.nullableRightHookImageUriOnFold():
    Fold<S, String?> =
    compose(CustomizationSpec.nullableRightHookImageUriLens())

public fun <S> Getter<S, CustomizationSpec>.nullableRightHookImageUriOnGetter():
    Getter<S,
    String?> =
    compose(CustomizationSpec.nullableRightHookImageUriLens())

public fun <S> POptional<S, S, CustomizationSpec,
    CustomizationSpec>.nullableRightHookImageUriOnOptional():
    POptional<S,
    S, String?, String?> = compose(CustomizationSpec.nullableRightHookImageUriLens())

public fun <S> PLens<S, S, CustomizationSpec, CustomizationSpec>.nullableRightHookImageUriOnLens():
    PLens<S, S, String?, String?> =
    compose(CustomizationSpec.nullableRightHookImageUriLens())

public fun <S> PSetter<S, S, CustomizationSpec,
    CustomizationSpec>.nullableRightHookImageUriOnSetter(): PSetter<S, S, String?, String?> =
    compose(CustomizationSpec.nullableRightHookImageUriLens())

public fun <S> PTraversal<S, S, CustomizationSpec,
    CustomizationSpec>.nullableRightHookImageUriOnTraversal():
    PTraversal<S, S, String?, String?> =
    compose(CustomizationSpec.nullableRightHookImageUriLens())

public fun <S> PPrism<S, S, CustomizationSpec,
    CustomizationSpec>.nullableRightHookImageUriOnPrism(): POptional<S, S, String?, String?> =
    compose(CustomizationSpec.nullableRightHookImageUriLens())

public fun <S> PEvery<S, S, CustomizationSpec,
    CustomizationSpec>.nullableRightHookImageUriOnEvery():
    PEvery<S, S, String?, String?> =
    compose(CustomizationSpec.nullableRightHookImageUriLens())

/**
 * The iso case gives a lens that can both read and clear rightHookImageUri in a single step from
 * S.
 */
public fun <S> PIso<S, S, CustomizationSpec, CustomizationSpec>.nullableRightHookImageUriOnIso():
    PLens<S, S, String?, String?> = compose(CustomizationSpec.nullableRightHookImageUriLens())
