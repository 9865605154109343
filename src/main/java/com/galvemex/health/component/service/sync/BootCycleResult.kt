/*
 * Groups a current boot cycle with its predecessor, intermediate cycles and filtered candidates,
 * and flattens the cycles into one ordered list.
 */
package com.galvemex.health.component.service.sync

import com.galvemex.health.model.bootcycle.BootCycle
import com.galvemex.health.time.BootCycleCandidate

internal class BootCycleResult(val current: BootCycle,
                               val previous: BootCycle?,
                               val intermediate: List<BootCycle>,
                               val filtered: List<BootCycleCandidate>) {

    fun toList() = mutableListOf<BootCycle>().apply {
        // A previous cycle sharing current's id yields just current, so it is not listed twice.
        if (previous == null || current.id != previous.id) {
            add(previous)
            addAll(intermediate)
        }

        add(current)

    }.toList()
}

/**
 * Adds [item] only if it is not null.
 */
fun <T> MutableList<T>.add(item: T?): Boolean = item?.let { add(it) } ?: false
