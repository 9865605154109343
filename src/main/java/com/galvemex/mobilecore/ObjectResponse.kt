package com.galvemex.mobilecore

/** A device object as read from the device. */
data class ObjectResponse(val id: ObjectId, val context: ArrayContext?, val content: ObjectPayload)
