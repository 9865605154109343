/*
 * Builds Arrow optics for the two fields of DeviceState, the nullable name and the
 * ConnectionState2 connectivity, so that any outer optic focused on a DeviceState can be chained
 * straight down to one field. Each extension joins its receiver with `+` to a newly built inner
 * optic: a PLens over the nullable name, a PLens over connectivity, or a POptional that sees only
 * a non-null name. Writes go through DeviceState.copy, so the other field is kept and a new state
 * is returned. The kind of the result follows Arrow's composition rules: an iso or lens joined to
 * a lens stays a lens, while a prism or optional joined to anything gives an optional. Companion
 * properties expose the bare optics for use on a DeviceState directly.
 */
package mpj.ui.screens.pairing

import arrow.core.Either
import arrow.optics.Fold
import arrow.optics.Getter
import arrow.optics.PEvery
import arrow.optics.PIso
import arrow.optics.PLens
import arrow.optics.POptional
import arrow.optics.PPrism
import arrow.optics.PSetter
import arrow.optics.PTraversal
import hearing.ConnectionState2

/**
 * An iso joined to a lens is still a lens, so reading always returns the name, which may be null,
 * and setting null clears it.
 */
public fun <S> PIso<S, S, DeviceState, DeviceState>.isoNullableName(): PLens<S, S,
    String?, String?> = this + (
    PLens({ get: DeviceState -> get.name },
        { get: DeviceState, set: String? -> get.copy(name = set) })
)

/**
 * Because the prism may not match, the result is an optional; getOrModify separates a non-matching
 * source from a matching state whose name is null.
 */
public inline fun <S> PPrism<S, S, DeviceState, DeviceState>.prismNullableName(): POptional<S, S,
    String?, String?> = this + (PLens({ get: DeviceState -> get.name },
    { get: DeviceState, set: String? -> get.copy(name = set) }))

public inline fun <S> PLens<S, S, DeviceState, DeviceState>.lensNullableName(): PLens<S, S,
    String?, String?> = this + (PLens({ get: DeviceState -> get.name },
    { get: DeviceState, set: String? -> get.copy(name = set) }))

public inline fun <S> POptional<S, S, DeviceState, DeviceState>.optionalNullableName(): POptional<S, S,
    String?, String?> = this + (PLens({ get: DeviceState -> get.name },
    { get: DeviceState, set: String? -> get.copy(name = set) }))

/**
 * Collects the name of every DeviceState the fold reaches, nulls included; only the getter half of
 * the lens is used.
 */
public inline fun <S> Fold<S, DeviceState>.foldNullableName(): Fold<S, String?> =
    this + (PLens({ get: DeviceState -> get.name },
    { get: DeviceState, set: String? -> get.copy(name = set) }))

/**
 * modify runs on the name of every focused state, so the function must accept null for unnamed
 * devices.
 */
public inline fun <S> PTraversal<S, S, DeviceState, DeviceState>.traversalNullableName(): PTraversal<S,
    S, String?, String?> = this + (PLens({ get: DeviceState ->
    get.name },
    { get: DeviceState, set: String? -> get.copy(name = set) }))

public inline fun <S> PEvery<S, S, DeviceState, DeviceState>.everyNullableName(): PEvery<S, S,
    String?, String?> = this + (PLens({ get: DeviceState -> get.name },
    { get: DeviceState, set: String? -> get.copy(name = set) }))

/**
 * Setting replaces the name on every state the setter reaches, whether or not one was present.
 */
public inline fun <S> PSetter<S, S, DeviceState, DeviceState>.setterNullableName(): PSetter<S, S,
    String?, String?> = this + (PLens({ get: DeviceState -> get.name },
    { get: DeviceState, set: String? -> get.copy(name = set) }))

/**
 * Read-only: only the getter half of the lens is used.
 */
