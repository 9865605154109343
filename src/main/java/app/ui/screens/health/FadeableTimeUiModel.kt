/*
 * Pairs a displayed time with a flag that marks it as faded.
 */
package app.ui.screens.health

data class FadeableTimeUiModel(
    val time: TimeUiModel,
    val isFaded: Boolean,
)
