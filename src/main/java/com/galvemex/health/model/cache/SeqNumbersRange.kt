package com.galvemex.health.model.cache

/**
 * Lowest and highest sequence number of cached log entries; both null when nothing is cached.
 */
data class SeqNumbersRange(
    val oldest: Int?,
    val newest: Int?,
)
