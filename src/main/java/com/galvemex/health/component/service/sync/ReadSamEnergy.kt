/*
 * Fetches interval logging energy expenditure records from the reader's interval logging service,
 * suspending until they arrive and handing over the given context unchanged.
 */
package com.galvemex.health.component.service.sync

import com.galvemex.communicationtypes.generated.IntervalLoggingEnergyExpenditure
import com.galvemex.mobilecore.ArrayContext

private suspend fun readSamEnergy(
    reader: ConstraintRollingLogsReader,
    context: ArrayContext,
): List<IntervalLoggingEnergyExpenditure> =
    reader.deviceDataService.intervalLoggingService.readIntervalLoggingEnergy(context)
