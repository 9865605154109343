/*
 * Exception for a date interval that is not valid, with an optional message.
 */
package com.galvemex.health.component.exception

class InvalidDateIntervalException(message: String? = null) : Exception(message)
