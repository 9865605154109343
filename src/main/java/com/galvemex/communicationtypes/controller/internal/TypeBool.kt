/*
 * Turns a Bool8 array into a Boolean array of each element's get() result, in order.
 */
package com.galvemex.communicationtypes.controller.internal

internal fun Array<Bool8>.get(): Array<Boolean> = map { bool -> bool.get() }.toTypedArray()
