package com.galvemex.health.component.service.live.subscription

import com.galvemex.health.MetricType
import com.galvemex.health.component.service.live.task.TaskType
import java.util.concurrent.TimeUnit

/**
 * 25 seconds, which is 25000 ms.
 */
internal val HEART_RATE_TIMEOUT_TASK_PERIOD_MILLIS = TimeUnit.SECONDS.toMillis(25)
internal const val HEART_RATE_TIMEOUT = 30

/**
 * Streaming time and ambient time statistics both become one ambient-statistics multiple task that
 * keeps the combined flag; other types are unchanged.
 */
internal fun TaskType.adjustToMultiTaskType(): TaskType =
    when (metricType) {
        MetricType.STREAMING_TIME, MetricType.AMBIENT_TIME_STATISTICS ->
            TaskType.Multiple(
                metricType = MetricType.AMBIENT_TIME_STATISTICS,
                combined = isCombined
            )

        else -> this
    }

private const val HR_SCHEDULE_DIFF = 5
private const val TAG = "SubscriptionManager"
