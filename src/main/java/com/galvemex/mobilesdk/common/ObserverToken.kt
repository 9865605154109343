package com.galvemex.mobilesdk.common

import android.os.Handler
import com.galvemex.mobilesdk.common.internal.asyncCond

/**
 * Returned by [Observable.register]; [unregister] removes the observer once, on the handler's thread.
 */
class ObserverToken internal constructor(private val handler: Handler, private val removal: () -> Unit) {

    private var isUnregistered = false

    fun unregister(callback: (() -> Unit)? = null) {
        handler.asyncCond {
            if (!isUnregistered) {
                isUnregistered = true
                removal.invoke()
            }
            callback?.invoke()
        }
    }
}
