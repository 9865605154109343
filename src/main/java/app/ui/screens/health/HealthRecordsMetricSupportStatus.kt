package app.ui.screens.health

/**
 * Contains the status of health metric support.
 *
 * @property isUsageTimeSupported True, when this metric is supported.
 * @property isAmbientTimeSupported True, when this metric is supported.
 * @property isStreamingTimeSupported True, when this metric is supported.
 */
data class HealthRecordsMetricSupportStatus(
    val isUsageTimeSupported: Boolean,
    val isAmbientTimeSupported: Boolean,
    val isStreamingTimeSupported: Boolean,
)
