package com.galvemex.communicationtypes.semantictypes

import java.util.Date

/**
 * Date.time is in milliseconds, and the integer division truncates, so 1999 ms gives 1 s, which
 * converts back to 1000 ms.
 */
internal val UnixTime.Companion.SECONDS_TO_MILLISECONDS_FACTOR: Int get() = 1000

/**
 * Constructs a unix time from the given date, dropping the milliseconds.
 */
internal fun UnixTime(value: Date): UnixTime = UnixTime(value = value.time / UnixTime.SECONDS_TO_MILLISECONDS_FACTOR)

/**
 * Constructs a date object based on the duration in seconds which passed since January 1, 1970 and the current instant.
 */
public val UnixTime.date: Date get() = Date(this.value * UnixTime.SECONDS_TO_MILLISECONDS_FACTOR)
