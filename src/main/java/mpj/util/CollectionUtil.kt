/*
 * Rebuilds a map in two passes. Keys that collide after mapping keep the last value.
 */
package mpj.util

inline fun <K1, V1, K2, V2> Map<K1, V1>.mapEntries(
    mapKey: (K1) -> K2,
    mapValue: (V1) -> V2,
) = mapKeys { mapKey(it.key) }.mapValues { mapValue(it.value) }
