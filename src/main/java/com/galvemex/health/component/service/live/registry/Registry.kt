/*
 * Thin wrapper over one mutable map that offers lookup, removal and clearing; state exposes that
 * same map, not a copy.
 */
package com.galvemex.health.component.service.live.registry

internal open class Registry<K : Any, V> {

    val registryMap: MutableMap<K, V> = mutableMapOf()

    fun clear() {
        registryMap.clear()
    }

    operator fun get(key: K): V? = registryMap[key]

    val state: Map<K, V>
        get() = registryMap

    fun remove(key: K): V? = registryMap.remove(key)
}
