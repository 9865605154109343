package com.galvemex.mobilecore

/** A device object to write to the device. */
data class ObjectMessage(val id: ObjectId, val context: ArrayContext?, val content: ObjectPayload) {
    val objectId: ObjectId get() = id
}
