/*
 * Pairs an error message with an optional cause.
 */
package com.galneren.galvemex.datalake.internal

internal class ErrorInfo @JvmOverloads constructor(
    val errorMsg: String,
    val throwable: Throwable? = null,
) {
    /**
     * The message becomes an empty string when the throwable, or its message, is null.
     */
    constructor(throwable: Throwable?) : this(throwable?.message.orEmpty(), throwable)

    fun withTag(tag: String): ErrorInfo {
        return this
    }
}
