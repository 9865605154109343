/*
 * Module-internal constants: the handler dispatcher's name and the component's log tag.
 */
package com.galvemex.health.component

internal const val HEALTH_DISPATCHER_NAME = "dispatcher_health_component"
internal const val TAG = "HealthComponent"
