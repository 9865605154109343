/*
 * Describes a repeating task whose type and period default from its request. periodMillis turns
 * the period into whole milliseconds, so a frequency of 1.5 gives 1500.
 */
package com.galvemex.health.component.service.live.task

import com.galvemex.health.component.service.live.HealthLiveDataRequest
import java.util.TimerTask
import kotlin.math.roundToLong

internal interface HealthPeriodicalTask {
    val type: TaskType
        get() = TaskType.Single(request.type, request.isCombined)
    val period: Double
        get() = request.frequency
    val periodMillis: Long
        get() = (period * 1000).roundToLong()
    val request: HealthLiveDataRequest
    val task: TimerTask
}
