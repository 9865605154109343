/*
 * Missing-device error; catch blocks for IllegalStateException also catch it.
 */
package com.galvemex.health.exception

class DeviceNotFoundException(message: String? = null) : IllegalStateException(message)
