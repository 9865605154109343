/*
 * Int helpers that map null and non-positive values to zero.
 */
package com.galvemex.health.utils

fun Int?.orZero(): Int = this ?: 0

fun Int.positiveOrZero(): Int = if (this > 0) this else 0
