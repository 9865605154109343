/*
 * Something that can be disposed, and reports whether it already was.
 */
package com.galvemex.health.component

interface Disposable {
    val disposed: Boolean
    fun dispose()
}
