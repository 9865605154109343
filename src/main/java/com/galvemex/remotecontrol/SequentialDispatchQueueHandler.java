/*
 * Abstracts the creation of named sequential dispatch queues and access to a core queue.
 */
package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;

/** Creates and provides sequential dispatch queues. */
public interface SequentialDispatchQueueHandler {
    SequentialDispatchQueue create(@NonNull String queueName);

    SequentialDispatchQueue getCoreQueue();

    /**
     * Implicitly public static final, as every interface field is.
     */
    @NonNull String CORE_QUEUE_NAME = "Core";
}
