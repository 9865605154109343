/*
 * Returns a throwable's message, or an empty string if null.
 */
package com.galvemex.health.extensions

fun Throwable.messageOrEmpty(): String = message ?: ""
