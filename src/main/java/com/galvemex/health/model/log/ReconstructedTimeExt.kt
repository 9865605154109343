/*
 * Builds a new reconstructed time whose end, and start when present, are truncated to the given
 * unit in a zone (UTC by default), keeping accuracy unchanged.
 */
package com.galvemex.health.model.log

import com.galvemex.health.model.TimeUnit
import com.galvemex.health.utils.ZONE_UTC
import com.galvemex.health.utils.truncate
import java.time.ZoneId

fun ReconstructedTime.truncate(unit: TimeUnit, zoneId: ZoneId = ZONE_UTC): ReconstructedTime {
    return ReconstructedTime(
        start = start?.truncate(unit, zoneId),
        end = end.truncate(unit, zoneId),
        accuracy = accuracy,
    )
}
