/*
 * Asks the reader's device data service, through its interval logging service, for ambient time
 * classifications and returns them, passing the context through unchanged.
 */
package com.galvemex.health.component.service.sync

import com.galvemex.communicationtypes.generated.IntervalLoggingAmbientClassification
import com.galvemex.mobilecore.ArrayContext

private suspend fun readSamAmbientTime(
    reader: ConstraintRollingLogsReader,
    context: ArrayContext,
): List<IntervalLoggingAmbientClassification> =
    reader.deviceDataService.intervalLoggingService.readIntervalLoggingAmbientTime(context)
