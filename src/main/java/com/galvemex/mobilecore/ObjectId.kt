package com.galvemex.mobilecore

/** Id of a device object. */
data class ObjectId(val id: Int) {
    constructor(id: Short) : this(id.toInt())
}
