/*
 * Each subclass names one kind of rejected argument with a default description a caller may
 * replace; toString prints the class name and description.
 */
package com.galvemex.mobilesdk.common

/**
 * Why an argument was rejected.
 */
sealed class InvalidArgumentReason(val description: String = "") {
    /**
     * Plain classes, so equality is by instance; compare kinds with is rather than ==.
     */
    class InvalidArgument(message: String = "Invalid argument.") : InvalidArgumentReason(message)

    class OutOfRange(message: String = "Value out of range.") : InvalidArgumentReason(message)

    class DeviceNotPaired(message: String = "Device not paired.") : InvalidArgumentReason(message)

    class DeviceInUse(message: String = "Device in use.") : InvalidArgumentReason(message)

    class IncorrectDate(message: String = "Incorrect date.") : InvalidArgumentReason(message)

    class IncorrectDateInterval(message: String = "Incorrect date interval.") : InvalidArgumentReason(message)

    class IncorrectHealthValue(message: String = "Incorrect health value.") : InvalidArgumentReason(message)

    /** The set of devices passed is not valid; [reason] tells why. */
    class InvalidDeviceSet(val reason: InvalidDeviceSetReason) : InvalidArgumentReason(reason.description)

    /**
     * Example: OutOfRange() prints as OutOfRange(description='Value out of range.').
     */
    override fun toString(): String = "${this::class.java.simpleName}(description='$description')"
}
