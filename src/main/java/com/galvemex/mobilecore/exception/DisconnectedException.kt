package com.galvemex.mobilecore.exception

/** Thrown by a Bluetooth LE operation on a device that failed this way. */
class DisconnectedException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
