/*
 * Holds the stacked bar fractions in two nullable groups: calm and noisy in one, roger and
 * streaming in the other.
 */
package app.ui.screens.health

data class StackedBarChartModel(
    val ambientTimeRatio: AmbientRatio?,
    val streamingTimeRatio: StreamingRatio?,
) {
    data class AmbientRatio(
        val calmEnvironment: Float,
        val noisyEnvironment: Float,
    )

    data class StreamingRatio(
        val rogerEnvironment: Float,
        val streamingEnvironment: Float,
    )
}
