/*
 * Generic helpers for testing iterable membership and for casting to null on mismatch.
 */
package com.galvemex.remotecontrol.interfacemodel.common

fun <T> Iterable<T>.containsAnyOf(vararg values: T): Boolean {
    // An empty values argument yields false.
    return values.any { this.contains(it) }
}

fun <T> Iterable<T>.containsAnyOf(values: Iterable<T>): Boolean {
    return values.any { this.contains(it) }
}

inline fun <reified T : Any> Any.takeIfItIs(): T? = this as? T
