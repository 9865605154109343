/*
 * Internal listener that is told when health logs have been deleted.
 */
package com.galvemex.health.component.service

internal interface HealthServiceEventListener {

    fun onHealthLogsDeleted()
}
