package com.galvemex.mobilesdk.common.internal.infodata

/**
 * Definition of a compatibility definition.
 */
data class CompatibilityDefinition(
    /**
     * The version of the binaural HI compatibility.
     */
    val binauralHiCompatibilityVersion: Int,
    /**
     * The version of the hi config downgrade compatibility.
     */
    val hiConfigDowngradeCompatibilityVersion: Int?
)

/**
 * Only the binaural version is compared. Two null definitions count as compatible, while a null
 * against a non-null definition never does.
 */
internal fun CompatibilityDefinition?.isCompatible(other: CompatibilityDefinition?) =
    this?.binauralHiCompatibilityVersion == other?.binauralHiCompatibilityVersion
