/*
 * Produces a copy of the state with period replaced by the given HealthTimePeriod. The source's
 * tabItems, currentTimePage and all other fields are carried over unchanged.
 */
package mpj.ui.screens.health

import mpj.domain.msdk.services.health.HealthTimePeriod

val periodSetter: (HealthDetailsScreenState, HealthTimePeriod) -> HealthDetailsScreenState =
    object : (HealthDetailsScreenState, HealthTimePeriod) -> HealthDetailsScreenState {
        override fun invoke(source: HealthDetailsScreenState, focus: HealthTimePeriod): HealthDetailsScreenState =
            source.copy(period = focus)
    }
