package app.lanremex

/**
 * Feature availability of the My Hearing Aids screen.
 */
data class FeatureAvailability(
    /** Whether health is supported. */
    val healthSupported: Boolean,
    /** Whether sync is enabled. */
    val isSyncEnabledState: Boolean,
    /** Whether the live usage time metric is supported. */
    val usageTimeLiveMetricSupported: Boolean,
)
