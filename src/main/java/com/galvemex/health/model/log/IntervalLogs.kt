/*
 * Groups one HealthLog per interval-logged metric of a device, so all six metrics travel as a
 * single value.
 */
package com.galvemex.health.model.log

/**
 * The interval-logged health logs of a device, one log per metric.
 */
data class IntervalLogs(
    val stepCount: HealthLog<StepCount>,
    val distance: HealthLog<Distance>,
    val streamingTime: HealthLog<StreamingTime>,
    val ambientTime: HealthLog<AmbientTime>,
    val activityLevelTime: HealthLog<ActivityLevelTime>,
    val energy: HealthLog<Energy>,
) {
    companion object {
        /**
         * Shared instance with HealthLog.empty() for each of the six metrics, for callers that
         * have no logs to report.
         */
        val EMPTY = IntervalLogs(
            stepCount = HealthLog.empty(),
            distance = HealthLog.empty(),
            streamingTime = HealthLog.empty(),
            ambientTime = HealthLog.empty(),
            activityLevelTime = HealthLog.empty(),
            energy = HealthLog.empty(),
        )
    }
}
