/*
 * Internal service contract that extends HealthService with disposal and with registration of
 * deletion listeners.
 */
package com.galvemex.health.component.service

import com.galvemex.health.component.Disposable

internal interface HealthServiceInternal : HealthService, Disposable {

    fun addEventListener(listener: HealthServiceEventListener)
    fun removeEventListener(listener: HealthServiceEventListener)
}
