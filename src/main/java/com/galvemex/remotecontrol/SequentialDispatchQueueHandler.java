package com.galvemex.remotecontrol;

import g.n0_2;

/** Creates and provides sequential dispatch queues. */
public interface SequentialDispatchQueueHandler {
    SequentialDispatchQueue create(@n0_2 String queueName);

    SequentialDispatchQueue getCoreQueue();

    /**
     * Implicitly public, static and final, like every interface field, and shared by all
     * implementations.
     */
    @n0_2 String CORE_QUEUE_NAME = "Core";
}
