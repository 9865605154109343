/*
 * Builds a new screen state via copy, changing only the health feature flag.
 */
package mpj.ui.screens.health

fun HealthDetailsScreenState.withHealthFeatureEnabled(
    value: Boolean
) = copy(
    healthFeatureEnabled = value
)
