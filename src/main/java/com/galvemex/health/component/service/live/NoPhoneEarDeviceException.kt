package com.galvemex.health.component.service.live

/**
 * A combined request needs a connected phone-ear device and none is connected.
 */
class NoPhoneEarDeviceException : Exception()
