/*
 * Returns the first DeviceObjectId with a matching value, and throws NoSuchElementException when
 * none matches.
 */
package com.galvemex.communicationtypes.deviceobject

import com.galvemex.communicationtypes.generated.DeviceObjectId

public fun DeviceObjectId.Companion.createFrom(value: Int): DeviceObjectId =
    DeviceObjectId.values().first { it.value == value }
