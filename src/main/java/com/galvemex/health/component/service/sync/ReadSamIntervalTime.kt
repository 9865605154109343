/*
 * Suspends while the reader's interval logging service returns interval logging time records, with
 * the given context forwarded as is and the list returned directly.
 */
package com.galvemex.health.component.service.sync

import com.galvemex.communicationtypes.generated.IntervalLoggingTime
import com.galvemex.mobilecore.ArrayContext

private suspend fun readSamIntervalTime(
    reader: ConstraintRollingLogsReader,
    context: ArrayContext,
): List<IntervalLoggingTime> =
    reader.deviceDataService.intervalLoggingService.readIntervalLoggingTime(context)
