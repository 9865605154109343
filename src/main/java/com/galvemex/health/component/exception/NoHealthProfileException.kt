/*
 * Exception for an operation that needs a health profile when there is none.
 */
package com.galvemex.health.component.exception

class NoHealthProfileException(message: String? = null) : Exception(message)
