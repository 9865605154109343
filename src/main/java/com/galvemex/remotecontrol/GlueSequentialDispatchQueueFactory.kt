/*
 * Creates remote-control sequential queues, each backed by a new platform SequentialDispatchQueue
 * built with the given name.
 */
package com.galvemex.remotecontrol

class GlueSequentialDispatchQueueFactory : SequentialDispatchQueueFactory {
    override fun create(name: String): SequentialDispatchQueue = GlueSequentialDispatchQueue(com.galvemex.platformabstraction.threading.SequentialDispatchQueue(name))
}
