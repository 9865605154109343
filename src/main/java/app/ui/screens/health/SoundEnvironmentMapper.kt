package app.ui.screens.health

/**
 * Maps sound environment data to stacked bar chart display model with calculated ratios.
 *
 * Display Ratio Logic:
 * For better text readability, 2% of the total time is added to every segment
 * before the ratios are calculated. This prevents text from being hidden when a segment
 * would otherwise be too small to display its label.
 *
 * Calculate ratios for bar chart representation with minimum segment size
 */
internal fun SoundEnvironment.toStackedBarChartModel(): StackedBarChartModel {
    val calmTimeInSec = calmTime.totalTimeInSeconds
    val noisyTimeInSec = noisyTime.totalTimeInSeconds
    val rogerTimeInSec = rogerTime.totalTimeInSeconds
    val streamingTimeInSec = streamingTime.totalTimeInSeconds
    val totalTraffic = calmTimeInSec + noisyTimeInSec + rogerTimeInSec + streamingTimeInSec

    val minSafeRatio = .02f
    // Example: 100 s total gives baseRatio 2 and extendedTotal 108, so a 50 s segment maps to
    // 52/108 ≈ 0.48 and an empty one to 2/108 ≈ 0.02.
    val baseRatio = totalTraffic * minSafeRatio
    // recalculate the totalSeconds so we show all segments.
    val extendedTotal = totalTraffic + baseRatio * 4 // 4 is the current number of segments

    // A zero total gives every ratio 0 instead of 0/0; otherwise the four ratios always sum to 1.
    return StackedBarChartModel(
        ambientTimeRatio = StackedBarChartModel.AmbientRatio(
            calmEnvironment = if (totalTraffic > 0) (calmTimeInSec + baseRatio) / extendedTotal else 0f,
            noisyEnvironment = if (totalTraffic > 0) (noisyTimeInSec + baseRatio) / extendedTotal else 0f,
        ),
        streamingTimeRatio = StackedBarChartModel.StreamingRatio(
            rogerEnvironment = if (totalTraffic > 0) (rogerTimeInSec + baseRatio) / extendedTotal else 0f,
            streamingEnvironment = if (totalTraffic > 0) (streamingTimeInSec + baseRatio) / extendedTotal else 0f,
        ),
    )
}
