package com.galvemex.health.utils.observable

import android.os.Handler
import com.galvemex.health.utils.asyncCond

/**
 * @param removalClosure invoked once to remove the observer belonging to this token.
 */
class ObserverToken(private val handler: Handler, private val removalClosure: () -> Unit) {

    private var isUnregistered: Boolean = false

    fun unregister(callback: (() -> Unit)? = null) {
        asyncCond(handler = handler) {
            if (!isUnregistered) {
                removalClosure.invoke()
            }
            // Set after the first call, so repeated calls remove once while every callback still
            // runs.
            isUnregistered = true
            callback?.invoke()
        }
    }
}
