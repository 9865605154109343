/*
 * Defines the two options for how a first-time sync behaves.
 */
package com.galvemex.health.component.service.sync

enum class FirstTimeSyncStrategy {
    KEEP_ALL,
    DROP_UNKNOWN_START_DATE
}