public inline fun <S> Getter<S, DeviceState>.getterNullableName(): Getter<S, String?>
	= this + (PLens({ get: DeviceState -> get.name },
    { get: DeviceState, set: String? -> get.copy(name = set) }))

/**
 * Connectivity is non-nullable, so this lens always finds a value.
 */
public inline fun <S> PIso<S, S, DeviceState, DeviceState>.isoConnectivity(): PLens<S, S,
    ConnectionState2, ConnectionState2> = this + (
    PLens({ get: DeviceState -> get.connectivity },
        { get: DeviceState, set: ConnectionState2 -> get.copy(connectivity = set) })
)

public inline fun <S> PLens<S, S, DeviceState, DeviceState>.lensConnectivity(): PLens<S, S,
    ConnectionState2, ConnectionState2> = this + (
    PLens({ get: DeviceState -> get.connectivity },
        { get: DeviceState, set: ConnectionState2 -> get.copy(connectivity = set) })
)

/**
 * Example: connectivityLens.set(state, c) returns a copy with connectivity c and the same name.
 */
public inline val DeviceState.Companion.connectivityLens: PLens<DeviceState, DeviceState,
    ConnectionState2, ConnectionState2>
	get() = PLens({ get: DeviceState -> get.connectivity },
        { get: DeviceState, set: ConnectionState2 -> get.copy(connectivity = set) })

public inline fun <S> POptional<S, S, DeviceState, DeviceState>.optionalConnectivity(): POptional<S, S,
    ConnectionState2, ConnectionState2> = this + (PLens({ get: DeviceState ->
    get.connectivity },
    { get: DeviceState, set: ConnectionState2 -> get.copy(connectivity = set) }))

public inline fun <S> PPrism<S, S, DeviceState, DeviceState>.prismConnectivity(): POptional<S, S,
    ConnectionState2, ConnectionState2> = this + (PLens({ get: DeviceState ->
    get.connectivity },
    { get: DeviceState, set: ConnectionState2 -> get.copy(connectivity = set) }))

public inline fun <S> PSetter<S, S, DeviceState, DeviceState>.setterConnectivity():
    PSetter<S, S, ConnectionState2, ConnectionState2> =
    this + (PLens({ get: DeviceState -> get.connectivity },
    { get: DeviceState, set: ConnectionState2 -> get.copy(connectivity = set) }))

public inline fun <S> Fold<S, DeviceState>.foldConnectivity(): Fold<S, ConnectionState2> =
    this + (PLens({ get: DeviceState -> get.connectivity },
    { get: DeviceState, set: ConnectionState2 -> get.copy(connectivity = set) }))

public inline fun <S> PTraversal<S, S, DeviceState, DeviceState>.traversalConnectivity(): PTraversal<S,
    S, ConnectionState2, ConnectionState2> = this + (PLens({ get: DeviceState ->
    get.connectivity },
    { get: DeviceState, set: ConnectionState2 -> get.copy(connectivity = set) }))

public inline fun <S> Getter<S, DeviceState>.getterConnectivity(): Getter<S, ConnectionState2>
	= this + (PLens({ get: DeviceState -> get.connectivity },
    { get: DeviceState, set: ConnectionState2 -> get.copy(connectivity = set) }))

public inline fun <S> PEvery<S, S, DeviceState, DeviceState>.everyConnectivity():
    PEvery<S, S, ConnectionState2, ConnectionState2>
	= this + (PLens({ get: DeviceState -> get.connectivity },
    { get: DeviceState, set: ConnectionState2 -> get.copy(connectivity = set) }))

/**
 * The reverse direction calls the constructor positionally with connectivity first and name
 * second, so this iso depends on that parameter order; DeviceState(c, null) maps to Pair(c, null)
 * and back.
 */
public inline val DeviceState.Companion.connectivityAndNameIso:
    PIso<DeviceState, DeviceState, Pair<ConnectionState2,
    String?>, Pair<ConnectionState2, String?>>
	get() = PIso({ get: DeviceState -> Pair(get.connectivity, get.name) },
    { get: Pair<ConnectionState2, String?> -> DeviceState(get.first,
        get.second) })

