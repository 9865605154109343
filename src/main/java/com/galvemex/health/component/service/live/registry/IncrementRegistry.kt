/*
 * Registry that stores each added node under a fresh Long key from an atomic counter, starting at
 * 1, and returns that key.
 */
package com.galvemex.health.component.service.live.registry

import java.util.concurrent.atomic.AtomicLong

internal abstract class IncrementRegistry<V : Any> : Registry<Long, V>() {

    private val keyGenerator: AtomicLong = AtomicLong()

    fun add(node: V): Long {
        val newSubscriptionKey: Long = keyGenerator.incrementAndGet()
        registryMap[newSubscriptionKey] = node
        return newSubscriptionKey
    }
}
