package com.galvemex.mobilesdk.common

/**
 * Thrown by SDK calls that fail synchronously; carries the [error].
 */
class SMException(val error: SMError) : Exception(error.description)
