/*
 * Exception for a failed device exchange; the reason stays readable for mapping into results.
 */
package com.galvemex.health.exception

import com.galvemex.mobilecore.CommunicationFailureReason
import com.galvemex.mobilecore.Device

class DeviceCommunicationException(device: Device, val reason: CommunicationFailureReason) :
    Exception(buildExceptionMessage(device, reason))
