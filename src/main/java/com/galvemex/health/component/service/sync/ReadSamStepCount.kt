/*
 * Delegates to the reader's interval logging service for step count records, suspending until they
 * arrive and returning that list with the context forwarded unchanged.
 */
package com.galvemex.health.component.service.sync

import com.galvemex.communicationtypes.generated.IntervalLoggingStepCount
import com.galvemex.mobilecore.ArrayContext

private suspend fun readSamStepCount(
    reader: ConstraintRollingLogsReader,
    context: ArrayContext,
): List<IntervalLoggingStepCount> =
    reader.deviceDataService.intervalLoggingService.readIntervalLoggingStepCount(context)
