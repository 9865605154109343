/*
 * Keeps up to MAX_SIZE events in an immutable persistent list that each call replaces with an
 * updated copy.
 */
package com.galneren.galvemex.datalake.internal

import kotlinx.collections.immutable.persistentListOf

@Deprecated("Replace with a DB")
internal class EventBuffer {
    companion object {
        const val MAX_SIZE = 5
    }

    private var events = persistentListOf<InternalEvent>()

    fun add(internalEvent: InternalEvent) {
        // Eviction keeps the size at MAX_SIZE: a sixth add drops the oldest event first, so the
        // buffer still holds five.
        if (events.size >= MAX_SIZE) removeOldest()
        events = events.add(internalEvent)
    }

    fun clear() {
        events = events.clear()
    }

    fun removeOldest() {
        events = events.removeAt(0)
    }

    fun first() = events.firstOrNull()

    fun isEmpty() = events.size == 0
}
