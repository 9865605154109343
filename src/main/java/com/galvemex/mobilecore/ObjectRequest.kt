package com.galvemex.mobilecore

/** Read request for a device object, or for a range of its array elements when [context] is set. */
data class ObjectRequest(val objectId: ObjectId, val context: ArrayContext? = null) {
    val id: ObjectId get() = objectId
}
