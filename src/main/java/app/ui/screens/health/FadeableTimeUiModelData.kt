/*
 * Holds the optional left and right faded times for one device group.
 */
package app.ui.screens.health

data class FadeableTimeUiModelData(
    val left: FadeableTimeUiModel?,
    val right: FadeableTimeUiModel?
)
