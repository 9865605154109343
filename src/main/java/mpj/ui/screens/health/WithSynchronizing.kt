/*
 * Builds a new screen state via copy, changing only the synchronizing flag.
 */
package mpj.ui.screens.health

fun HealthDetailsScreenState.withSynchronizing(
    value: Boolean
) = copy(
    isSynchronizing = value
)
