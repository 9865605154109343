package com.galvemex.remotecontrol.interfacemodel.features.exceptionlog

/** The error code a device wrote with an exception log item, as the device reports it. */
@JvmInline
value class DeviceObjectErrorCode(val code: Int)
