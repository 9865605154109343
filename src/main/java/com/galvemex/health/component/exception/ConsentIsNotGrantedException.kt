package com.galvemex.health.component.exception

/**
 * The user has not given the consent the requested operation needs.
 */
class ConsentIsNotGrantedException(message: String? = null) : Exception(message)
