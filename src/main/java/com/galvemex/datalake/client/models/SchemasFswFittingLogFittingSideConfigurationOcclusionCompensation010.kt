/*
 * Holds the occlusion-compensation settings for one hearing-device side of a fitting log, mapped
 * to capitalised JSON keys by kotlinx.serialization. The UUID and side fields are @Contextual, so
 * the Json instance needs matching serializers in its SerializersModule.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The two nullable fields default to null, so their keys may be missing when decoding.
 */
@Serializable
data class SchemasFswFittingLogFittingSideConfigurationOcclusionCompensation010(
    @SerialName("FittingLogId")
    @Contextual
    val fittingLogId: java.util.UUID,
    @SerialName("Side")
    @Contextual
    val side: ComponentsHearingDeviceSide010,
    @SerialName("OcclusionCompensationAvailable")
    val occlusionCompensationAvailable: ComponentsFswFeatureAvailable010,
    @SerialName("SchemaId")
    val schemaId: SchemaId,
    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,
    @SerialName("OcclusionCompensation")
    val occlusionCompensation: SchemasFswFittingLogFittingSideConfigurationOcclusionCompensation010OcclusionCompensation? = null,
) {
    /**
     * Has one constant, so decoding accepts only that exact schema string.
     */
    @Serializable
    enum class SchemaId(val value: kotlin.String) {
        @SerialName("Fsw/FittingLog/FittingSideConfiguration/OcclusionCompensation/0.1.0")
        fswSlashFittingLogSlashFittingSideConfigurationSlashOcclusionCompensationSlash0Period1Period0("Fsw/FittingLog/FittingSideConfiguration/OcclusionCompensation/0.1.0");
    }
}
