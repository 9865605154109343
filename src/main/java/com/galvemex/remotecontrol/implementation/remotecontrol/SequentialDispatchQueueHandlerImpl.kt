/*
 * Creates named sequential dispatch queues wrapped in the glue type, and hands out one shared core
 * queue.
 */
package com.galvemex.remotecontrol.implementation.remotecontrol

import com.galvemex.platformabstraction.threading.SequentialDispatchQueue
import com.galvemex.remotecontrol.SequentialDispatchQueueHandler
import com.galvemex.remotecontrol.GlueSequentialDispatchQueue as SequentialDispatchQueueGlue

internal class SequentialDispatchQueueHandlerImpl : SequentialDispatchQueueHandler {
    override fun create(name: String) = SequentialDispatchQueueGlue(
        SequentialDispatchQueue(name)
    )

    /**
     * Built on first use and then reused, so every getCoreQueue call returns the same queue.
     */
    private val coreQueueInstance by lazy { create("Core") }
    override fun getCoreQueue(): SequentialDispatchQueueGlue = coreQueueInstance
}
