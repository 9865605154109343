/*
 * Serializable holder of two Long lists named Classes and ProgramTypes; the class itself enforces
 * no length or order relation between them.
 */
package com.galneren.galvemex.datalake.internal.dto.histate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class ClassifierClassToProgramTypeMapping(
    @SerialName("Classes")
    @JvmField
    val classes: List<Long>,
    @SerialName("ProgramTypes")
    @JvmField
    val programTypes: List<Long>
)
