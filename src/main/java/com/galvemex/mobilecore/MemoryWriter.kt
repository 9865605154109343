/*
 * Declares an asynchronous memory write whose outcome arrives through a callback that takes a
 * nullable failure reason.
 */
package com.galvemex.mobilecore

interface MemoryWriter {
    fun writeMemory(
        memType: MemoryType,
        memWriteRequest: List<MemoryBuffer>,
        callback: (CommunicationFailureReason?) -> Unit,
    )
}
