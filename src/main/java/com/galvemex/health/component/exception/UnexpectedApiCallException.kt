package com.galvemex.health.component.exception

/**
 * The requested operation is not offered for the metric.
 */
class UnexpectedApiCallException(message: String? = null) : Exception(message)
