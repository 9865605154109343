package com.galvemex.mobilecore

/** A device object the device reported as changed; [content] is null when only the id was sent. */
data class ObjectNotification(val id: ObjectId, val context: ArrayContext?, val content: ObjectPayload?)
