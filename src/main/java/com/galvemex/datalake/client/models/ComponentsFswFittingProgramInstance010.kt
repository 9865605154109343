/*
 * Serializable program type and instance number, encoded under the PascalCase keys ProgramType and
 * InstanceNumber.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ComponentsFswFittingProgramInstance010(
    @SerialName("ProgramType")
    val programType: String,
    @SerialName("InstanceNumber")
    val instanceNumber: Int,
)
