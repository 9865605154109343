package com.galvemex.health.profile

import java.time.Instant

/**
 * A profile with the instant it became valid. A null profile means the user cleared it then.
 */
data class DatedHealthProfile(
    val profile: HealthProfile?,
    val date: Instant,
)
