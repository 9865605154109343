/*
 * Returns a state copy with its tab list replaced by the given time periods.
 */
package app.ui.screens.health

import mpj.domain.msdk.services.health.HealthTimePeriod

object TabItemsCopy {
    operator fun invoke(
        healthDetailsScreenState: HealthDetailsScreenState,
        value: List<HealthTimePeriod>
    ) = healthDetailsScreenState.copy(tabItems = value)
}
