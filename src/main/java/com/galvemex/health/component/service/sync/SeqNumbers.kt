package com.galvemex.health.component.service.sync

import com.galvemex.mobilecore.ArrayContext

/**
 * Status of a rolling log on the device: the sequence numbers of its oldest and newest entry and
 * the number of slots of the ring buffer that holds the entries. The entry with sequence number s
 * sits in slot s modulo [count].
 */
data class SeqNumbers(
    val oldest: Int,
    val newest: Int,
    val count: Int,
) {
    /**
     * True when the log holds entries from [oldest] to [newest].
     */
    fun hasUnreadLogs(): Boolean = newest >= 0 && oldest >= 0 && newest >= oldest && count > 0

    /**
     * The slots of the entries [oldest]..[newest], oldest first: one context, or two when the
     * range wraps around the end of the ring buffer.
     */
    fun toArrayContext(): List<ArrayContext> {
        if (!hasUnreadLogs()) return emptyList()
        val entries = minOf(newest - oldest + 1, count)
        val first = (newest - entries + 1).mod(count)
        val untilEnd = count - first
        return if (entries <= untilEnd) {
            listOf(ArrayContext(first, entries))
        } else {
            listOf(ArrayContext(first, untilEnd), ArrayContext(0, entries - untilEnd))
        }
    }
}
