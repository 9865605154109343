/*
 * Implements the remote-control SequentialDispatchQueue over a platform queue. Each enqueue call
 * wraps its operation or composite in a new adapter and passes it on, and shutdown is forwarded
 * directly.
 */
package com.galvemex.remotecontrol

internal class GlueSequentialDispatchQueue(private val queue: com.galvemex.platformabstraction.threading.SequentialDispatchQueue) : SequentialDispatchQueue {
    override fun enqueue(operation: Operation) = queue.enqueue(GlueOperation(operation))

    override fun enqueueAndWait(operation: Operation) = queue.enqueueAndWait(GlueOperation(operation))

    override fun enqueueComposite(compositeOperation: CompositeOperation) = queue.enqueueComposite(GlueCompositeOperation(compositeOperation))

    override fun enqueueCompositeAndWait(compositeOperation: CompositeOperation) = queue.enqueueCompositeAndWait(GlueCompositeOperation(compositeOperation))

    override fun shutdown() = queue.shutdown()
}
