package com.galvemex.health.utils

import com.galvemex.communicationtypes.generated.LiveRunningDistance
import com.galvemex.communicationtypes.generated.LiveWalkingDistance
import com.galvemex.health.component.DistanceCorrector
import com.galvemex.health.device.dto.DeviceLiveValue
import com.galvemex.health.device.dto.toDomain
import com.galvemex.health.device.model.LiveValuesResult
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.IntervalLogs

/**
 * Applies a [DistanceCorrector] to read live values and to interval logs.
 */
internal object DistanceCorrectionUtils {

    /**
     * Live distances replaced by the estimate from the live steps; kept when either is missing.
     */
    fun correctDistanceLogs(liveValues: LiveValuesResult, corrector: DistanceCorrector): LiveValuesResult {
        val steps = liveValues.samStepCount ?: return liveValues
        val walking = liveValues.samWalkingDistance ?: return liveValues
        val running = liveValues.samRunningDistance ?: return liveValues
        val corrected = corrector.correct(
            DeviceLiveValue.StepCount(steps).toDomain(),
            DeviceLiveValue.DistanceResult(walking, running).toDomain(),
        )
        return liveValues.copy(
            samWalkingDistance = LiveWalkingDistance(corrected.walkingDistance.toLong()),
            samRunningDistance = LiveRunningDistance(corrected.runningDistance.toLong()),
        )
    }

    /**
     * Each distance item replaced by the estimate from the step count item of the same interval.
     */
    fun correctDistanceLogs(intervalLogs: IntervalLogs, corrector: DistanceCorrector): IntervalLogs {
        val stepsByContext = intervalLogs.stepCount.items.associateBy { it.context }
        val distance = intervalLogs.distance.items.map { item ->
            stepsByContext[item.context]?.let { steps -> HealthLog.Item(corrector.correct(steps.value, item.value), item.context) } ?: item
        }
        return intervalLogs.copy(distance = HealthLog(distance))
    }
}
