/*
 * Holds one program instance record, with each field mapped by kotlinx serialization to a
 * capitalized JSON key.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails when any of the four keys is missing.
 */
@Serializable
public data class ComponentsFswProgramInstance010(
    @SerialName("ProgramType")
    public val programType: String,
    @SerialName("InstanceNumber")
    public val instanceNumber: Int,
    @SerialName("AccessType")
    public val accessType: String,
    @SerialName("CategoryGroup")
    public val categoryGroup: String,
)
