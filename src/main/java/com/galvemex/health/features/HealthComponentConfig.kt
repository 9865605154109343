/*
 * Holds a fixed list of suppressed metric types. It answers whether a metric, or a live, log or
 * device feature, is suppressed by converting that list into the matching feature enum on each
 * call. The list is empty, so every check currently returns false.
 */
package com.galvemex.health.features

import com.galvemex.health.MetricType
import com.galvemex.health.features.internal.HealthFeature

public object HealthComponentConfig {
    private val suppressedMetrics = listOf<MetricType>()

    internal fun isFeatureSuppressed(feature: HealthFeatureLive): Boolean =
        feature in suppressedMetrics.toLiveFeatures()

    internal fun isFeatureSuppressed(feature: HealthFeatureLog): Boolean =
        feature in suppressedMetrics.toLogFeatures()

    internal fun isFeatureSuppressed(feature: HealthFeature): Boolean =
        feature in suppressedMetrics.toHealthDeviceFeatures()

    internal fun isMetricSuppressed(type: MetricType): Boolean =
        type in suppressedMetrics
}

/**
 * Only ENERGY has a mapping in these conversions. Putting any other metric type in the suppressed
 * list makes them, and so the matching isFeatureSuppressed call, throw IllegalArgumentException.
 */
private fun List<MetricType>.toHealthDeviceFeatures(): List<HealthFeature> =
    map {
        when (it) {
            MetricType.ENERGY -> HealthFeature.INTERVAL_LOGGING_ENERGY
            else -> throw IllegalArgumentException()
        }
    }

private fun List<MetricType>.toLiveFeatures(): List<HealthFeatureLive> =
    map {
        when (it) {
            MetricType.ENERGY -> HealthFeatureLive.ENERGY
            else -> throw IllegalArgumentException()
        }
    }

private fun List<MetricType>.toLogFeatures(): List<HealthFeatureLog> =
    map {
        when (it) {
            MetricType.ENERGY -> HealthFeatureLog.ENERGY
            else -> throw IllegalArgumentException()
        }
    }
