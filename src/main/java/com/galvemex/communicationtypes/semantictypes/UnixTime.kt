package com.galvemex.communicationtypes.semantictypes

import com.galvemex.communicationtypes.controller.internal.UInt32
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Represents the duration in seconds which passed since January 1, 1970 and the current instant.
 */
@Serializable
public data class UnixTime(
    val value: Long) {

    /**
     * The internal raw value of the seconds.
     */
    @Transient
    internal val rawValue: UInt32 = UInt32(value = value)

    /**
     * The UInt32 is unwrapped to its Long value, from which rawValue is then rebuilt.
     */
    public constructor(value: UInt32) : this(value = value.get())

    /**
     * Any sub-second part of the instant is dropped.
     */
    internal constructor(value: kotlinx.datetime.Instant) : this(value = value.epochSeconds)

    internal val instant: kotlinx.datetime.Instant get() = kotlinx.datetime.Instant.fromEpochSeconds(value)

}
