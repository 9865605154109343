/*
 * Unwraps UInt8, UInt16, UInt24 and UInt32 arrays element by element through get(), giving a typed
 * array of equal length and order.
 */
package com.galvemex.communicationtypes.controller.internal

internal fun Array<UInt8>.get() = map { it.get() }.toTypedArray()

internal fun Array<UInt16>.get() = map { it.get() }.toTypedArray()

internal fun Array<UInt24>.get() = map { it.get() }.toTypedArray()

internal fun Array<UInt32>.get() = map { it.get() }.toTypedArray()
