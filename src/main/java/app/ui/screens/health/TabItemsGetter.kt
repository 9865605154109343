/*
 * Reads the tabItems list of time periods from a screen state.
 */
package app.ui.screens.health

import mpj.domain.msdk.services.health.HealthTimePeriod

object TabItemsGetter {
    operator fun invoke(healthDetailsScreenState: HealthDetailsScreenState): List<HealthTimePeriod> =
        healthDetailsScreenState.tabItems
}
