/*
 * Pairs the two same-typed parts produced by splitting one value.
 */
package com.galvemex.health.time

data class FilterResult<T>(val filtered: T, val remaining: T)
