package com.galvemex.health.model

import com.galvemex.health.model.log.HealthValue

/**
 * A live value read from a device, as handed to subscribers.
 */
data class LiveValue<T : HealthValue<T>>(val value: T)
