package com.galvemex.mobilecore

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Reads device objects. */
interface ObjectReader {
    data class ReadResult(
        val response: List<ObjectResponse>,
        val communicationFailureReason: CommunicationFailureReason?
    )

    interface Observer {
        fun onObjectReadStart(requests: List<ObjectRequest>)
        fun onObjectReadEnd(responses: List<ObjectResponse>, communicationFailureReason: CommunicationFailureReason?)
    }

    fun registerObserver(observer: Observer)
    fun unregisterObserver(observer: Observer)

    /** Reads the objects and delivers them to [result], on the thread the device answers on. */
    fun readAsync(
        objectRequests: List<ObjectRequest>,
        priority: ObjectAccessPriority,
        result: (ReadResult) -> Unit
    )

    /**
     * Reads the objects with high priority and waits for them, at most [READ_TIMEOUT_SECONDS];
     * a read that does not finish in time fails with CommunicationFailed.
     */
    fun read(objectRequests: List<ObjectRequest>): ReadResult {
        val done = CountDownLatch(1)
        var readResult = ReadResult(emptyList(), CommunicationFailureReason.CommunicationFailed)
        readAsync(objectRequests, ObjectAccessPriority.HighPriority) {
            readResult = it
            done.countDown()
        }
        done.await(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        return readResult
    }

    companion object {
        const val READ_TIMEOUT_SECONDS = 30L
    }
}
