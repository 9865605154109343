/*
 * Holds one patient record of a fitting log for kotlinx.serialization, mapping PascalCase JSON
 * keys to Kotlin properties; UUID and age fields need contextual serializers registered in the
 * format's module.
 */
package com.galvemex.datalake.client.models

import java.util.UUID

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Dispatcher has a null default, so input without it still decodes.
 */
@Serializable
data class SchemasFswFittingLogPatient010(
    @SerialName("FittingLogId") @Contextual val fittingLogId: UUID,
    @SerialName("PatientGuid") @Contextual val patientGuid: UUID,
    @SerialName("Age") @Contextual val age: ComponentsTypesMdrAge010,
    @SerialName("AgeIsDefault") val ageIsDefault: Boolean,
    @SerialName("HiExperience") val hiExperience: String,
    @SerialName("HiExperienceDefault") val hiExperienceDefault: String,
    @SerialName("Gender") val gender: String,
    @SerialName("SchemaId") val schemaId: SchemaId,
    @SerialName("Dispatcher") val dispatcher: ComponentsDispatcher010? = null
) {
    @Serializable
    enum class SchemaId (val value: String) {
        /**
         * Encodes as this schema path string, not the constant name.
         */
        @SerialName("Fsw/FittingLog/Patient/0.1.0")
        fswSlashFittingLogSlashPatientSlash0Period1Period0("Fsw/FittingLog/Patient/0.1.0")
    }
}
