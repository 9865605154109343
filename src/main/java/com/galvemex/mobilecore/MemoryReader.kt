/*
 * Declares a synchronous memory read: address and length requests for one memory type return
 * buffers plus a nullable failure reason.
 */
package com.galvemex.mobilecore

interface MemoryReader {
    data class MemoryReadResult(
        val data: List<MemoryBuffer>,
        val communicationFailureReason: CommunicationFailureReason?
    )

    data class MemoryReadRequest(
        val address: UInt,
        val length: UInt
    )

    @Throws(InterruptedException::class)
    fun readMemory(memType: MemoryType, memReadRequests: List<MemoryReadRequest>): MemoryReadResult
}
