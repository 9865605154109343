/*
 * Builds a new screen state via copy, changing only the fresh period flag.
 */
package mpj.ui.screens.health

fun HealthDetailsScreenState.withFreshPeriodDisplayed(
    value: Boolean
) = copy(
    isFreshPeriodDisplayed = value
)
