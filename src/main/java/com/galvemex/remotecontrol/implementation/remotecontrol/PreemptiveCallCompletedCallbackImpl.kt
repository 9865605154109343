/*
 * Adapts the completion and preemption notifications to optional callbacks, posting each non-null
 * callback to the given Android Handler so it runs on that handler's thread.
 */
package com.galvemex.remotecontrol.implementation.remotecontrol

import android.os.Handler
import com.galvemex.remotecontrol.PreemptiveCallCompletedCallback

internal data class PreemptiveCallCompletedCallbackImpl(
    private val handler: Handler,
    private val onCompleted: (() -> Unit)?,
    private val onPreemted: (() -> Unit)?
) : PreemptiveCallCompletedCallback {
    override fun completed() {
        // A null callback means the notification is dropped and nothing is posted.
        val onCompleted = onCompleted
        if (onCompleted != null) {
            handler.post { onCompleted() }
        }
    }

    override fun preempted() {
        val onPreempted = onPreemted
        if (onPreempted != null) {
            handler.post { onPreempted() }
        }
    }

}
