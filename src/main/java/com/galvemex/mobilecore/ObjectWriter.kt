package com.galvemex.mobilecore

/** Writes device objects. */
interface ObjectWriter {
    interface Observer {
        fun onObjectWriteStart(values: List<ObjectMessage>)
        fun onObjectWriteEnd(communicationFailureReason: CommunicationFailureReason?)
    }

    fun registerObserver(observer: Observer)
    fun unregisterObserver(observer: Observer)

    /** Writes the objects and waits for the device; null on success. */
    fun write(values: List<ObjectMessage>): CommunicationFailureReason?
}
