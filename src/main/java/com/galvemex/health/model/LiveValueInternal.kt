package com.galvemex.health.model

import com.galvemex.health.model.log.HealthValue

/**
 * A live value with the device boot cycle data that was read together with it, if any.
 */
data class LiveValueInternal<T : HealthValue<T>>(
    val value: T,
    val serviceData: LiveServiceData? = null,
)
