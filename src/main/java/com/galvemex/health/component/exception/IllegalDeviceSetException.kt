package com.galvemex.health.component.exception

/**
 * None of the devices supports the requested metric.
 */
class IllegalDeviceSetException(message: String? = null) : Exception(message)
