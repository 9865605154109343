/*
 * Unwraps SInt8, SInt16, SInt24 and SInt32 arrays element by element through get(), giving a typed
 * array of equal length and order.
 */
package com.galvemex.communicationtypes.controller.internal

internal fun Array<SInt8>.get() = map { it.get() }.toTypedArray()

internal fun Array<SInt16>.get() = map { it.get() }.toTypedArray()

internal fun Array<SInt24>.get() = map { it.get() }.toTypedArray()

internal fun Array<SInt32>.get() = map { it.get() }.toTypedArray()
