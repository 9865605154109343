/*
 * Builds a new screen state via copy, changing only the current time page.
 */
package mpj.ui.screens.health

fun HealthDetailsScreenState.withCurrentTimePage(
    value: Int
) = copy(
    currentTimePage = value
)
