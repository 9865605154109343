/*
 * Helpers that build the device exception message, turn failure reasons into exceptions, and turn
 * those exceptions into failed results.
 */
@file:JvmName("DeviceCommunicationExceptionKt")

package com.galvemex.health.exception

import com.galvemex.health.common.Result
import com.galvemex.health.extensions.toHealthError
import com.galvemex.mobilecore.CommunicationFailureReason
import com.galvemex.mobilecore.Device

/**
 * The message shows the device serial number and the reason's name.
 */
internal fun buildExceptionMessage(device: Device, reason: CommunicationFailureReason): String =
    "An error occurred while communication with a device: ${device.descriptor.serialNumber}. Reason: ${reason.name}"

fun CommunicationFailureReason.toDeviceCommunicationException(device: Device): DeviceCommunicationException =
    DeviceCommunicationException(device, this)

/**
 * Only the reason is kept, so the device is dropped from the result.
 */
fun <T> DeviceCommunicationException.toFailureResult(): Result.Failure<T> = Result.Failure<T>(reason.toHealthError())
