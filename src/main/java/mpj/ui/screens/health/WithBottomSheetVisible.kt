/*
 * Builds a new screen state via copy, changing only bottom sheet visibility.
 */
package mpj.ui.screens.health

fun HealthDetailsScreenState.withBottomSheetVisible(
    value: Boolean
) = copy(
    isBottomSheetVisible = value
)
