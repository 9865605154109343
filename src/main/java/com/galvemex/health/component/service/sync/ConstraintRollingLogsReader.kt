package com.galvemex.health.component.service.sync

import com.galvemex.health.cache.FetchGroup
import com.galvemex.health.features.internal.HealthFeature
import g.i1_2

/**
 * True only when the group's elements include the usage periods boot time feature.
 */
@Suppress("DEPRECATION")
@i1_2
internal fun FetchGroup.hasUsagePeriodsUnixTimeOfBoot(): Boolean =
    this.groupElements.contains(HealthFeature.USAGE_PERIODS_BOOT_TIME)
