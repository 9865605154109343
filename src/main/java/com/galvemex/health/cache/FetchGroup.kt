package com.galvemex.health.cache

import com.galvemex.health.component.service.sync.SeqNumbers
import com.galvemex.health.features.internal.HealthFeature
import com.galvemex.health.features.internal.HealthFeatureGroup

/**
 * What to read of one rolling log: its entries [seqNumbers] and the supported tables of it.
 */
data class FetchGroup(
    val group: HealthFeatureGroup,
    val seqNumbers: SeqNumbers,
    val groupElements: Set<HealthFeature>,
)

/**
 * What to read from a device in one read; [maxRequestSize] is the number of table entries asked
 * for per device request.
 */
data class DeviceDataReadRequest(
    val groups: List<FetchGroup>,
    val maxRequestSize: Int,
)

fun DeviceDataReadRequest.findGroup(group: HealthFeatureGroup): FetchGroup? =
    groups.firstOrNull { it.group == group }
