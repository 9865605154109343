/*
 * Running distance records come from the reader's interval logging service; the given context is
 * forwarded unchanged and the resulting list returned as is, after suspending.
 */
package com.galvemex.health.component.service.sync

import com.galvemex.communicationtypes.generated.IntervalLoggingRunningDistance
import com.galvemex.mobilecore.ArrayContext

private suspend fun readSamRunningDistance(
    reader: ConstraintRollingLogsReader,
    context: ArrayContext,
): List<IntervalLoggingRunningDistance> =
    reader.deviceDataService.intervalLoggingService.readIntervalLoggingRunningDistance(context)
