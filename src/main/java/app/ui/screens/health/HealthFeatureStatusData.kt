package app.ui.screens.health

import mpj.domain.msdk.services.common.ServiceState

/**
 * Health service state together with the metrics it supports.
 *
 * @property serviceState Current state of health service.
 * @property supportedMetrics Status of supported health metrics.
 * @property supportedLiveMetrics Status of supported health metrics for live measurements.
 */
data class HealthFeatureStatusData(
    val serviceState: ServiceState,
    val supportedMetrics: HealthRecordsMetricSupportStatus,
    val supportedLiveMetrics: HealthRecordsMetricSupportStatus,
)
