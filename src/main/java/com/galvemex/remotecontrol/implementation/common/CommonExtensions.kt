package com.galvemex.remotecontrol.implementation.common

internal fun <T> Iterable<T>.containsAnyOf(values: Iterable<T>): Boolean {
    return values.any { contains(it) }
}

internal fun <T> Iterable<T>.containsAnyOf(vararg values: T): Boolean {
    return containsAnyOf(values.asList())
}


/**
 * Appends the string, if it is not blank.
 *
 * If the receiver is null or blank, an empty string is returned.
 *
 * @receiver String to append to.
 * @return Appended string, if the receiver is non-blank.
 */
internal fun String?.appendIfNonBlank(next: String?): String {
    // Examples: "a" with null gives "a". " " with "x" gives "". A null receiver also gives "".
    return takeIf { it.isNullOrBlank().not() }
            ?.let { "$it${next ?: ""}" } ?: ""
}

/**
 * Prepends the string, if it is not blank.
 *
 * If the receiver is null or blank, an empty string is returned.
 *
 * @receiver String to prepend to.
 * @return Prepended string, if the receiver is non-blank.
 */
internal fun String?.prependIfNonBlank(previous: String?): String {
    // A null previous is interpolated as the text "null": "a" with null gives "nulla".
    return takeIf { it.isNullOrBlank().not() }
            ?.let { "$previous$it" }
            ?: ""
}

internal inline fun <reified T> Any.takeIfItIs(): T? {
    return if (this is T) this else null
}
