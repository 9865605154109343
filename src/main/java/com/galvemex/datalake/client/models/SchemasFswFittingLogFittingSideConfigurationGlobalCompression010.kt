/*
 * Maps one JSON record of a fitting side's global compression setup to Kotlin properties through
 * kotlinx.serialization. Each property is bound to a capitalised JSON key by SerialName. The first
 * four properties have no default, so decoding fails if any of their keys is missing. Dispatcher
 * and GlobalCompression default to null and may be left out.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The UUID and side fields are Contextual, so the Json instance's serializers module must supply
 * serializers for those types.
 */
@Serializable
data class SchemasFswFittingLogFittingSideConfigurationGlobalCompression010 (

    @SerialName("FittingLogId")
    @Contextual
    val fittingLogId: UUID,

    @SerialName("Side")
    @Contextual
    val side: ComponentsHearingDeviceSide010,

    /** Describes availability of a FSW feature. */
    @SerialName("GlobalCompressionAvailable")
    val globalCompressionAvailable: ComponentsFswFeatureAvailable010,

    @SerialName("SchemaId")
    val schemaId: SchemasFswFittingLogFittingSideConfigurationGlobalCompression010.SchemaId,

    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,

    @SerialName("GlobalCompression")
    val globalCompression: SchemasFswFittingLogFittingSideConfigurationGlobalCompression010GlobalCompression? = null

) {
    /**
     * The schema id
     *
     * Values: fswSlashFittingLogSlashFittingSideConfigurationSlashGlobalCompressionSlash0Period1Period0
     */
    @Serializable
    enum class SchemaId(val value: kotlin.String) {
        /**
         * This is the only constant, so decoding any other SchemaId string throws an exception
         * instead of producing a value.
         */
        @SerialName(value = "Fsw/FittingLog/FittingSideConfiguration/GlobalCompression/0.1.0") fswSlashFittingLogSlashFittingSideConfigurationSlashGlobalCompressionSlash0Period1Period0("Fsw/FittingLog/FittingSideConfiguration/GlobalCompression/0.1.0");
    }

}
