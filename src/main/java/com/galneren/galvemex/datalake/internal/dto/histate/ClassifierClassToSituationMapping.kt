/*
 * Serializable holder of two Long lists, Classes and SituationForeignKeys, decoded independently;
 * no pairing rule between them is checked here.
 */
package com.galneren.galvemex.datalake.internal.dto.histate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class ClassifierClassToSituationMapping(
    @SerialName("Classes")
    @JvmField
    val classes: List<Long>,
    @SerialName("SituationForeignKeys")
    @JvmField
    val situationForeignKeys: List<Long>
)