/**
 * The inner optional misses when name is null, so modify leaves such a state unchanged; with name
 * "A", modify { it + "1" } gives "A1".
 */
public inline fun <S> PLens<S, S, DeviceState, DeviceState>.lensName(): POptional<S, S,
    String, String> = this + (POptional({ get: DeviceState -> get.name?.let { Either.Right(it) } ?: Either.Left(get)
}, { get: DeviceState, set: String -> get.copy(name = set) }))

/**
 * Misses either when the prism does not match or when the name is null.
 */
public inline fun <S> PPrism<S, S, DeviceState, DeviceState>.prismName(): POptional<S, S,
    String, String> = this + (POptional({ get: DeviceState -> get.name?.let { Either.Right(it) } ?: Either.Left(get)
}, { get: DeviceState, set: String -> get.copy(name = set) }))

public inline fun <S> PIso<S, S, DeviceState, DeviceState>.isoName(): POptional<S, S,
    String, String> = this + (POptional({ get: DeviceState -> get.name?.let { Either.Right(it) } ?: Either.Left(get)
}, { get: DeviceState, set: String -> get.copy(name = set) }))

/**
 * modify changes only names that are present; null names are left alone.
 */
public inline fun <S> PSetter<S, S, DeviceState, DeviceState>.setterName(): PSetter<S, S,
    String, String> = this + (POptional({ get: DeviceState ->
    get.name?.let { Either.Right(it) } ?: Either.Left(get) },
    { get: DeviceState, set: String -> get.copy(name = set) }))

/**
 * Focuses only the reached states whose name is non-null.
 */
public inline fun <S> PEvery<S, S, DeviceState, DeviceState>.everyName(): PEvery<S, S,
    String, String> = this + (POptional({ get: DeviceState -> get.name?.let { Either.Right(it) } ?: Either.Left(get)
}, { get: DeviceState, set: String -> get.copy(name = set) }))

public inline fun <S> POptional<S, S, DeviceState, DeviceState>.optionalName(): POptional<S, S,
    String, String> = this + (POptional({ get: DeviceState -> get.name?.let { Either.Right(it) } ?: Either.Left(get)
}, { get: DeviceState, set: String -> get.copy(name = set) }))

/**
 * Skips unnamed states: names "A", null, "B" fold to "A" and "B".
 */
public inline fun <S> Fold<S, DeviceState>.foldName(): Fold<S, String> =
    this + (POptional({ get: DeviceState -> get.name?.let { Either.Right(it) } ?: Either.Left(get) },
    { get: DeviceState, set: String -> get.copy(name = set) })
)

/**
 * modify rewrites only non-null names and passes the other states through unchanged.
 */
public inline fun <S> PTraversal<S, S, DeviceState, DeviceState>.traversalName(): PTraversal<S,
    S, String, String> = this + (POptional({ get: DeviceState -> get.name?.let {
    // Left carries the unchanged state, which getOrModify returns when there is no name to focus.
    Either.Right(it) } ?: Either.Left(get) }, { get: DeviceState, set: String -> get.copy(name = set) }))

// Focuses on the name only when one is set.
public inline val DeviceState.Companion.nameOptional:
    POptional<DeviceState, DeviceState, String, String>
	get() = POptional({ get: DeviceState -> get.name?.let { Either.Right(it) } ?: Either.Left(get)
}, { get: DeviceState, set: String -> get.copy(name = set) })

/**
 * Unlike nameOptional, this lens always focuses and returns null for an unnamed device.
 */
public inline val DeviceState.Companion.nullableNameLens: PLens<DeviceState, DeviceState,
    String?, String?>
	get() = PLens({ get: DeviceState -> get.name }, { get: DeviceState, set: String? ->
    get.copy(name = set) })
