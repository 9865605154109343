package com.galvemex.health.utils

/**
 * A plain key-value memo for the duration of one operation.
 */
class SimpleCache<K, V> {
    private val values = HashMap<K, V>()

    fun find(key: K): V? = values[key]

    fun cache(key: K, value: V) {
        values[key] = value
    }

    fun clear() {
        values.clear()
    }
}
