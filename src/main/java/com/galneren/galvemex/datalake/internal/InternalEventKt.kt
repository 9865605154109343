/*
 * Derives, from an event, the analytics flag and the payload type string that Repository sends
 * with each post.
 */
package com.galneren.galvemex.datalake.internal

import com.galneren.galvemex.datalake.CoreDispatcher

internal fun InternalEvent.allowAnalytics(): Boolean = CoreDispatcher.isEnabled()

/**
 * For an action of State, the result ends in "State; version=1.0.1", preceded by the category name
 * and a dot.
 */
internal fun InternalEvent.payloadType(): String = "${category.name}.${action.name}; version=${action.payloadSchemaVersion()}"

@Suppress("UNUSED_PARAMETER")
internal fun handleEvent(event: InternalEvent) {
}
