package com.galvemex.mobilesdk.common

/**
 * A resource that must be released with [dispose]; [disposed] tells whether it was.
 */
interface Disposable {
    val disposed: Boolean

    fun dispose()
}
