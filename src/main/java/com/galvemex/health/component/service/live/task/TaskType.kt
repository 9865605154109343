package com.galvemex.health.component.service.live.task

import com.galvemex.health.MetricType

/**
 * Types of supported live value requests.
 */
internal sealed interface TaskType {
    /**
     * For Multiple this holds only one of the requested metric types, not the full set.
     */
    val metricType: MetricType
    val isCombined: Boolean

    /**
     * Request for aggregated value with uniform metric type.
     *
     * @property metricType Metric type to request the data for.
     * @property isCombined True if the result should be combined, false otherwise.
     */
    data class Single(override val metricType: MetricType, override val isCombined: Boolean) : TaskType

    /**
     * Request for aggregated value with different metric types.
     *
     * @property metricType Value containing one of the metric types to request the data for.
     * @property isCombined True if the result should be combined, false otherwise.
     */
    data class Multiple(override val metricType: MetricType, override val isCombined: Boolean) : TaskType
}
