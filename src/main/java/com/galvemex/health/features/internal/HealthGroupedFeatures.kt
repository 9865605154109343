/*
 * Holds one rolling-log group with the subset of its features taken from a given set.
 */
package com.galvemex.health.features.internal

/**
 * The supported features of one rolling log.
 */
data class HealthGroupedFeatures(
    val group: HealthFeatureGroup,
    val features: Set<HealthFeature>,
)

/**
 * Groups by HealthFeatureGroup; groups absent from the set get no entry, and an empty set gives an
 * empty result.
 */
fun Set<HealthFeature>.toHealthGroupedFeatures(): Set<HealthGroupedFeatures> =
    groupBy { it.group }
        .map { (group, features) -> HealthGroupedFeatures(group, features.toSet()) }
        .toSet()
