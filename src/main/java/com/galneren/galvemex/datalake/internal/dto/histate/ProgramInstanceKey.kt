/*
 * Serializable pair of two Long values read from the InstanceNr and ProgramType keys.
 */
package com.galneren.galvemex.datalake.internal.dto.histate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither property has a default, so both keys are required.
 */
@Serializable
internal class ProgramInstanceKey(
    @JvmField
    @SerialName("InstanceNr")
    val instanceNr: Long,
    @JvmField
    @SerialName("ProgramType")
    val programType: Long,
)
