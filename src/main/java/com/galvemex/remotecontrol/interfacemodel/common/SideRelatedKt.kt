@file:JvmName("SideRelatedKt")

package com.galvemex.remotecontrol.interfacemodel.common

import com.galvemex.remotecontrol.interfacemodel.features.common.Copyable

/**
 * Clones the inner side-specific values be creating new side-related wrapper containers containing the by their own
 * cloned interface methods containing values
 * @return A side-related containing by interface cloned, but distinct values.
 */
fun <T: Copyable<out T>> SideRelated<out T>.deepCopy(): SideRelated<T> = map { it.copy() }

/**
 * Tries to retrieve the higher of the up to two contained values, also on [combined type][SideRelated.Combined].
 * @return The higher either of left or right, the only value on combined, or `null` if value is potentially empty.
 */
val <T: Comparable<T>> SideRelated<out T>.higher: T? get() = when(this) {
  is SideRelated.Individual -> if(lvalue != null && rvalue != null) maxOf(lvalue, rvalue) else lvalue ?: rvalue
  is SideRelated.Combined -> value
}

/**
 * Tries to retrieve the lower of the up to two contained values, also on [combined type][SideRelated.Combined].
 * @return The lower either of left or right, the only value on combined, or `null` if value is potentially empty.
 */
val <T: Comparable<T>> SideRelated<out T>.lower: T? get() = when(this) {
  is SideRelated.Individual -> if(lvalue != null && rvalue != null) minOf(lvalue, rvalue) else lvalue ?: rvalue
  is SideRelated.Combined -> value
}
