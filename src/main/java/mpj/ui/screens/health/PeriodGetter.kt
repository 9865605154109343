/*
 * Reads the selected HealthTimePeriod from the state; the field is non-null, so this getter always
 * returns a value.
 */
package mpj.ui.screens.health

import mpj.domain.msdk.services.health.HealthTimePeriod

val periodGetter: (HealthDetailsScreenState) -> HealthTimePeriod =
    object : (HealthDetailsScreenState) -> HealthTimePeriod {
        override fun invoke(healthDetailsScreenState: HealthDetailsScreenState): HealthTimePeriod = healthDetailsScreenState.period
    }
