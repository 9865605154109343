/*
 * Exception for a request made while sync is disabled, with an optional message.
 */
package com.galvemex.health.component.exception

class SyncDisabledException(message: String? = null) : Exception(message)
