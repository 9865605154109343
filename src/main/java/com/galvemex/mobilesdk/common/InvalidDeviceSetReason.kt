/*
 * Each subclass names one way a device selection fails, with a default description;
 * InvalidArgumentReason.InvalidDeviceSet takes that description as its own.
 */
package com.galvemex.mobilesdk.common

/**
 * Why a set of devices is not a valid selection.
 */
sealed class InvalidDeviceSetReason(val description: String = "") {
    class NoDevice(message: String = "No device.") : InvalidDeviceSetReason(message)

    class TooManyDevices(message: String = "Too many devices.") : InvalidDeviceSetReason(message)

    class DifferentBinauralGroupId(message: String = "Devices have different binaural group ids.") : InvalidDeviceSetReason(message)

    class MissingBinauralGroupDevice(message: String = "A device of the binaural group is missing.") : InvalidDeviceSetReason(message)

    /**
     * Example: NoDevice() prints as NoDevice(description='No device.').
     */
    override fun toString(): String = "${this::class.java.simpleName}(description='$description')"
}
