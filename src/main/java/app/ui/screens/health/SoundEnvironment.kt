/*
 * Bundles the four time totals that the mapper turns into stacked bar ratios, plus a faded flag.
 */
package app.ui.screens.health

data class SoundEnvironment(
    val calmTime: TimeUiModel,
    val noisyTime: TimeUiModel,
    val rogerTime: TimeUiModel,
    val streamingTime: TimeUiModel,
    val isFaded: Boolean,
)
