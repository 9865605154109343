package com.galvemex.health.component.service.sync

import com.galvemex.communicationtypes.generated.IntervalLoggingTime

/* Accepts only interval times that belong to the constraint's boot cycle */
private fun samIntervalTimeFilter(constraint: ConstraintRollingLogsReader.Constraint) =
    fun(samIntervalTime: IntervalLoggingTime) =
        samIntervalTime.bootCycleId == constraint.id
