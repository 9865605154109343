/*
 * Implements map equality and hashing by entries. Two maps match when their sizes agree and each
 * entry of the other map is found in the first. The hash is the entry set's hash.
 */
package app.counter

object MapUtils {
    fun <K : Any?, V : Any?> containsEntry(map: Map<K, V>, element: Map.Entry<K, V>): Boolean {
        return when (val value = map[element.key]) {
            // A null lookup can mean a missing key or a stored null, so containsKey tells them
            // apart.
            null -> element.value == null && map.containsKey(element.key)
            else -> value == element.value
        }
    }

    fun <K : Any?, V : Any?> mapEquals(thisMap: Map<K, V>, otherMap: Map<*, *>): Boolean {
        // A size mismatch means the maps are not equal.
        if (thisMap.size != otherMap.size) return false
        if (otherMap.isNotEmpty()) for (element in otherMap) if (!containsEntry(thisMap, element as Map.Entry<K, V>)) return false
        return true
    }

    fun <K : Any?, V : Any?> mapHashCode(map: Map<K, V>): Int {
        return map.entries.hashCode()
    }
}
