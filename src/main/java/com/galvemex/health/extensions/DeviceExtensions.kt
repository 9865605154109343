/*
 * Reads device descriptor fields and splits the product id into a key and a version around a
 * semicolon.
 */
package com.galvemex.health.extensions

import com.galvemex.health.model.Side
import com.galvemex.mobilecore.Device
import com.galvemex.mobilecore.HDSide

private const val PRODUCT_KEY_VERSION_SEPARATOR = ';'

private fun String.extractProductVersion(): String = substringAfter(PRODUCT_KEY_VERSION_SEPARATOR)

val Device.serialNumber: String get() = descriptor.serialNumber
val Device.side: HDSide get() = descriptor.fittingSide
val Device.productVersion: String get() = descriptor.productId.extractProductVersion()
val Device.baseProductVersion: String? get() = descriptor.baseProductId?.extractProductVersion()
/**
 * For the id "A;2" the key is "A" and the version is "2"; with no semicolon, both the key and the
 * version equal the whole id.
 */
val Device.productKey: String get() = descriptor.productId.substringBefore(PRODUCT_KEY_VERSION_SEPARATOR)

/**
 * Maps each of the two sides one to one.
 */
fun HDSide.toCompSide(): Side = when (this) {
    HDSide.Left -> Side.LEFT
    HDSide.Right -> Side.RIGHT
}
