/*
 * Decodes UInt8 arrays into text for the raw-byte constructor of Utf8String.
 */
package com.galvemex.communicationtypes.semantictypes

import com.galvemex.communicationtypes.controller.internal.UInt8

private val Array<UInt8>.shortArray: ShortArray get() = this.map { it.get() }.toShortArray()

/**
 * Narrows each value to a byte, decodes it as UTF-8 and trims NUL padding.
 */
internal fun Array<UInt8>.getString(): String = this.shortArray.map { it.toByte() }.toByteArray().decodeToString().trim(0.toChar())
