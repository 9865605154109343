/*
 * Exposes the screen state's current time page number through its same-named property.
 */
package mpj.ui.screens.health

val HealthDetailsScreenState.currentTimePage: Int
    get() = currentTimePage
