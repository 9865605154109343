/*
 * Fetches streaming usage records from the reader's interval logging service, suspending while it
 * runs, forwarding the given context and returning that list without changes.
 */
package com.galvemex.health.component.service.sync

import com.galvemex.communicationtypes.generated.IntervalLoggingStreamingUsageV2
import com.galvemex.mobilecore.ArrayContext

private suspend fun readSamStreamingTime(
    reader: ConstraintRollingLogsReader,
    context: ArrayContext,
): List<IntervalLoggingStreamingUsageV2> =
    reader.deviceDataService.intervalLoggingService.readIntervalLoggingStreamingTime(context)
