/*
 * Turns a map of instants to sync states into the spans when sync was disabled, walking entries in
 * the map's own iteration order. The first DISABLED entry of a run opens an interval. The next
 * entry with any other state closes it. A run still open after the last entry is closed at
 * requestEnd.
 */
package com.galvemex.health.utils

import com.galvemex.health.component.service.sync.state.SyncEnabledState
import com.galvemex.health.utils.datetime.Interval
import java.time.Instant

fun createSyncDisabledIntervals(
    syncEnabledStates: Map<Instant, SyncEnabledState>,
    requestEnd: Instant
): List<Interval> {
    val syncDisabledIntervals: MutableList<Interval> = mutableListOf()
    var intervalStart: Instant? = null

    for ((instant, enabledState) in syncEnabledStates) {
        if (enabledState == SyncEnabledState.DISABLED) {
            if (intervalStart == null) {
                intervalStart = instant
            }
        } else {
            if (intervalStart != null) {
                // For example, DISABLED at 10, DISABLED at 20 and another state at 30 give one
                // interval from 10 to 30.
                syncDisabledIntervals += Interval(intervalStart, instant)
                intervalStart = null
            }
        }
    }

    if (intervalStart != null) {
        syncDisabledIntervals += Interval(intervalStart, requestEnd)
    }

    return syncDisabledIntervals
}

@JvmName("createSyncDisabledIntervalsOf")
fun Map<Instant, SyncEnabledState>.createSyncDisabledIntervals(endDate: Instant): List<Interval> =
    createSyncDisabledIntervals(this, endDate)
