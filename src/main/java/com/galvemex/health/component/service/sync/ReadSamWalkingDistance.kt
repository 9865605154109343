/*
 * Walking distance records are read through the reader's interval logging service, suspending
 * until it returns; the context goes in unchanged and the list comes back directly.
 */
package com.galvemex.health.component.service.sync

import com.galvemex.communicationtypes.generated.IntervalLoggingWalkingDistance
import com.galvemex.mobilecore.ArrayContext

private suspend fun readSamWalkingDistance(
    reader: ConstraintRollingLogsReader,
    context: ArrayContext,
): List<IntervalLoggingWalkingDistance> =
    reader.deviceDataService.intervalLoggingService.readIntervalLoggingWalkingDistance(context)
