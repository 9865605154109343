/*
 * Inline Int and Long addExact and multiplyExact extensions that pass the receiver and the
 * argument, in that order, to the same-named NumberOperations functions. Because they are inline,
 * each call site inlines this forwarding body.
 */
package arithmetic

import kotlin.s_2
import kotlin.z1_2

import numbers.NumberOperations

import zj.f_2

@SinceKotlin("1.5")
@z1_2(s_2::class)
@f_2
internal inline fun Int.addExact(other: Int): Int =
    NumberOperations.addExact(this, other)

@SinceKotlin("1.5")
@z1_2(s_2::class)
@f_2
internal inline fun Long.addExact(other: Long): Long =
    NumberOperations.addExact(this, other)

@SinceKotlin("1.5")
@z1_2(s_2::class)
@f_2
internal inline fun Int.multiplyExact(other: Int): Int =
    NumberOperations.multiplyExact(this, other)

@SinceKotlin("1.5")
@z1_2(s_2::class)
@f_2
internal inline fun Long.multiplyExact(other: Long): Long =
    NumberOperations.multiplyExact(this, other)
