package com.galvemex.remotecontrol.interfacemodel.features

import java.util.concurrent.atomic.AtomicBoolean

data class Handleable<out T>(private val init: T) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it; compareAndSet
     * hands the value out exactly once, even across threads.
     */
    private val handled = AtomicBoolean(false)

    /**
     * Get the event only once. After that, this will always return null.
     */
    val get: T?
        get() = when (handled.compareAndSet(false, true)) {
            true -> init
            false -> null
        }

    /**
     * Peek the event without marking it as handled.
     */
    val peek: T
        get() = init
}
