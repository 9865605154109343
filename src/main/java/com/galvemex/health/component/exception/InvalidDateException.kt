/*
 * Exception for a date that is not valid, with an optional message.
 */
package com.galvemex.health.component.exception

class InvalidDateException(message: String? = null) : Exception(message)
